/*
 * Connects push messaging to the backend. init builds the push manager singleton. It registers a
 * token listener and a login-success subscription, which both upload device info, and it registers
 * a receive listener and a click filter. These report each message event with type 2 or 3.
 * reportDeviceInfo runs once while logged out, then only while logged in. It needs a push token
 * and keeps one upload in flight by cancelling the previous one. A stored flag is set only after
 * an upload succeeds while the user is logged in.
 */
package app.push3;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;


import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;

import app.rx.bind.RxBus;
import app.http.request.RequestBuilder;
import app.push.AppMessage;
import app.push.PushConfig;
import app.push.MessageListener;
import app.net.callback.ResultCallback;
import app.storage.MmkvStore;
import app.device.DeviceId;
import app.push2.PushReportTask;
import app.push2.PushReporter;
import app.log.AppLog;
import io.reactivex.disposables.Disposable;

public class PushManager {
    /**
     * MMKV key set once a logged-in device upload has succeeded.
     */
    private static final String PREF_HAS_REPORTED = "has_reported";

    /** Held here, as the push manager holds its token listeners only weakly. */
    private static app.push.TokenListener tokenListener;

    public final Context context;
    /**
     * Holds the Disposable of the current upload so reportDeviceInfo can cancel it.
     */
    public final PushReportTask pushClient;
    public final PushReporter reporter;

    public PushManager(Application context) {
        this.context = context;
        pushClient = new PushReportTask();
        reporter = new PushReporter();
    }

    public static void init(Application context) {
        PushManager manager = new PushManager(context);

        PushConfig config = new PushConfig(new PushConfig.Options());
        // Every init call builds a new manager and config and replaces the push singleton; the
        // listeners below are attached to this new instance.
        app.push.PushManager.instance = new app.push.PushManager(config);

        // The lambda captures the local manager, which keeps it alive for later token changes.
        tokenListener = token -> {
            AppLog.logWarningTagged("Push", "onTokenChanged:" + token);
            manager.reportDeviceInfo();
        };
        app.push.PushManager.getInstance().addTokenListener(tokenListener);

        // Message receipts and clicks are routed to this manager's methods, which report them with
        // types 2 and 3.
        app.push.PushManager.getInstance().listeners.add((MessageListener<AppMessage>) manager::onMessageReceived);
        app.push.PushManager.getInstance().filter = (app.push.MessageFilter<AppMessage>) manager::onMessageClicked;

        // A successful login reports device info again; since the user is now logged in, the guard
        // in reportDeviceInfo lets it through.
        RxBus.ofType(LoginSuccessEvent.class).subscribe(loginSuccessEvent -> manager.reportDeviceInfo());
    }

    public void onMessageReceived(AppMessage message) {
        if (message != null) {
            reporter.reportPushEvent(message.pushId, 2, message.reportPassthrough, false, new PushReportCallback(this, message, 2));
        }
    }

    public boolean onMessageClicked(String action, AppMessage message) {
        if (message != null) {
            reporter.reportPushEvent(message.pushId, 3, message.reportPassthrough, false, new PushReportCallback(this, message, 3));
        }
        // Returns false in every case, after the click report has been sent.
        return false;
    }

    public final void reportDeviceInfo() {
        // Once reported, only report again while logged in
        when:
        {
            // Example: on first install the flag is false, so a logged-out call still uploads.
            // After a logged-in success the flag is true, and later logged-out calls stop at the
            // return below.
            if (!MmkvStore.getBool(PREF_HAS_REPORTED, false)) {
                break when;
            }
            if (AppUtils.getUserInfoService().isLoggedIn()) {
                break when;
            }
            return;
        }

        UserInfo user = AppUtils.getUserInfoService().getUserInfo();
        String token = app.push.PushManager.getInstance().token;
        // With no token there is nothing to upload, and the call stops before any earlier upload
        // is cancelled.
        if (TextUtils.isEmpty(token)) {
            AppLog.logInfoTagged("Push", "The firebase token is null, maybe the device not install google service.");
            return;
        }

        // With no user, uid is 0, and the uid parameter is left out of the request below.
        long uid = user == null ? 0L : user.getUid();

        ResultCallback<Void> callback = new ResultCallback<Void>() {
            @Override
            public void deliver(Void data) {
                // A delivered result and an empty one take the same path, so each logs success and
                // may set the flag.
                onEmpty();
            }

            @Override
            public void onEmpty() {
                AppLog.logWarningTagged("Push", "Report device info to push server success.");
                if (AppUtils.getUserInfoService().isLoggedIn()) {
                    // The flag is set only while logged in, so a logged-out success does not block
                    // the next logged-in upload.
                    MmkvStore.putBool(PREF_HAS_REPORTED, true);
                }
            }

            @Override
            public boolean shouldIgnoreError(String code, String message, Void data) {
                AppLog.logWarningTagged("Push", "Report device info to push server failed code:" + code);
                // Failures are only logged, so the flag stays unset and a later call will upload
                // again.
                return true;
            }
        };

        // Cancel a previous upload that is still running
        Disposable disposable = pushClient.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            pushClient.disposable.dispose();
        }

        RequestBuilder request = AppContext.request("/capi/push/option/upload/device");
        request.params.put("appId", 1);
        request.params.put("deviceType", 4);
        request.params.put("deviceId", DeviceId.getDeviceId(AppContext.context));
        request.params.put("deviceModel", AppUtils.getDeviceModel());
        request.params.put("appVersion", AppUtils.getVersionName(AppContext.context));
        // Creation time is taken in milliseconds when the request is built, not when it is sent.
        request.params.put("createTime", System.currentTimeMillis());
        request.params.put("deviceToken", token);
        request.params.put("deviceBrand", Build.BRAND);
        request.params.put("countryId", 1);
        request.params.put("versionCode", AppUtils.getVersionCode(AppContext.context));
        if (uid > 0L) {
            request.params.put("uid", uid);
        }
        // Stores the new upload's Disposable so that the next call can cancel it.
        pushClient.disposable = request.enqueue(callback);
    }
}
