/*
 * Receives refreshed UserInfo from a request and publishes it on LoginViewModel. While a session
 * is still cached, it copies the cached access token onto the new object, saves it and posts a
 * UserInfoEvent on RxBus. Errors go to the view model's error LiveData.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.UserInfoEvent;

import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;

public class LoginObserver extends ResultCallback<UserInfo> {

    public final LoginViewModel viewModel;

    public LoginObserver(LoginViewModel loginViewModel) {
        viewModel = loginViewModel;
    }

    @Override
    public void deliver(UserInfo userInfo) {
        viewModel.hideLoading();
        // The view model is updated before the session check, so the screen shows the new data
        // even when the cached session is gone.
        viewModel.userInfo = userInfo;
        viewModel.userInfoData.setValue(userInfo);

        // keep the token of the current session on the refreshed user info
        UserInfo cachedUser = AppUtils.getUserInfoService().getUserInfo();
        if (cachedUser == null) {
            // logged out while the request ran: the cleared session stays cleared
            return;
        }
        userInfo.setAccessToken(cachedUser.getAccessToken());
        AppUtils.getUserInfoService().saveUserInfo(userInfo);
        RxBus.post(new UserInfoEvent(userInfo));
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, UserInfo data) {
        viewModel.errorLiveData.setValue(message);
        // The message is posted first, and returning false leaves the error to the default
        // handling.
        return false;
    }

}
