/*
 * Checks the name field on every change. Empty text, or text containing a digit, each shows its
 * own error and disables confirm. Only a non-empty, digit-free name clears the error and lets the
 * activity decide on confirm.
 */
package app.finance.openaccount.listener;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;

import app.common.CommonUtils;
import app.ui2.SimpleTextWatcher;

public class NameTextWatcher extends SimpleTextWatcher {
    public final IdInfoSubmitActivity activity;

    public NameTextWatcher(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (CommonUtils.isEmpty(activity.editName)) {
            activity.nameInputLayout.setError(activity.getString(R.string.finance_open_name_empty_tip));
            activity.btnConfirm.setEnabled(false);
        } else if (AppUtils.containsDigit(activity.editName.getText().toString())) {
            activity.nameInputLayout.setError(activity.getString(R.string.finance_open_name_check_tip));
            activity.btnConfirm.setEnabled(false);
        } else {
            activity.nameInputLayout.setError(null);
            activity.checkAndEnableConfirm();
        }
    }
}
