/*
 * Checks the ID number field on every change in two stages: first for empty text, then with the
 * activity's isIdNumberValid. Each failing stage shows its own error on the ID input layout and
 * disables confirm. Only when both pass is the error cleared and the activity's confirm check run.
 */
package app.finance.openaccount.listener;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;

import app.common.CommonUtils;
import app.ui2.SimpleTextWatcher;

public class IdNumberTextWatcher extends SimpleTextWatcher {
    public final IdInfoSubmitActivity activity;

    public IdNumberTextWatcher(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (CommonUtils.isEmpty(activity.editId)) {
            activity.idInputLayout.setError(activity.getString(R.string.finance_open_ktp_id_empty_tip));
            activity.btnConfirm.setEnabled(false);
        } else if (!activity.isIdNumberValid()) {
            activity.idInputLayout.setError(activity.getString(R.string.finance_open_ktp_check_tip));
            activity.btnConfirm.setEnabled(false);
        } else {
            activity.idInputLayout.setError(null);
            activity.checkAndEnableConfirm();
        }
    }
}
