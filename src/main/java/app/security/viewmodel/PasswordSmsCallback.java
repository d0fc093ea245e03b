/*
 * Keeps the phone number given at construction and, on data or an empty reply, publishes it
 * through SmsLoginViewModel.phoneNumber; completion dismisses the loading dialog.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class PasswordSmsCallback extends ResultCallback<Object> {

    public final SmsLoginViewModel viewModel;
    public final String phoneNumber;

    public PasswordSmsCallback(SmsLoginViewModel viewModel, String phoneNumber) {
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void deliver(Object unused) {
        viewModel.phoneNumber.setValue(phoneNumber);
    }

    @Override
    public void onEmpty() {
        deliver(null);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        // Codes 2072 and 2071 put the message into errorMessage and return true; any other code
        // returns false.
        if ("2072".equals(code)
                || "2071".equals(code)) {
            viewModel.errorMessage.setValue(msg);
            return true;
        }
        return false;
    }

}
