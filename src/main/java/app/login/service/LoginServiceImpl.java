/*
 * Implements the exported login service at route /login/LoginService. ensureLogin and
 * loginWithCallback share one Checker per activity, kept in the map of the LoginChecker singleton,
 * and each call replaces that checker's callback. ensureLogin checks an existing session with the
 * server; otherwise it starts the checker's login flow. resetLoginState finishes and releases
 * every checker. The other methods open login, protocol or register pages through ARouter paths,
 * send logout, or pass OTP requests to OtpRepository.
 */
package app.login.service;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.OtpCodeEntity;
import com.evdetec.login.export.interfaces.ILoginService;
import com.evdetec.login.logincheck.LoginChecker;

import app.http.HttpClient;
import app.login.callback.LoginCallback;
import app.login.check.CheckLoginCallback;
import app.login.dialog2.LogoutCallback;
import app.login.repository.LoginRepository;
import app.login.repository.OtpRepository;
import app.login.repository.PswRepository;
import app.net.callback.ResultCallback;
import app.storage.MmkvStore;

import io.reactivex.disposables.Disposable;

@Route(path = "/login/LoginService")
public class LoginServiceImpl implements ILoginService {
    @Override
    public boolean ensureLogin(AppCompatActivity activity, LoginCallback loginCallback) {
        LoginChecker loginChecker = LoginChecker.getInstance();
        // The checker is fetched or created per activity. A later call for the same activity
        // overwrites callback, so only the latest caller's onFinish is kept.
        LoginChecker.Checker checker = loginChecker.checkers.get(activity);
        if (checker == null) {
            checker = new LoginChecker.Checker(activity);
            loginChecker.checkers.put(activity, checker);
        }
        checker.callback = loginCallback;
        // 已登录时向服务端校验登录状态
        if (AppUtils.getUserInfoService().isLoggedIn()) {
            // The repository is created once per checker and reused, and the checkLogin request is
            // added to it.
            if (checker.repository == null) {
                checker.repository = new LoginRepository();
            }
            BaseModel repository = checker.repository;
            // CheckLoginCallback gets the checker, which holds the callback set above, to handle
            // the server's answer.
            CheckLoginCallback checkLoginCallback = new CheckLoginCallback(checker);
            repository.addRequest(HttpClient.request("app/private/userService/checkLogin").enqueue(checkLoginCallback));
            // True here only means a server check is pending; it does not mean the login
            // succeeded.
            return true;
        }
        // 没有登录，开始登录流程
        checker.checkLogin();
        // False means the user is not logged in, and the checker's login flow has started.
        return false;
    }

    @Override
    public void startLoginForResult(Activity activity, String webUrl, int resultCode) {
        // resultCode is passed to ARouter as the request code for the opened activity.
        ARouter.getInstance().build("/login/ProtocolWebActivity")
                .withString("webUrl", webUrl)
                .navigation(activity, resultCode);
    }



    @Override
    public void loginWithCallback(AppCompatActivity currentActivity, LoginCallback listenner) {
        LoginChecker loginChecker = LoginChecker.getInstance();
        LoginChecker.Checker checker = loginChecker.checkers.get(currentActivity);
        if (checker == null) {
            checker = new LoginChecker.Checker(currentActivity);
            loginChecker.checkers.put(currentActivity, checker);
        }
        // Unlike ensureLogin, this always starts the login flow, even when a session exists.
        checker.callback = listenner;
        checker.checkLogin();
    }

    @Override
    public void resetLoginState() {
        LoginChecker loginChecker = LoginChecker.getInstance();
        if (!loginChecker.checkers.isEmpty()) {
            // Each pending callback gets onFinish before its checker is released, so a route held
            // by LoginInterceptor goes on.
            for (LifecycleOwner item : loginChecker.checkers.keySet()) {
                LoginChecker.Checker checker = loginChecker.checkers.get(item);
                if (checker != null) {
                    if (null != checker.callback) {
                        checker.callback.onFinish();
                    }
                    checker.release();
                }
            }
        }
    }

    @Override
    public void navigateToLogin(Context context, boolean backHome, NavigationCallback callback) {
        ARouter.getInstance().build("/login/RegisterActivity")
                .withBoolean("back_home", backHome)
                .navigation(context, callback);
    }

    @Override
    public void openLoginPage(Context context) {
        loginWithConfig(context, null);
    }

    @Override
    public void logout() {
        // PswRepository's shared instance is created on first use with double-checked locking; the
        // loginOut response goes to LogoutCallback.
        if (PswRepository.instance == null) {
            synchronized (PswRepository.class) {
                if (PswRepository.instance == null) {
                    PswRepository.instance = new PswRepository();
                }
            }
        }
        LogoutCallback callback = new LogoutCallback();
        HttpClient.request("app/public/userService/loginOut").enqueue(callback);
    }

    @Override
    public void loginWithConfig(Context context, LoginConfig config) {
        // 登录框显示
        if (AppUtils.isGestureLockEnabled()) {
            // The last phone number comes from MMKV, or an empty string if none was stored.
            String mobile = MmkvStore.getString("last_login_phone", "");
            ARouter.getInstance().build("/login/LoginGestureActivity")
                    .withParcelable("key_login_config", config)
                    .withString("key_phone", mobile)
                    .navigation(context);
        } else {
            ARouter.getInstance().build("/login/LoginPswActivity")
                    .withParcelable("key_login_config", config)
                    .navigation(context);
        }
    }

    @Override
    public void openAccountPage(Context context) {
        ARouter.getInstance().build("/login/RegisterActivity")
                .navigation(context);
    }

    @Override
    public Disposable requestOtpCode(String mobile, int channel, ResultCallback<OtpCodeEntity> callback) {
        // The returned Disposable lets the caller cancel the OTP request.
        return OtpRepository.getInstance().requestOtpCode(mobile, channel, callback);
    }

    @Override
    public void init(Context context) {

    }
}
