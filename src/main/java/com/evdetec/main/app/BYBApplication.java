/*
 * Bootstraps the process. attachBaseContext runs first and sets up MMKV storage and a
 * language-aware base context. onCreate stops early when the device looks rooted or emulated.
 * Otherwise it publishes itself as the shared context and, in the main process (or when the
 * process name cannot be found), wires the HTTP token interceptor, route table, dispatchers, push,
 * analytics and third-party SDKs. Afterwards it forwards memory and termination callbacks to
 * LifecycleDispatcher and reapplies the chosen locale when a configuration change alters it. As
 * its own activity lifecycle listener, it refreshes each new activity's locale and reports resume
 * and pause to Adjust and ActivityTracker.
 */
package com.evdetec.main.app;

import core.util.AppContext;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;


import com.adjust.sdk.Adjust;
import com.evdetec.personal.export.event.LanguageChangedEvent;
import com.facebook.FacebookSdk;
import com.tencent.mmkv.MMKV;

import app.agreement.AgreementUrls;
import app.config.ConfigManager;
import app.init.AppInitializer;
import app.init.ActivityTracker;
import app.init.ConfigAwareWrapper;
import app.init.tracking.AppUtils;
import app.lifecycle.LifecycleDispatcher;
import app.liveness.AliveDetectImpl;
import app.locale.LocaleManager;
import app.login.session.TokenInterceptor;
import app.http.HttpClient;
import app.push3.PushManager;
import app.rx.bind.RxBus;
import app.route.RouteRegistry;
import app.storage.model.MmkvLibLoader;
import app.storage.model.StorageConfig;
import app.ui.toolbar.AppEnv;
import app.executor.TaskExecutor;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class BYBApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks{

    /**
     * Set when an executable su is found. onCreate then returns before any further initialization.
     */
    public boolean rooted;
    /**
     * Set when the Build fields match an emulator signature, with the same early return as rooted.
     */
    public boolean emulator;

    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化环境
        AppEnv.setEnvironment("release");

        // 调试模式下不检测
        if (!AppEnv.isDebugEnv()) {
            // 检查常见目录下是否存在可执行的 su（Root），存在则不再继续初始化
            String[] suDirs = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
            boolean suFound = false;
            // Probes the directories in order and stops at the first su that exists and is
            // executable. For example, a hit in /system/xbin/ ends the loop before /sbin/ is
            // checked.
            for (String dir : suDirs) {
                try {
                    File su = new File(dir + "su");
                    if (su.exists() && su.canExecute()) {
                        suFound = true;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            // Returning here leaves AppContext.context unset, initSdks uncalled and this class
            // unregistered as a lifecycle listener.
            if (suFound) {
                rooted = true;
                return;
            }
        }

        if (!AppEnv.isDebugEnv()) {
            // 检查是否运行在模拟器上，是则不再继续初始化
            boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.toLowerCase().contains("droid4x")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.HARDWARE.equals("goldfish")
                    || Build.HARDWARE.equals("vbox86")
                    || Build.PRODUCT.equals("sdk")
                    || Build.PRODUCT.equals("google_sdk")
                    || Build.PRODUCT.equals("sdk_x86")
                    || Build.PRODUCT.equals("vbox86p")
                    || Build.BOARD.toLowerCase().contains("nox")
                    || Build.BOOTLOADER.toLowerCase().contains("nox")
                    || Build.HARDWARE.toLowerCase().contains("nox")
                    || Build.PRODUCT.toLowerCase().contains("nox")
                    || Build.SERIAL.toLowerCase().contains("nox")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT);
            // A single match is enough, for example a board name containing "nox" in any letter
            // case.
            if (isEmulator) {
                emulator = true;
                return;
            }
        }

        // 保存当前Application实例到上下文持有器中
        AppContext.context = this;

        // Finds this process's name by matching its pid in the running process list, because the
        // Application is created once in every process of the package.
        final int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and the name then stays empty.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        }
        // SDKs start only in the process whose name equals the package name. An empty name, from a
        // failed lookup, is treated as that process too, while any other named process skips them.
        if (TextUtils.isEmpty(processName) || processName.equals(getPackageName())) {
            initSdks();
        }

        // Activity生命周期回调
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Runs the start-up work for the main process, called from onCreate after AppContext.context
     * is set. The token interceptor is added to the HTTP client first, with the checkLogin path
     * excluded from its handling. The Adjust, Facebook and agreement-prefetch jobs are handed to
     * TaskExecutor instead of being called inline.
     */
    public final void initSdks() {
        HttpClient networkClient = HttpClient.getInstance();
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        tokenInterceptor.addIgnoredPath("app/private/userService/checkLogin");
        networkClient.addInterceptor(tokenInterceptor);

        // 注册路由映射
        registerRoutes();

        // 初始化应用
        AppInitializer.init(this, "release");

        // 生命周期分发
        LifecycleDispatcher.dispatchOnCreate(this);

        AppUtils.initSensors(this);

        PushManager.init(this);

        // Reloads the config whenever the language changes. The returned subscription is dropped,
        // so nothing here ever disposes it.
        RxBus.ofType(LanguageChangedEvent.class)
                .subscribe(languageChangedEvent -> ConfigManager.getInstance().loadConfig());

        AppUtils.setup(this, new AliveDetectImpl());

        TaskExecutor.getInstance()
                .execute(() -> AppUtils.initAdjust(this));

        TaskExecutor.getInstance()
                .execute(this::initFacebook);

        TaskExecutor.getInstance()
                .execute(AgreementUrls::prefetch);

        AppUtils.registerEventListeners();
    }

    /**
     * 初始化Facebook SDK
     */
    public final void initFacebook() {
        // FaceBook SDK 初始化
        FacebookSdk.setAutoInitEnabled(true);
        // Called after auto-init is enabled. Debug mode then follows AppEnv, so it is on only when
        // isDebugEnv reports a debug environment.
        FacebookSdk.fullyInitialize();
        FacebookSdk.setIsDebugEnabled(AppEnv.isDebugEnv());
    }

    /**
     * 初始化MMKV存储，并用语言配置包装基础Context
     */
    @Override
    public void attachBaseContext(Context base) {
        // 初始化存储模块: MMKV
        StorageConfig.Params params = new StorageConfig.Params();
        // Android calls attachBaseContext before onCreate, so storage is ready even when onCreate
        // later returns early. The MMKV root is the app's files directory plus "/mmkv".
        params.key = base.getFilesDir().getAbsolutePath() + "/mmkv";
        AppContext.storageConfig = new StorageConfig(params);
        MMKV.initialize(AppContext.storageConfig.key, new MmkvLibLoader(base));

        // 确保语言管理器已创建
        LocaleManager.getInstance();

        // The base context is wrapped together with its own current configuration. The wrapper,
        // not the raw base, becomes the application's base context, which is why getBaseContext
        // unwraps it.
        Configuration configuration = base.getResources().getConfiguration();
        ConfigAwareWrapper configWrapper = new ConfigAwareWrapper(base);
        configWrapper.applyOverrideConfiguration(configuration);
        super.attachBaseContext(configWrapper);
    }


    /**
     * 注册消息码与路由地址的映射
     */
    public final void registerRoutes() {
        // Maps numeric message codes, kept as strings, to route paths. Codes not listed here, such
        // as "1" or "12", have no entry.
        RouteRegistry.getInstance().configure(routes -> {
            // 主页
            routes.put("0", "/main/BNCMainActivity");
            // 注册界面
            routes.put("3", "/login/RegisterActivity");
            routes.put("4", "/finance/TransferHome");
            routes.put("7", "/finance/TransferResult");
            // 登录界面
            routes.put("8", "/login/LoginPswActivity");
            routes.put("9", "/finance/OpenAccountGuideActivity");
            routes.put("10", "/finance/BindingAccountActivity");
            // 邀请好友
            routes.put("11", "/promotion/InviteFriendsActivity");
            routes.put("13", "/finance/NeoUltimaActivity");
            routes.put("14", "/finance/OpenDepositResultActivity");
            routes.put("15", "/finance/NeoNowActivity");
            // 用户拆红包
            routes.put("16", "/promotion/RedEnvelopeActivity");
            // H5
            routes.put("17", "/common/html5");
            routes.put("18", "/promotion/CouponActivity");
            // 投资组合
            routes.put("19", "/finance/MyPortfolioActivity");
            // 体验金详情页
            routes.put("20", "/finance/ExpCouponDetailActivity");
            // 交易流水记录
            routes.put("21", "/finance/BankStatement");
        });
    }

    @Override
    public Context getBaseContext() {
        // Returns the context the system supplied rather than the ConfigAwareWrapper installed in
        // attachBaseContext. Any other base is returned unchanged.
        Context baseContext = super.getBaseContext();
        if (baseContext instanceof ConfigAwareWrapper) {
            return ((ConfigAwareWrapper) baseContext).getBaseContext();
        }
        return baseContext;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 检测和修复语言配置差异
        Resources resources = getResources();
        // A system change such as a device language switch can replace the locale in the app
        // resources. When it differs from LocaleManager's chosen locale, a copy of the
        // configuration gets the chosen locale and is written back into the resources.
        if (LocaleManager.getInstance().isLocaleChanged(resources.getConfiguration())) {
            Locale currentLocale = LocaleManager.getInstance().locale;
            Configuration correctedConfig = new Configuration(resources.getConfiguration());
            LocaleManager.getInstance().applyLocale(correctedConfig, currentLocale);
            resources.updateConfiguration(correctedConfig, resources.getDisplayMetrics());
        }

    }

    /**
     * This override and the two that follow call super first and then forward to
     * LifecycleDispatcher, which already received onCreate from initSdks.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LifecycleDispatcher.dispatchOnLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LifecycleDispatcher.dispatchOnTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LifecycleDispatcher.dispatchOnTrimMemory(level);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every activity created after onCreate registers this listener and applies the
        // app locale to it.
        AppUtils.updateLocale(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Adjust session tracking follows whichever activity is in the foreground: resume here and
        // pause below, for every activity.
        Adjust.onResume();
        ActivityTracker.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityTracker.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
