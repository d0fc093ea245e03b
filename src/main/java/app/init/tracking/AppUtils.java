/*
 * Holds application-wide statics and startup wiring for analytics, attribution and locale.
 * getContext prefers the top activity over the stored appContext, and the string and color helpers
 * resolve through it. initSensors starts the Sensors Analytics SDK, identifies the device and
 * reports the install with a cached or freshly fetched Google ad id. It also registers
 * login-status and language super properties and subscribes to login, logout and language events
 * to keep them current. initAdjust starts Adjust, parks deeplinks that arrive before MainActivity
 * is on top, forwards push tokens and adds the Adjust id as an HTTP header; updateLocale forces
 * the saved language onto a fixed set of activities.
 */
package app.init.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.melsaria.common.base.activity.ActivityManager;
import com.melsaria.http.model.HttpHeaders;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.evdetec.login.export.event.LogoutEvent;
import com.evdetec.main.MainActivity;
import com.evdetec.personal.export.event.LanguageChangedEvent;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.analytics.event.SensorsAnalytics;
import app.device.DeviceId;
import app.face.report.FaceApi;
import app.http.HttpClient;
import app.http.config.HttpSession;
import app.locale.LanguageSettings;
import app.log.AppLog;
import app.push.PushManager;
import app.rx.bind.RxBus;
import app.storage.MmkvStore;
import app.ui.toolbar.AppEnv;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * Fallback for getContext when no activity is on top, so it must be assigned before such
     * calls.
     */
    public static Context appContext;
    public static Application application;
    /**
     * Assigned together with application in setup.
     */
    public static FaceApi appConfig;

    /**
     * Builds a locale from the saved language code alone, with no country part; for example "in"
     * gives new Locale("in").
     */
    public static Locale getLocale() {
        String lang = LanguageSettings.getInstance().loadLanguage();
        return new Locale(lang);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Context getContext() {
        // 优先返回栈顶Activity，没有时返回应用Context
        Context context = ActivityManager.getInstance().getTopActivity();
        return context == null ? appContext : context;
    }

    public static String getString2(int resId) {
        return getContext().getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    /**
     * Each call adds new subscriptions, so calling it twice makes every event be handled twice.
     */
    public static void registerEventListeners() {
        RxBus.ofType(LoginSuccessEvent.class).subscribe(loginSuccessEvent -> {
            UserInfo info = app.bank.common.net.AppUtils.getUserInfoService().getUserInfo();
            if (info != null && app.bank.common.net.AppUtils.getUserInfoService().isLoggedIn()) {
                boolean isClose = !info.isEnableGesture();
                // With gesture login disabled and the uid_close flag set, each login increments
                // uid_user_login_times; when the count reaches 6 the close flag is removed, so
                // later logins stop counting, and the counter itself is not reset here.
                if (isClose) {
                    String closeKey = info.getUid() + "_close";
                    if (MmkvStore.getBool(closeKey, false)) {
                        String key = info.getUid() + "_user_login_times";
                        int times = MmkvStore.getInt(key, 0);
                        times++;
                        MmkvStore.putInt(key, times);
                        if (times >= 6) {
                            MmkvStore.remove(closeKey);
                        }
                    }
                }
            }
        });
        RxBus.ofType(CheckUserEvent.class).subscribe(checkUserEvent -> {
            UserInfo info = app.bank.common.net.AppUtils.getUserInfoService().getUserInfo();
            // Records through the uid_setting flag that this uid has gesture login enabled.
            if (info != null && info.isEnableGesture()) {
                MmkvStore.putBool(info.getUid() + "_setting", true);
            }
        });
    }

    public static void initSensors(Application application) {
        String appPrefix = "app";
        String sensorsUrl = "https://api-sensors.example/sa?project=production";
        // 初始化神策SDK
        SensorsAnalytics.eventPrefix = appPrefix;
        SensorsAnalytics.application = application;
        SensorsAnalytics.enabled = true;
        SensorsAnalytics.debugEnabled = false;
        SAConfigOptions options = new SAConfigOptions(sensorsUrl);
        options.setAutoTrackEventType(3)
                .enableJavaScriptBridge(true)
                .enableTrackAppCrash()
                .enableLog(false);
        SensorsDataAPI.startWithConfigOptions(application.getApplicationContext(), options);
        // The device id becomes the anonymous identity before any login id is attached further
        // down.
        String identify = DeviceId.getDeviceId(application);
        if (SensorsAnalytics.enabled) {
            SensorsDataAPI.sharedInstance().identify(identify);
        }
        // A cached ad id is used at once; otherwise Adjust fetches it asynchronously, and only a
        // non-empty result is cached and reported.
        String googleAdId = MmkvStore.getString("app_gaid", null);
        if (!TextUtils.isEmpty(googleAdId)) {
            AppLog.logWarningTagged("InitTracker", "googleAdId:" + googleAdId);
            SensorsAnalytics.trackInstall(googleAdId);
        } else {
            Adjust.getGoogleAdId(application, s -> {
                if (!TextUtils.isEmpty(s)) {
                    AppLog.logWarningTagged("InitTracker", "googleAdId:" + s);
                    MmkvStore.putString("app_gaid", s);
                    SensorsAnalytics.trackInstall(s);
                }
            });
        }
        //上报登录、绑定状态及语言的公共属性
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("platform_type", "Android");
        UserInfo userInfo = app.bank.common.net.AppUtils.getUserInfoService().getUserInfo();
        // uid stays 0 when logged out, and the status takes one of three values from login and CIF
        // binding.
        long uid = 0;
        String loginStatus;
        if (userInfo != null) {
            uid = userInfo.getUid();
            if (userInfo.isBindingCifAccount()) {
                loginStatus = "已登录已绑定";
                params.put("login_status", "已登录已绑定");
            } else {
                loginStatus = "已登录未绑定";
                params.put("login_status", "已登录未绑定");
            }
        } else {
            loginStatus = "未登录";
            params.put("login_status", "未登录");
        }
        app.bank.common.net.AppUtils.updateUserParams(uid, loginStatus);

        String currentLan = LanguageSettings.getInstance().loadLanguage();
        String lang;
        // Only the saved code "in" maps to Bahasa; any other code, including null, reports
        // English.
        if ("in".equals(currentLan)) {
            lang = "Bahasa";
        } else {
            lang = "English";
        }
        params.put("language_type", lang);
        SensorsAnalytics.registerSuperProperties(params);
        if (userInfo != null) {
            String loginId = String.valueOf(userInfo.getUid());
            if (SensorsAnalytics.enabled) {
                SensorsDataAPI.sharedInstance().login(loginId);
            }
        }
        // These subscriptions keep the super properties and the login id in step after startup; a
        // second call to this method subscribes again.
        RxBus.ofType(LoginSuccessEvent.class).subscribe(AppUtils::onLoginSuccess);
        RxBus.ofType(LogoutEvent.class).subscribe(AppUtils::onLogout);
        RxBus.ofType(LanguageChangedEvent.class).subscribe(languageChangedEvent -> {
            // Failed language changes are ignored, and only language_type is sent again.
            if (languageChangedEvent.isSuccess()) {
                HashMap<String, String> params1 = new LinkedHashMap<>();
                String currentLan1 = LanguageSettings.getInstance().loadLanguage();
                String lang1;
                if ("in".equals(currentLan1)) {
                    lang1 = "Bahasa";
                } else {
                    lang1 = "English";
                }
                params1.put("language_type", lang1);
                SensorsAnalytics.registerSuperProperties(params1);
            }
        });
    }

    /**
     * Stores the application and face API config; getContext reads appContext, not this
     * application field.
     */
    public static void setup(Application application, FaceApi faceApi) {
        AppUtils.application = application;
        appConfig = faceApi;
    }

    /**
     * Deeplink from Adjust kept for later handling; it is set only when MainActivity was not on
     * top.
     */
    public static Uri deeplinkUri;
    /** Held here, as the push manager holds its token listeners only weakly. */
    public static app.push.TokenListener adjustTokenListener;

    public static void initAdjust(Context context) {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        // Debug environments use the sandbox and debug logging; all others use production with
        // suppressed logs.
        String env = AppEnv.isDebugEnv() ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, appToken, env);
        // 首页已在栈顶时由SDK直接打开deeplink，否则暂存待后续处理
        config.setOnDeeplinkResponseListener(_deeplinkUri -> {
            Activity activity = ActivityManager.getInstance().getTopActivity();
            if (activity instanceof MainActivity) {
                return true;
            } else {
                deeplinkUri = _deeplinkUri;
                return false;
            }
        });
        config.setLogLevel(AppEnv.isDebugEnv() ? LogLevel.DEBUG : LogLevel.SUPRESS);
        Adjust.onCreate(config);
        // Each new push token is forwarded to Adjust with the context that was passed to
        // initAdjust.
        adjustTokenListener = newToken -> {
            AppLog.logWarningTagged("InitAdjust", "newToken:" + newToken);
            Adjust.setPushToken(newToken, context);
        };
        PushManager.getInstance().addTokenListener(adjustTokenListener);
        // The ad id fetched by Adjust is stored in the shared HTTP headers under adjustId.
        Adjust.getGoogleAdId(context, s -> addAdjustHeader(s));
    }

    /**
     * Repeats the logged-in branch of initSensors: it sets login_status from CIF binding, updates
     * the user params and logs the uid into Sensors; a null user leaves everything unchanged.
     */
    public static void onLoginSuccess(LoginSuccessEvent loginSuccessEvent) throws Exception {
        UserInfo userInfo = app.bank.common.net.AppUtils.getUserInfoService().getUserInfo();
        if (userInfo != null) {
            HashMap<String, String> params = new LinkedHashMap<>();
            String loginStatus;
            if (userInfo.isBindingCifAccount()) {
                loginStatus = "已登录已绑定";
                params.put("login_status", "已登录已绑定");
            } else {
                loginStatus = "已登录未绑定";
                params.put("login_status", "已登录未绑定");
            }
            app.bank.common.net.AppUtils.updateUserParams(userInfo.getUid(), loginStatus);
            SensorsAnalytics.registerSuperProperties(params);
            String loginId = String.valueOf(userInfo.getUid());
            if (SensorsAnalytics.enabled) {
                SensorsDataAPI.sharedInstance().login(loginId);
            }
        }
    }

    /**
     * Resets the user params to uid 0 with the logged-out status before logging out of Sensors;
     * this runs whatever the current state is.
     */
    public static void onLogout(LogoutEvent logoutEvent) throws Exception {
        HashMap<String, String> params = new LinkedHashMap<>();
        app.bank.common.net.AppUtils.updateUserParams(0, "未登录");
        params.put("login_status", "未登录");
        SensorsAnalytics.registerSuperProperties(params);
        if (SensorsAnalytics.enabled) {
            SensorsDataAPI.sharedInstance().logout();
        }
    }

    /**
     * Merges into the session headers, creating them if they are absent, so the value stays on the
     * HttpClient session.
     */
    public static void addAdjustHeader(String adjustId) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("adjustId", adjustId);
        HttpSession session = HttpClient.getSession();
        if (session.headers == null) {
            session.headers = new HttpHeaders();
        }
        session.headers.put(headers);
    }

    /**
     * Filled on the first updateLocale call with the simple class names of activities that need
     * the saved locale.
     */
    public static List<String> activityWhitelist;

    /**
     * 根据当前跳转的Activity，判断是否切换全局语言
     */
    public static void updateLocale(Activity baseContext) {
        // Keeps the simple class name. split takes a regex, so the dot is escaped, e.g.
        // "com.evdetec.main.MainActivity" -> "MainActivity".
        String activityName = baseContext.getComponentName().getClassName();
        // A name without dots splits into a single element, so the last element is still the whole
        // name.
        try {
            String[] split = activityName.split("\\.");
            activityName = split[split.length - 1];
        } catch (Exception e) {
        }
        if (activityWhitelist == null) {
            //需要更新语言的Activity
            activityWhitelist = Arrays.asList("QRScanActivity", "QRScanResultActivity", "TakePhotoActivity", "FaceDetectionActivity", "FaceDetectionPreActivity","AliveDetectActivity");
        }
        AppLog.logWarning("AliveLanguageUtils ActivityName:" + activityName);
        if (activityWhitelist.contains(activityName)) {
            AppLog.logVerboseTagged("AliveLanguageUtils", "updateAppLocal");
            Resources resources = baseContext.getResources();
            Configuration config = new Configuration(resources.getConfiguration());
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // From Android N, the locale list and the process default list are set too, so
            // list-aware lookups use the saved language; older versions only need setLocale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(AppUtils.getLocale());
                LocaleList localeList = new LocaleList(AppUtils.getLocale());
                LocaleList.setDefault(localeList);
                config.setLocales(localeList);
            } else {
                config.setLocale(AppUtils.getLocale());
            }
            AppLog.logVerboseTagged("AliveLanguageUtils", "locale = " + config.locale);
            // Changes this activity's resources in place; activities not in the list keep their
            // existing configuration.
            resources.updateConfiguration(config, displayMetrics);
        }
    }
}
