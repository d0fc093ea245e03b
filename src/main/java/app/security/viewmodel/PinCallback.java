/*
 * Completes a set-PIN request for PinViewModel: on data or an empty reply the stored user is
 * flagged as having a PIN and pinSetSuccess becomes true; completion dismisses the loading dialog.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import com.evdetec.login.export.entity.UserInfo;

/**
 * 设置PIN回调
 */
public class PinCallback extends ResultCallback<Object> {
    public final PinViewModel viewModel;

    public PinCallback(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // With no stored user nothing is saved, but pinSetSuccess is still set.
        if (userInfo != null) {
            userInfo.setHasSetPin(true);
            AppUtils.getUserInfoService().saveUserInfo(userInfo);
        }

        viewModel.pinSetSuccess.setValue(true);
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
        // Codes 2072, 2071 and 2074 send the message to pinError and return true; others return
        // false.
        if ("2072".equals(code)
                || "2071".equals(code)
                || "2074".equals(code)) {
            viewModel.pinError.setValue(msg);
            return true;
        }
        return false;
    }
}
