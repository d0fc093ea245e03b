/*
 * Tracks a login check for one activity and ends it when the activity is destroyed or goes through
 * a pause followed by a resume. A Checker registers itself as a lifecycle observer on the main
 * thread, posting the registration there when it is built on another thread. checkLogin finishes
 * at once through the callback if the user service reports a login, and otherwise opens login with
 * isFromCheckLogin set. release removes the observer, drops the activity's entry from the
 * singleton's checkers map and disposes any pending task.
 */
package com.evdetec.login.logincheck;

import app.bank.common.net.AppUtils;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import com.evdetec.login.export.entity.LoginConfig;

import app.login.callback.LoginCallback;
import framework.mvvm.core.BaseModel;
import io.reactivex.disposables.Disposable;


import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 登录检查，反注册
 */
public class LoginChecker {

    public static class Checker implements LifecycleObserver {
        public AppCompatActivity activity;
        // Whether the observed activity has been resumed since observing began
        public boolean wasResumed;
        public boolean paused;

        /**
         * Invoked only by checkLogin when the user is already logged in; release sets it to null.
         */
        public LoginCallback callback;
        public Disposable pendingTask;
        // Sends the server-side login check; created on the first check and reused after
        public BaseModel repository;

        public Checker(AppCompatActivity activity) {
            this.activity = activity;
            Lifecycle lifecycle = activity.getLifecycle();
            // The cast relies on the activity's Lifecycle being a LifecycleRegistry, as it is for
            // AppCompatActivity. A Checker built while the activity is already resumed starts with
            // wasResumed true.
            wasResumed = ((LifecycleRegistry) lifecycle).getCurrentState() == Lifecycle.State.RESUMED;
            //当前线程是主线程时
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                this.activity.getLifecycle().addObserver(this);
            } else {
                // Lifecycle observers must be added on the main thread, so callers on other
                // threads post the registration. The null check covers a release that ran before
                // the posted task executed.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        AppCompatActivity owner = Checker.this.activity;
                        if (owner != null) {
                            owner.getLifecycle().addObserver(Checker.this);
                        }
                    }
                });
            }
        }

        /**
         * When logged in, onFinish runs before release clears the callback. Otherwise nothing is
         * released here, and the checker stays registered until a lifecycle event releases it.
         */
        public void checkLogin() {
            if (AppUtils.getUserInfoService().isLoggedIn()) {
                if (callback != null) {
                    callback.onFinish();
                }
                release();
                return;
            }
            LoginConfig config=new LoginConfig();
            config.isFromCheckLogin=true;
            AppUtils.getLoginService().loginWithConfig(activity, config);
        }

        /**
         * After the first call, activity, callback and pendingTask are all null, so repeated calls
         * do nothing.
         */
        public final void release() {
            if (activity != null) {
                ((LifecycleRegistry)activity.getLifecycle()).removeObserver(this);
                LoginChecker.getInstance().checkers.remove(activity);
            }
            if (pendingTask != null) {
                pendingTask.dispose();
                pendingTask = null;
            }
            callback = null;
            activity = null;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            release();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            paused = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Example: a checker built while the activity was not resumed has wasResumed false.
            // Its first ON_RESUME only sets wasResumed and clears paused, so it survives. A later
            // ON_PAUSE then ON_RESUME releases it.
            if (!wasResumed) {
                wasResumed = true;
                paused = false;
            }
            // Release once the activity resumes again after having been paused
            if (paused) {
                release();
            }
        }
    }

    /**
     * volatile lets threads that skip the lock on the first null check see a fully constructed
     * instance.
     */
    public volatile static LoginChecker instance;

    //使用双重锁保证线程安全、节约锁资源
    public static LoginChecker getInstance() {
        if (instance == null) {
            synchronized (LoginChecker.class) {
                if (instance == null) {
                    // 进行实例化
                    instance = new LoginChecker();
                }
            }
        }
        return instance;
    }


    /**
     * Keyed by the activity as LifecycleOwner, and release removes entries by that key. Each
     * activity therefore maps to at most one Checker.
     */
    public volatile ConcurrentHashMap<LifecycleOwner, Checker> checkers = new ConcurrentHashMap<>();
}
