/*
 * Last step of loginWithToken: the fetched profile gets the access token from the login response
 * and is posted to userLiveData. shouldIgnoreError returns false for every code, and onComplete
 * hides the loading dialog that the login callbacks left showing.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

public class TokenCallback extends ResultCallback<UserInfo> {
    public final LoginViewModel viewModel;
    public final UserInfo userInfo;

    public TokenCallback(LoginViewModel viewModel, UserInfo userInfo) {
        this.viewModel = viewModel;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(UserInfo result) {
        UserInfo resultUserInfo = (UserInfo) result;
        resultUserInfo.setAccessToken(userInfo.getAccessToken());
        viewModel.userLiveData.setValue(resultUserInfo);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, UserInfo data) {
        return false;
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
