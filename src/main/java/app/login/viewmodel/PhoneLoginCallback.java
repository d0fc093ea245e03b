/*
 * Continues a phone login for PhoneLoginViewModel. A returned profile is passed to loginWithToken,
 * whose TokenCallback later hides the loading dialog; empty responses and errors hide it here.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

public class PhoneLoginCallback extends ResultCallback<UserInfo> {
    public final PhoneLoginViewModel viewModel;

    public PhoneLoginCallback(PhoneLoginViewModel viewModel) {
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
        // Code 2012 sets verifyRequired, 2013 sets accountExists, and 2042 and 2043 share
        // errorMessage. Each of these returns true; any other code returns false.
        if ("2012".equals(code)) {
            viewModel.verifyRequired.setValue(true);
        } else if ("2013".equals(code)) {
            viewModel.accountExists.setValue(true);
        } else if ("2042".equals(code) || "2043".equals(code)) {
            viewModel.errorMessage.setValue(msg);
        } else {
            return false;
        }
        return true;
    }

}
