/*
 * Validates the address field on every text change. While it is empty, it shows an error on the
 * address input layout and disables confirm; once it has text, it clears the error and defers to
 * the activity's confirm check.
 */
package app.finance.openaccount.listener;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;

import app.common.CommonUtils;
import app.ui2.SimpleTextWatcher;

public class DetailAddressTextWatcher extends SimpleTextWatcher {
    public final IdInfoSubmitActivity activity;

    public DetailAddressTextWatcher(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (CommonUtils.isEmpty(activity.editAddress)) {
            activity.addressInputLayout.setError(activity.getString(R.string.finance_open_detail_address));
            activity.btnConfirm.setEnabled(false);
        } else {
            activity.addressInputLayout.setError(null);
            activity.checkAndEnableConfirm();
        }
    }
}
