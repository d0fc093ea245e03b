/*
 * Result callback for OtpViewModel: any successful reply, with or without data, sets successState
 * to true, and completion dismisses the loading dialog.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class GestureCallback extends ResultCallback<Object> {

    public final OtpViewModel viewModel;

    public GestureCallback(OtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        viewModel.successState.setValue(true);
    }

    @Override
    public void onEmpty() {
        viewModel.successState.setValue(true);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {

        // Only code 2015 is taken here: its message goes to errorMessage and true is returned;
        // every other code returns false.
        if ("2015".equals(code)) {
            viewModel.errorMessage.setValue(msg);
            return true;
        }
        return false;
    }
}
