/*
 * Loads one shared CommonConfig from the app/public/dic/common endpoint and passes each outcome to
 * registered listeners. Callers register through addListener or loadConfig(listener), which add a
 * weak reference to listeners and start loadConfig, whose loading flag lets only one request run
 * at a time. The request callback stores the config and calls notifyConfig, and it forwards errors
 * through notifyError. Its completion handler calls onComplete2 and then empties both listeners
 * and held, so each registration covers a single load. The held list keeps strong references, so
 * listeners passed to loadConfig(listener) are not collected before the load ends.
 */
package app.config;

import com.cyvotix.business.common.bean.CommonConfig;

import app.state.BaseStore;

import app.net.callback.ResultCallback;

import app.http.HttpClient;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ConfigManager {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the constructed
     * object visible to threads that skip the lock.
     */
    public static volatile ConfigManager instance;
    public volatile CommonConfig config;
    /**
     * Weak references, so a listener registered only through addListener can be collected before
     * the load finishes and is then skipped by the notify methods.
     */
    public List<WeakReference<ConfigListener>> listeners = new ArrayList<>();
    /**
     * True while a request is in flight: set before enqueue and cleared in onComplete, so a
     * loadConfig call in between only adds listeners to that request.
     */
    public volatile boolean loading;
    /** Listeners given to loadConfig(listener), kept alive until the load completes. */
    public List<ConfigListener> held = new ArrayList<>();

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public BaseStore store = new BaseStore();

    public interface ConfigListener {
        /**
         * The defaults delegate to ConfigListenerKt, so an implementer only has to supply
         * onConfig.
         */
        default void onComplete2() { ConfigListenerKt.notifyComplete(this); }

        default void error(String code, String msg) { ConfigListenerKt.notifyError(this, code, msg); }

        void onConfig(CommonConfig config);
    }

    public final void onComplete2() {
        // Each listener that has not been collected gets onComplete2; a throw from one is printed
        // and does not stop the rest. notifyError and notifyConfig below follow the same pattern.
        listeners.stream()
                .map(Reference::get)
                .filter(it -> it != null)
                .forEach(it -> {
                    try {
                        it.onComplete2();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public final void notifyError(String code, String msg) {
        listeners.stream().filter(it -> it.get() != null)
                .map(Reference::get)
                .forEach(it -> {
                    try {
                        it.error(code, msg);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public final void notifyConfig(CommonConfig config) {
        listeners.stream().filter(it -> it.get() != null)
                .map(Reference::get)
                .forEach(it -> {
                    try {
                        it.onConfig(config);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void addListener(ConfigListener listener) {
        // With no cached config the listener waits for a load; otherwise it is called at once with
        // the cached config and is not stored.
        if (config == null) {
            listeners.add(new WeakReference<>(listener));
            loadConfig();
        } else {
            listener.onConfig(config);
        }
    }

    /**
     * Asks the bank for the config and hands the answer to the listener, always after this call
     * returns (a cached config is not handed at once), so a caller still being built can register.
     * The listener is held until the load completes.
     */
    public void loadConfig(ConfigListener listener) {
        // The strong reference here is what keeps the weakly referenced listener alive until
        // onComplete clears held.
        held.add(listener);
        listeners.add(new WeakReference<>(listener));
        // If a load is already running this adds nothing more, and the listener gets that load's
        // result.
        loadConfig();
    }

    public void loadConfig() {
        if (loading) {
            return;
        }
        loading = true;
        HttpClient.request("app/public/dic/common").enqueue(new ResultCallback<CommonConfig>() {
            @Override
            public boolean shouldIgnoreError(String code, String msg, CommonConfig obj) {
                // Every error is forwarded to the listeners, and true is returned for every error.
                notifyError(code, msg);
                return true;
            }


            @Override
            public void onComplete() {
                // Listeners are told of completion first, then loading is reset and both lists are
                // emptied, so the next loadConfig starts a fresh request with only new listeners.
                onComplete2();
                loading = false;
                listeners.clear();
                held.clear();
            }

            @Override
            public void deliver(CommonConfig commonConfig) {
                // Cached here, so later addListener calls are answered without a request.
                config = commonConfig;
                notifyConfig(config);
            }
        });
    }


}
