package framework.app.finance.opendeposit.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;

/**
 * Checks the deposit amount again after every edit.
 */
public class AmountChangeListener implements TextWatcher {

    public final OpenDepositActivity activity;

    public AmountChangeListener(OpenDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        OpenDepositActivity.checkAmountInput(activity);
    }
}
