/*
 * Final step of a token refresh: it stamps the fetched profile with the token it was requested
 * with, saves it through the user info service and publishes it on ProfileViewModel's
 * userLiveData. An error message goes to errorLiveData instead.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

public class SaveTokenCallback extends ResultCallback<UserInfo> {
    public final ProfileViewModel viewModel;
    public final String token;

    public SaveTokenCallback(ProfileViewModel viewModel, String token) {
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public void onSuccess(UserInfo result) {
        UserInfo resultUserInfo = (UserInfo) result;
        // The token is set before saving, so the stored profile carries it.
        resultUserInfo.setAccessToken(token);
        AppUtils.getUserInfoService().saveUserInfo(resultUserInfo);
        viewModel.userLiveData.setValue(resultUserInfo);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, UserInfo data) {
        viewModel.errorLiveData.setValue(msg);
        return false;
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
