/*
 * Sets up the login module when the app starts: it caps each login and registration activity at
 * one instance and keeps the stored user profile up to date. refreshUserInfo runs once at startup
 * and again for each CheckUserEvent posted on RxBus. It acts only while a user is logged in: it
 * fetches the profile and saves it with the previous access token carried over. The other
 * lifecycle hooks only write log lines.
 */
package app.login.lifecycle;

import app.log.AppLog;
import app.bank.common.net.AppUtils;
import android.content.Context;

import com.melsaria.common.base.activity.ActivityManager;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.login.activity.LoginEmailActivity;
import com.evdetec.login.activity.LoginOtpActivity;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.login.activity.PswSettingActivity;
import com.evdetec.login.activity.RegisterActivity;
import com.evdetec.login.export.entity.UserInfo;

import app.lifecycle.AppLifecycle;
import app.rx.bind.RxBus;
import app.net.callback.ResultCallback;

/**
 * 功能描述：初始化启动器
 */
public class LoginLifecycle implements AppLifecycle {

    @Override
    public void onCreate(Context application) {
        ActivityManager.getInstance().limit(RegisterActivity.class, 1);// 限制仅允许出现1个实例
        ActivityManager.getInstance().limit(PswSettingActivity.class, 1);
        ActivityManager.getInstance().limit(LoginPswActivity.class, 1);
        ActivityManager.getInstance().limit(LoginOtpActivity.class, 1);
        ActivityManager.getInstance().limit(LoginEmailActivity.class, 1);

        // The returned Disposable is not kept, and the event payload is ignored; each event only
        // triggers a refresh.
        RxBus.ofType(CheckUserEvent.class).subscribe(aBoolean -> {
            refreshUserInfo();
        });
        refreshUserInfo();

        AppLog.logDebug("LoginApplicationLifecycle onCreate");
    }

    /**
     * 刷新用户信息
     */
    public final void refreshUserInfo() {
        if (!AppUtils.getUserInfoService().isLoggedIn()) {
            return;
        }
        // Read before the request so its token can be copied onto the fetched profile. If nothing
        // was stored, the new profile is saved with whatever token it arrived with.
        UserInfo lastUserInfo = AppUtils.getUserInfoService().getUserInfo();
        AppUtils.getUserInfoService().getUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                if (lastUserInfo != null) {
                    result.setAccessToken(lastUserInfo.getAccessToken());
                }
                AppUtils.getUserInfoService().saveUserInfo(result);
            }
        });
    }

    @Override
    public void onTerminate() {
        AppLog.logDebug("LoginApplicationLifecycle onTerminate");
    }

    @Override
    public void onLowMemory() {
        AppLog.logDebug("LoginApplicationLifecycle onLowMemory");
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onTrimMemory(int level) {
        AppLog.logDebug("LoginApplicationLifecycle onTrimMemory");
    }
}
