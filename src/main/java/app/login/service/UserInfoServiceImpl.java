/*
 * Reads and writes the session held by the SessionManager singleton, and fetches the profile from
 * app/private/personal/info with a ResultCallback. isLoggedIn reads SessionManager's flag, and
 * clearUserInfo resets that flag together with the stored user and the access token.
 */
package app.login.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.interfaces.IUserInfoService;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.login.repository.AccountRepository;
import app.login.session2.SessionManager;
import app.net.callback.ResultCallback;

@Route(path = "/login/LoginUserService")
public class UserInfoServiceImpl implements IUserInfoService {

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        SessionManager.getInstance().setUserInfo(userInfo);
    }

    @Override
    public void fetchUserInfo(String token, ResultCallback<UserInfo> callback) {
        AccountRepository.getInstance();
        RequestBuilder builder = HttpClient.request("app/private/personal/info");
        // The token is sent as the accessToken parameter on this request only; getUserInfo below
        // sends none.
        builder.params.put("accessToken", token);
        builder.enqueue(callback);
    }

    @Override
    public void clearUserInfo() {
        SessionManager sessionManager = SessionManager.getInstance();
        // Dropping the user, the flag and the token together makes isLoggedIn false and leaves
        // getUserInfo returning null.
        sessionManager.userInfo = null;
        sessionManager.loggedIn = false;
        sessionManager.applyAccessToken("");
    }


    @Override
    public void getUserInfo(ResultCallback<UserInfo> callback) {
        AccountRepository.getInstance();
        HttpClient.request("app/private/personal/info").enqueue(callback);
    }

    @Override
    public boolean isLoggedIn() {
        return SessionManager.getInstance().loggedIn;
    }

    @Override
    public UserInfo getUserInfo() {
        return SessionManager.getInstance().userInfo;
    }

    @Override
    public void init(Context context) {

    }
}
