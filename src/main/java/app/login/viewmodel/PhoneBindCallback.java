/*
 * Continues a phone-bind request for PhoneViewModel. A returned profile goes on to loginWithToken,
 * and the loading dialog is hidden here only for empty responses and errors.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

public class PhoneBindCallback extends ResultCallback<UserInfo> {
    public final PhoneViewModel viewModel;

    public PhoneBindCallback(PhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UserInfo result) {
        UserInfo userInfo = (UserInfo) result;
        viewModel.loginWithToken(userInfo);
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, UserInfo data) {
        AppUtils.dismissLoadingDialog();
        // Code 2113 posts to userError and 2114 posts to loginError, both returning true. Other
        // codes return false and leave those fields untouched.
        if ("2113".equals(code)) {
            viewModel.userError.setValue(msg);
        } else if ("2114".equals(code)) {
            viewModel.loginError.setValue(msg);
        } else {
            return false;
        }
        return true;
    }

}
