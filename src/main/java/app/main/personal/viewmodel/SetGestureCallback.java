package app.main.personal.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import app.security.viewmodel.GestureVerifyViewModel;

/**
 * 设置手势密码: hides the loading dialog and reports through verifyError, which the gesture
 * controller observes as the saved result.
 */
public class SetGestureCallback extends ResultCallback<Object> {

    public final GestureVerifyViewModel viewModel;

    public SetGestureCallback(GestureVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        AppUtils.dismissLoadingDialog();
        viewModel.verifyError.setValue(true);
    }

    @Override
    public void onEmpty() {
        deliver(null);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        AppUtils.dismissLoadingDialog();
        return false;
    }
}
