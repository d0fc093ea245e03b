/*
 * Continues an email login: a returned profile goes to loginWithToken, which fetches the full
 * profile, so the loading dialog stays up until that second request finishes. Empty responses and
 * errors hide the dialog at once.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

public class EmailCallback extends ResultCallback<UserInfo> {
    public final EmailViewModel viewModel;

    public EmailCallback(EmailViewModel viewModel) {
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
        // Code 2022 posts true to verified, 2042 or 2043 send the message to errorMessage, and
        // 2045 sends it to emailError. Any other code returns false.
        if ("2022".equals(code)) {
            viewModel.verified.setValue(true);
        } else if ("2042".equals(code) || "2043".equals(code)) {
            viewModel.errorMessage.setValue(msg);
        } else if ("2045".equals(code)) {
            viewModel.emailError.setValue(msg);
        } else {
            return false;
        }
        return true;
    }

}
