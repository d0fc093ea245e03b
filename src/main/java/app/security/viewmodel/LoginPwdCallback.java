/*
 * Completes a set-login-password request for LoginPwdViewModel; an empty reply takes the same path
 * as data, completion dismisses the loading dialog, and no error code is handled here.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;
import personal.model.PersonalBeanBase;
import com.evdetec.login.export.entity.UserInfo;

public class LoginPwdCallback extends ResultCallback<Object> {

    public final LoginPwdViewModel viewModel;

    public LoginPwdCallback(LoginPwdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object unused) {

        // Flags the stored user as having a login password and saves it; skipped when no user is
        // stored, yet setSuccess and the bus post still run.
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo != null) {
            userInfo.setHasSetLoginPwd(true);
            AppUtils.getUserInfoService().saveUserInfo(userInfo);
        }

        viewModel.setSuccess.setValue(true);
        // Posts a new PersonalBeanBase on RxBus for subscribers outside this view model.
        RxBus.post(new PersonalBeanBase());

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
        return false;
    }
}
