/*
 * Sets up the app's shared services. When the class loads, it registers the default
 * pull-to-refresh header, footer and layout settings. init then configures the app context,
 * config, logging, HTTP client, network monitor, image loading, dialogs, the router, locale
 * handling and background preloading. The block guarded by InitGuard runs only while its flag is
 * false, and the rest runs on every call. Several steps read the network debug flag before it is
 * reassigned from the release setting, so the statement order decides which debug value each
 * service sees.
 */
package app.init;

import core.util.AppContext;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;


import com.melsaria.common.widget.refresh.MaterialHeader;
import com.evdetec.common.R;
import com.evdetec.common.widget.AppLoadFooter;
import com.facebook.FacebookSdk;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.DefaultConfig;
import com.hss01248.glidev4.Glide4Loader;
import com.hss01248.image.ImageLoader;
import com.hss01248.image.config.GlobalConfig;
import com.hss01248.image.utils.ThreadPoolFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvevo.libbase2.SpUtilQueue;

import app.config.AppConfig;
import app.handler.ChuckHandler;
import app.handler.ImageConfig;
import app.handler.PreloadTask;
import app.handler.ToastHandler;
import app.http.HttpClient;
import app.http.config.ClientConfig;
import app.http.config.NetConfig;
import app.http.request.RequestBuilder;
import app.init.tracking.AppUtils;
import app.locale.LocaleManager;
import app.log.AppLog;
import app.log.xlog.LogConfig;
import app.log.xlog.LogFormatter;
import app.log.xlog.XLog;
import app.log.xlog.XLogHolder;
import app.network.NetworkMonitor;
import app.refresh.ProgressDrawable;
import app.session.SessionHolder;
import app.setup.InitGuard;
import app.log.LogSink;
import app.share.ShareContextHolder;
import app.ui.toolbar.AppEnv;
import app.executor.TaskExecutor;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;

public class AppInitializer {
    /**
     * Starts true from the static block; init replaces it with AppEnv.isDebugEnv() and later
     * passes it to the last configure call and the display logging check.
     */
    public static boolean DEBUG;

    public static RefreshFooter createFooter(Context context, RefreshLayout refreshLayout) {
        AppLoadFooter appLoadFooter = new AppLoadFooter(context);
        // The no-more view is inflated with the footer's own context and no parent.
        appLoadFooter.setNoMoreView(LayoutInflater.from(appLoadFooter.getContext())
                .inflate(R.layout.common_no_more_view, null));
        return appLoadFooter;
    }

    public static RefreshHeader createHeader(Context context, RefreshLayout refreshLayout) {
        MaterialHeader header = new MaterialHeader(context);
        // A single resource id gives a one-color ring; ids are turned into color values with the
        // header's context so themed colors resolve there.
        int[] colorResIds = {R.color.common_febd00};
        Context headerContext = header.getContext();
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(headerContext, colorResIds[i]);
        }
        ProgressDrawable.Ring ring = header.progress.ring;
        ring.colors = colors;
        // Selecting index 0 after replacing the array makes the ring start on the first of the new
        // colors.
        ring.setColorIndex(0);
        return header;
    }

    public static void onLocaleChanged(String locale) {
        SessionHolder sessionHolder = AppContext.session;
        // The session cache is cleared only when both the holder and its current entry exist; the
        // refresh below runs either way.
        if (sessionHolder != null && SessionHolder.current != null) {
            SessionHolder.current = null;
            sessionHolder.cache = null;
        }
        AppContext.refresh(AppContext.context);
    }

    public static void initRefreshLayout(Context context, RefreshLayout refreshLayout) {
        // Throws ClassCastException if the layout given is not a SmartRefreshLayout.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) refreshLayout;
        // An attached footer is initialized again with four times its height as the maximum
        // drag. For example, a height of 150 gives 600.
        smartRefreshLayout.setFooterMaxDragRate(4.0f);
    }

    static {
        // These registrations run on the first use of this class, so only refresh layouts created
        // after that get this header, footer and initializer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(AppInitializer::createHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(AppInitializer::createFooter);
        SmartRefreshLayout.setDefaultRefreshInitializer(AppInitializer::initRefreshLayout);
        long cacheSizeMb = Runtime.getRuntime().maxMemory() / 1024L / 1024L / 8L;
        // This value holds only until init reads the environment.
        DEBUG = true;
    }

    public static void init(Application application, String str) {
        // The environment string is stored before DEBUG is derived from it, since isDebugEnv reads
        // AppEnv.
        AppEnv.environment = str;
        DEBUG = AppEnv.isDebugEnv();
        NetConfig.Global.context = application;
        if (!InitGuard.initialized) {
            InitGuard.initialized = true;
            AppContext.init(application);
            AppConfig.init(application, str);
            NetConfig.Global.configure(application, AppConfig.isDebug(), false);
            // Replace QueuedWork's pending work finishers before API 26
            if (Build.VERSION.SDK_INT < 26) {
                // Any failure here, such as a missing field or denied access, is only printed and
                // startup continues.
                try {
                    Field declaredField = Class.forName("android.app.QueuedWork")
                            .getDeclaredField("sPendingWorkFinishers");
                    declaredField.setAccessible(true);
                    declaredField.set(null, new SpUtilQueue());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // Logging is on for every non-release build; XLog is set up at most once and only when
            // logging is enabled.
            boolean logEnabled = !AppConfig.isRelease();
            LogSink sink = new LogSink();
            AppLog.enabled = logEnabled;
            AppLog.sink = sink;
            if (!AppLog.initialized && AppLog.enabled) {
                LogConfig logConfig = new LogConfig();
                logConfig.formatter = new LogFormatter();
                logConfig.printToConsole = true;
                logConfig.writeToFile = true;
                logConfig.directory = "";
                logConfig.fileName = "xlog";
                logConfig.mode = 1;
                // Log.VERBOSE when enabled, Log.ASSERT otherwise
                logConfig.level = AppLog.enabled ? 2 : 7;
                XLog.init(logConfig);
                XLogHolder.instance.start(application);
                AppLog.initialized = true;
            }
        }
        // Everything from here on runs on each call to init, outside the InitGuard check.
        NetConfig.Global.toastHandler = new ToastHandler();
        try {
            RequestBuilder.Config requestConfig = HttpClient.init(application);
            ClientConfig.Options options = new ClientConfig.Options();
            // Read and connect timeouts are both 15000; an exception from HTTP client setup is
            // printed and the rest of init still runs.
            options.readTimeout = 15000;
            options.connectTimeout = 15000;
            requestConfig.connectionFactory = new ClientConfig.Factory(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkMonitor monitor = new NetworkMonitor();
        NetworkMonitor.instance = monitor;
        monitor.context = application;
        monitor.debug = NetConfig.Global.debug;
        if (!monitor.debug) {
            boolean enabled = NetworkMonitor.instance.enabled;
        }
        // Both image patterns are added before the inspector's init call.
        ChuckInterceptor.addNotInterceptUrlPattern(".png");
        ChuckInterceptor.addNotInterceptUrlPattern(".jpg");
        // The inspector, the dialog defaults and the router checks all read the network debug flag
        // before it is reassigned from the release setting.
        ChuckInterceptor.init(NetConfig.Global.context, NetConfig.Global.debug, new ChuckHandler());
        ImageLoader.init(application, 250, new Glide4Loader());
        ImageLoader.setConfig(new ImageConfig());
        GlobalConfig.loadingResId = 0;
        GlobalConfig.useThirdPartyGifLoader = true;
        boolean dialogDebug = NetConfig.Global.debug;
        StyledDialog.init(application);
        // These dialog colors and sizes are defaults for dialogs created later; the two button
        // colors are replaced again further down.
        DefaultConfig.btn1Color = com.zalvevo.akudialog.R.color.btn_positive_color;
        DefaultConfig.btn2Color = com.zalvevo.akudialog.R.color.btn_negtive_color;
        DefaultConfig.titleTxtSize = 20;
        DefaultConfig.btnTxtSize = 16;
        DefaultConfig.msgTxtSize = 16;
        DefaultConfig.titleTxtColor = com.zalvevo.akudialog.R.color.dialogutil_text_item_33;
        DefaultConfig.msgTxtColor = com.zalvevo.akudialog.R.color.dialog_msg_color;
        DefaultConfig.useTheShadowBg = false;
        DefaultConfig.useAndroidDialogBg = true;
        DefaultConfig.isIosPositiveBtnRight = true;
        DefaultConfig.isDebug = dialogDebug;
        NetConfig.Global.configure(application, NetConfig.Global.debug, false);
        Class<com.alibaba.android.arouter.launcher.ARouter> routerClass = com.alibaba.android.arouter.launcher.ARouter.class;
        // Router logging and debug mode are switched on only under the network debug flag, each
        // under a lock on the router class, and before the router's init.
        if (NetConfig.Global.debug) {
            synchronized (routerClass) {
                com.alibaba.android.arouter.launcher.ARouter.openLog();
            }
            synchronized (routerClass) {
                com.alibaba.android.arouter.launcher.ARouter.openDebug();
            }
            AppLog.logInfo("ARouter is debug");
        }
        com.alibaba.android.arouter.launcher.ARouter.init(application);
        // From here the network debug flag follows the release setting, after the services above
        // have read its earlier value.
        NetConfig.Global.debug = !AppConfig.isRelease();
        // PreloadTask runs on the image library's normal thread pool, so init does not wait for
        // it.
        ThreadPoolFactory.getNormalPool().execute(new PreloadTask(application));
        // This third configure call uses the environment-based DEBUG and passes true.
        NetConfig.Global.configure(application, DEBUG, true);
        AppContext.context = application;
        AppUtils.appContext = application.getApplicationContext();
        AppContext.refresh(application);
        LocaleManager localeManager = LocaleManager.getInstance();
        // A language change then clears the session cache and refreshes AppContext through
        // onLocaleChanged.
        LocaleManager.LanguageChangeListener localeListener = AppInitializer::onLocaleChanged;
        if (!localeManager.listeners.contains(localeListener)) {
            localeManager.listeners.add(localeListener);
        }
        GlobalConfig.ignoreCertificateVerify = false;
        // Dialogs are initialized again, and the two button colors set earlier are replaced by the
        // app's common palette; the other dialog defaults stay as set.
        StyledDialog.init(application);
        DefaultConfig.btn1Color = R.color.common_f7a700;
        DefaultConfig.btn2Color = R.color.common_color_999999;
        Context appContext = AppContext.context;
        // Display metrics and the smallest screen width are logged only in a debug environment.
        if (DEBUG) {
            Log.i("SystemUtils", "display info:" + appContext.getResources().getDisplayMetrics().toString());
            Log.i("SystemUtils", "smallestScreenWidth:" + appContext.getResources().getConfiguration().smallestScreenWidthDp);
        }
        TaskExecutor executor = TaskExecutor.getInstance();
        Runnable runnable = AppContext::preload;
        // AppContext.preload is handed to TaskExecutor's executor rather than run in this call.
        executor.executor.execute(runnable);
        // The sharing holder's context is assigned first, and that same application context is
        // passed to the SDK initializer.
        FacebookSdk.sdkInitialize(ShareContextHolder.appContext = application.getApplicationContext());
    }
}
