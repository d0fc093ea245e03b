/*
 * An OkHttp interceptor that reads each response body as JSON and acts when success is false with
 * errCode 401 or 402. For 401 it clears the session, posts LogoutEvent, subscribes to login
 * success and cancel events, and opens login, all on the main thread. For 402 it does the same
 * through a confirm dialog whose first button opens login. The volatile tokenInvalid flag lets one
 * response start this until a success or cancel subscriber clears it. Paths in ignoredPaths skip
 * inspection.
 */
package app.login.session;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.text.TextUtils;

import com.melsaria.common.base.activity.ActivityManager;
import com.evdetec.login.R;
import com.evdetec.login.activity.LoginGestureActivity;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.event.LoginCancelEvent;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.evdetec.login.export.event.LogoutEvent;
import com.evdetec.login.export.interfaces.IUserInfoService;

import app.http.util.HttpCharsets;
import app.widget.dialog.SimpleDialog;
import app.rx.bind.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测用户登录状态
 * 如401(被踢返回登录页，不弹框)
 * 如402登录信息失效，弹框，确认后到登录页
 */
public class TokenInterceptor implements Interceptor {
    /**
     * 某些接口不需要校验token
     */
    public volatile Set<String> ignoredPaths;
    /**
     * Stays true from the first handled 401 or 402 until LoginSuccessSubscriber or
     * LoginCancelSubscriber resets it.
     */
    public volatile boolean tokenInvalid;
    /**
     * Guards the second tokenInvalid check in intercept. The flag is set under this lock before
     * the main-thread task is scheduled.
     */
    public final Object lock = new Object();

    /**
     * 添加忽略token校验的接口，参数为相对接口地址，不以/开头时自动补全
     *
     * @param path 相对地址，为空则不添加
     * @return self
     */
    public TokenInterceptor addIgnoredPath(String path) {
        if (ignoredPaths == null) ignoredPaths = new HashSet<>();
        if (!TextUtils.isEmpty(path)) {
            // For example, "api/x" is stored as "/api/x" so it matches the form returned by
            // encodedPath.
            if (!path.startsWith("/")) path = "/" + path;
            ignoredPaths.add(path);
        }
        return this;
    }

    public final void registerEventListeners() {
        // Each call clears the session, broadcasts logout and adds a new pair of subscribers, each
        // of which disposes after its first event.
        IUserInfoService service = AppUtils.getUserInfoService();
        service.clearUserInfo();
        RxBus.post(new LogoutEvent());
        RxBus.ofType(LoginSuccessEvent.class)
                .subscribe(new LoginSuccessSubscriber(this));
        RxBus.ofType(LoginCancelEvent.class)
                .subscribe(new LoginCancelSubscriber(this));
    }

    public void showInvalidTokenDialog(String message) {
        tokenInvalid = true;
        registerEventListeners();
        Activity activity = ActivityManager.getInstance().getTopActivity();
        // With no activity on top, no dialog is shown, while the flag and listeners set above
        // remain.
        if (activity == null) {
            return;
        }
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(activity);
        builder.message = message;
        builder.positiveText = app.init.tracking.AppUtils.getString2(R.string.common_confirm);
        builder.delaySecond = 5;
        builder.canceledOnTouchOutside = false;
        builder.hasShadow = false;
        // The first button runs navigateToLogin.
        builder.listener = new InvalidTokenDialogListener(this);
        builder.build().show();
    }

    public final void navigateToLogin() {
        // 当前已经在登录界面的不需要跳转
        Activity activity = ActivityManager.getInstance().getTopActivity();
        // Only a LoginPswActivity on top skips navigation.
        if (activity instanceof LoginPswActivity) {
            return;
        }
        LoginConfig config = new LoginConfig();
        config.mIsFromTokenInvalid = true;
        if (activity != null) {
            AppUtils.getLoginService().loginWithConfig(activity, config);
        } else {
            // With no activity on top, the login page is started directly, choosing gesture or
            // password login the same way loginWithConfig does.
            if (AppUtils.isGestureLockEnabled()) {
                LoginGestureActivity.start(config);
            } else {
                LoginPswActivity.startNewTask(config);
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first; the checks below only look at its response.
        Response response = chain.proceed(request);
        // Matching is exact on the encoded path, so "/api/x" does not cover "/api/x/y".
        if (ignoredPaths != null && ignoredPaths.contains(request.url().encodedPath())) {
            return response;
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }
        BufferedSource source = responseBody.source();
        // The body is buffered, then read from a clone, which leaves the buffer intact so the
        // caller can still read the response.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = HttpCharsets.DEFAULT_CHARSET;
        MediaType mediaType = responseBody.contentType();
        if (mediaType != null) {
            charset = mediaType.charset(HttpCharsets.DEFAULT_CHARSET);
        }
        // mediaType.charset returns the given default when no charset is declared; this check
        // keeps charset non-null.
        if (charset == null) {
            charset = HttpCharsets.DEFAULT_CHARSET;
        }
        String responseStr = buffer.clone().readString(charset);
        boolean success = false;
        try {
            // A body that is not JSON leaves success false, but errCode stays "", so nothing
            // further happens.
            success = new JSONObject(responseStr).optBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!success) {
            String errCode = "";
            try {
                errCode = new JSONObject(responseStr).optString("errCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String errMsg = "";
            try {
                errMsg = new JSONObject(responseStr).optString("errMsg");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if ("401".equals(errCode)) {
                // The unlocked check skips the lock once handling has started, and the check
                // inside the lock lets only one thread schedule the work.
                if (!tokenInvalid) {
                    synchronized (lock) {
                        if (!tokenInvalid) {
                            tokenInvalid = true;
                            // Navigation and event setup touch UI, so they are posted to the main
                            // thread instead of running on the network thread.
                            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                tokenInvalid = true;
                                registerEventListeners();
                                navigateToLogin();
                            });
                        }
                    }
                }
            } else if ("402".equalsIgnoreCase(errCode)) {
                if (!tokenInvalid) {
                    synchronized (lock) {
                        if (!tokenInvalid) {
                            tokenInvalid = true;
                            // An effectively final copy is needed for the lambda.
                            String finalErrMsg = errMsg;
                            AndroidSchedulers.mainThread().scheduleDirect(() -> showInvalidTokenDialog(finalErrMsg));
                        }
                    }
                }
            }
        }
        // The original response is always returned, with its body still readable because only a
        // clone was consumed.
        return response;
    }
}
