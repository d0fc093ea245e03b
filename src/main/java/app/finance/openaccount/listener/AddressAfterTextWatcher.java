/*
 * Keeps the confirm button in step with the address field after each edit: an empty address
 * disables it, and any other text leaves the decision to the activity's own confirm check.
 */
package app.finance.openaccount.listener;

import android.text.Editable;

import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;

import app.common.CommonUtils;
import app.ui2.SimpleTextWatcher;

public class AddressAfterTextWatcher extends SimpleTextWatcher {
    public final IdInfoSubmitActivity activity;

    public AddressAfterTextWatcher(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the activity's field rather than the Editable passed in, so the result depends
        // only on the field's current text.
        if (CommonUtils.isEmpty(activity.editAddress)) {
            activity.btnConfirm.setEnabled(false);
        } else {
            activity.checkAndEnableConfirm();
        }
    }
}
