/*
 * Starts the second half of a token refresh for ProfileViewModel. It takes the new access token
 * from the response, fetches the profile with it and leaves saving and publishing to
 * SaveTokenCallback. It also logs the response under the devlog tag.
 */
package app.login.viewmodel;

import app.log.AppLog;
import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

public class TokenRefreshCallback extends ResultCallback<UserInfo> {
    public final ProfileViewModel viewModel;

    public TokenRefreshCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UserInfo result) {
        UserInfo userInfo = (UserInfo) result;
        String accessToken = userInfo.getAccessToken();
        AppUtils.getUserInfoService().fetchUserInfo(accessToken, new SaveTokenCallback(viewModel, accessToken));
        AppLog.logDebugTagged("devlog", userInfo.toString());
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, UserInfo data) {
        // On an error it hides the dialog, posts the message to errorLiveData and then returns
        // false.
        AppUtils.dismissLoadingDialog();
        viewModel.errorLiveData.setValue(msg);
        return false;
    }
}
