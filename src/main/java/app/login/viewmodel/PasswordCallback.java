/*
 * Continues a password login for OtpViewModel. The returned profile goes to loginWithToken, which
 * leaves the loading dialog to TokenCallback; empty responses and errors hide the dialog here.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

public class PasswordCallback extends ResultCallback<UserInfo> {
    public final OtpViewModel viewModel;

    public PasswordCallback(OtpViewModel viewModel) {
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
        // Code 2032 fills phoneError and 2045 fills emailError, and both return true. Any other
        // code returns false.
        if ("2032".equals(code)) {
            viewModel.phoneError.setValue(msg);
        } else if ("2045".equals(code)) {
            viewModel.emailError.setValue(msg);
        } else {
            return false;
        }
        return true;
    }

}
