package core.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.cyvotix.common.util.NativeSignKey;
import com.cyvotix.common.util.TimerUtil$3;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.agreement.AgreementStringCallback;
import app.bank.common.net.AppUtils;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.log.AppLog;
import app.session.SessionHolder;
import app.storage.model.StorageConfig;
import com.app.http.request.BaseRequest;
import lib.http.callback.entity.EntityTypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * App-wide statics: the application context, the customer-service text, the server clock,
 * PIN and password encoding, countdowns, request shortcuts and lifecycle traces.
 */
public class AppContext {

    /** The application, set as soon as it is created; used wherever no activity is at hand. */
    public static Application context;
    public static StorageConfig storageConfig;
    /** The running session, cleared with its cache when the language changes. */
    public static SessionHolder session;
    /** The customer-service text of the current language; null until loaded. */
    public static String serviceText;
    /** The first server time seen in an answer, and the elapsed realtime it was seen at. */
    public static long serverTime;
    public static long serverTimeElapsed;
    public static String md5SaltKey;
    public static int screenWidth;
    public static String traceName;
    public static long traceStart;

    public static Application getApplication() {
        return context;
    }

    /**
     * Called once per process when the app starts.
     */
    public static void init(Application application) {
        context = application;
    }

    /**
     * The customer-service text depends on the language: the cached one is dropped, so the next
     * loadServiceText asks the server again.
     */
    public static void refresh(Context appContext) {
        if (context == null && appContext != null) {
            context = (Application) appContext.getApplicationContext();
        }
        serviceText = null;
    }

    /**
     * The customer-service text: at once when it is cached, otherwise after it is loaded.
     */
    public static void loadServiceText(Consumer<String> callback) {
        if (!TextUtils.isEmpty(serviceText)) {
            deliver(callback, serviceText);
            return;
        }
        HttpClient.request("app/public/dic/uni18n/customer_service")
                .enqueue(new AgreementStringCallback(text -> deliver(callback, text)));
    }

    private static void deliver(Consumer<String> callback, String text) {
        if (callback == null) {
            return;
        }
        try {
            callback.accept(text);
        } catch (Exception e) {
            AppLog.logError("service text", e);
        }
    }

    /**
     * The server's clock: the first server time seen plus the time elapsed since; the device
     * clock until an answer carried one.
     */
    public static long getServerTime() {
        if (serverTime == 0L) {
            return System.currentTimeMillis();
        }
        return serverTime + (SystemClock.elapsedRealtime() - serverTimeElapsed);
    }

    /**
     * Passwords, PINs and gestures are sent as the MD5 of the text followed by the salt key.
     */
    public static String encode(String text) {
        if (TextUtils.isEmpty(md5SaltKey)) {
            md5SaltKey = NativeSignKey.getMd5SaltKey(getSignature(context));
        }
        return AppUtils.md5(text + (md5SaltKey == null ? "" : md5SaltKey));
    }

    /**
     * The MD5 of the app's first signing certificate, "" when it has none.
     */
    public static String getSignature(Context appContext) {
        try {
            PackageInfo info = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return AppUtils.md5Hex(signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Run off the main thread at start-up: reads the screen width and the salt key once, so
     * neither holds up the first page or the first encode.
     */
    public static void preload() {
        getScreenWidth();
        if (TextUtils.isEmpty(md5SaltKey) && context != null) {
            md5SaltKey = NativeSignKey.getMd5SaltKey(getSignature(context));
        }
    }

    public static int getVersionCode() {
        return AppUtils.getVersionCode(context);
    }

    public static int dp2px(float dpValue) {
        return AppUtils.dp2px(context, dpValue);
    }

    /**
     * Read once and kept.
     */
    public static int getScreenWidth() {
        if (screenWidth == 0) {
            screenWidth = AppUtils.getScreenWidth();
        }
        return screenWidth;
    }

    /**
     * Emits the seconds left until expireTime (a server time in milliseconds), down to 0, once a
     * second on the main thread; stops when the owner is destroyed.
     */
    public static Disposable countdown(long expireTime, LifecycleOwner owner, Consumer<Long> onTick) {
        long seconds = Math.max((expireTime - getServerTime()) / 1000L, 0L);
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(tick -> seconds - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick);
        owner.getLifecycle().addObserver(new TimerUtil$3(disposable, owner));
        return disposable;
    }

    /**
     * Emits count - 1 down to 0, one value per period, the first after one period; stops when
     * the owner is destroyed.
     */
    public static Disposable countdown(int count, int period, TimeUnit unit, LifecycleOwner owner, Consumer<Long> onTick) {
        Disposable disposable = Observable.interval(period, period, unit)
                .take(count)
                .map(tick -> count - 1 - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick);
        owner.getLifecycle().addObserver(new TimerUtil$3(disposable, owner));
        return disposable;
    }

    public static RequestBuilder request(String path) {
        return HttpClient.request(path);
    }

    /**
     * The answers as whole entities: the callers zip several of them and read each one's success,
     * code and data themselves, so an answer that is not a success does not end the observable.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> createObservable(String url, EntityTypeToken<BaseEntity<T>, T> token, BaseRequest<?> request, boolean forced) {
        return (Observable<T>) (Observable<?>) request.createObservable(token, forced);
    }

    /**
     * Marks the start of a lifecycle method; endTrace logs how long it took.
     */
    public static void beginTrace(Activity activity, String method, Class<?> clazz) {
        traceName = clazz.getSimpleName() + "." + method;
        traceStart = SystemClock.elapsedRealtime();
    }

    public static void endTrace() {
        if (traceName != null) {
            AppLog.logDebug(traceName + " took " + (SystemClock.elapsedRealtime() - traceStart) + " ms");
            traceName = null;
        }
    }
}
