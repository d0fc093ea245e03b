/*
 * Settings screen showing app version, language, cache size and a logout entry. initViews loads a
 * VersionViewModel and fetches the server version, marking a red dot when the installed build is
 * older. It finishes the screen on a bus LogoutEvent, and after storage permission is granted it
 * computes the cache size. The cache work runs in two emitter methods, calculateCacheSize here and
 * clearCache (started from the view binding). Both run on an io thread, and their results return
 * to the main thread. Both also share the lazily created CacheCleaner singleton.
 */
package com.evdetec.personal.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.app.common.helper.CacheCleaner;
import app.ui.widget.ClearCacheTask;
import app.ui.widget.PermissionConstants;
import app.locale.LanguageSettings;
import app.ui.toolbar.ToolbarStyler;
import app.security.viewmodel.VersionCallback;
import app.security.viewmodel.VersionViewModel;
import com.bumptech.glide.Glide;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.login.export.event.LogoutEvent;
import com.evdetec.personal.R;
import app.http.HttpClient;
import app.rx.bind.RxRequest;
import app.rx.bind.LifecycleObservers;
import app.rx.bind.RxBus;
import app.permission.PermissionChecker;
import app.analytics.event.ClickEventBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class SettingActivity extends BaseAppActivity<ToolbarStyler> {
    @BindView(R.id.language_tv)
    public TextView mLanguageTv;
    @BindView(R.id.version_update_tv)
    public TextView mVersionTv;
    @BindView(R.id.red_dot_view)
    public View mRedDotView;
    @BindView(R.id.clean_cache_tv)
    public TextView mCacheTv;
    @BindView(R.id.logout_tv)
    public TextView mLogoutTv;
    /**
     * Obtained from ViewModelProvider, so it lives in this activity's ViewModel store; its
     * versionInfo drives the red dot.
     */
    public VersionViewModel settingViewModel;
    public PermissionChecker permissions;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_setting;
    }

    @Override
    public void initViews(View rootView) {
        // Sets eventCategory and eventName, which every click event on this screen and its binding
        // reads back.
        setEventInfo("590", "Setting_Page");
        settingViewModel = new ViewModelProvider(this).get(VersionViewModel.class);
        this.setTitle(getString(R.string.personal_setting));
        permissions = new PermissionChecker(this);
        // The logout entry is shown only for a logged-in user.
        mLogoutTv.setVisibility(AppUtils.getUserInfoService().isLoggedIn() ? View.VISIBLE : View.GONE);
        mVersionTv.setText(getString(R.string.personal_app_version, AppUtils.getVersionName(this)));
        mLanguageTv.setText(LanguageSettings.getInstance().getLanguageName());
        // The dot is only ever made visible, never hidden again; e.g. installed code 10 against
        // server code 12 shows it, 12 against 12 leaves it as it was.
        settingViewModel.versionInfo.observe(this, info -> {
            if (AppUtils.getVersionCode(this) < info.currentVersionCode) {
                mRedDotView.setVisibility(View.VISIBLE);
            }
        });

        RxRequest subscription = RxBus.ofType(LogoutEvent.class);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // observeOn is applied to the source before subscribing, so finish() runs on the main
        // thread.
        subscription.source = subscription.source.observeOn(mainThread);
        // Binding to the activity ties the subscription to its lifecycle.
        subscription.bindActivity(this);
        subscription.subscribe((Consumer<LogoutEvent>) logoutEvent -> finish());

        VersionViewModel viewModel = this.settingViewModel;
        VersionCallback callback = new VersionCallback(viewModel);
        // The response reaches settingViewModel.versionInfo through the callback, which fires the
        // observer above.
        HttpClient.request("app/public/app-version").enqueue(callback);

        // Without storage permission the size is never computed and the cache label keeps its
        // layout text; a toast explains why.
        permissions.request(PermissionConstants.storagePermissions).subscribe(hasPermission -> {
            if (hasPermission) {
                refreshCacheSize();
            } else {
                ToastUtils.show(app.init.tracking.AppUtils.getString2(R.string.personal_store_permission));
            }
        });
    }

    /**
     * Runs calculateCacheSize on an io thread and writes the result into mCacheTv on the main
     * thread.
     */
    public final void refreshCacheSize() {
        Disposable disposable = Observable.create(this::calculateCacheSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cacheSize -> mCacheTv.setText(getString(R.string.personal_cache, cacheSize)));
        // The disposable is added to the lifecycle observer's set, so the work can be disposed
        // with the activity.
        LifecycleObservers.getObserver(getLifecycle()).disposables.add(disposable);
    }

    /**
     * Emitter body for the clear-cache stream: it clears Glide's caches, deletes two cache
     * folders, then emits true.
     */
    public void clearCache(ObservableEmitter<Boolean> emitter) throws Exception {
        if (CacheCleaner.instance == null) {
            CacheCleaner.instance = new CacheCleaner();
        }
        CacheCleaner cacheCleaner = CacheCleaner.instance;
        try {

            try {
                // The disk cache must not be cleared on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Off the main thread, the disk clear runs directly on the calling thread
                    // instead.
                    new Thread(new ClearCacheTask(cacheCleaner, this)).start();
                } else {
                    Glide.get(this).clearDiskCache();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Glide's memory clear must run on the main thread, so it is attempted only when
                // called from there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Glide.get(this).clearMemory();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Deletes the external cache's image_manager_disk_cache folder, then the app image
            // root when one exists.
            cacheCleaner.deleteFolder(getExternalCacheDir() + "/image_manager_disk_cache", true);
            File imageRootDir = AppUtils.getImageRootDir(this);
            if (imageRootDir != null) {
                cacheCleaner.deleteFolder(imageRootDir.getAbsolutePath(), false);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ToastUtils.reportException(t);
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }

    /**
     * Emitter body for the size stream: it sums the image_manager_disk_cache folder under
     * getCacheDir and the image root, when one exists, and emits whole megabytes.
     */
    public void calculateCacheSize(ObservableEmitter<String> emitter) throws Exception {
        if (CacheCleaner.instance == null) {
            CacheCleaner.instance = new CacheCleaner();
        }
        CacheCleaner cacheCleaner = CacheCleaner.instance;
        // Stays empty when sizing fails, so the label is then filled with an empty string.
        String totalCacheSize = "";
        try {
            long cacheSize = cacheCleaner.getFolderSize(new File(getCacheDir() + "/image_manager_disk_cache"));
            File imageRootDir = AppUtils.getImageRootDir(SettingActivity.this);
            if (imageRootDir != null) {
                cacheSize += cacheCleaner.getFolderSize(imageRootDir);
            }

            try {
                // Size in MB, rounded up
                double cacheSizeL = cacheSize;
                // e.g. 1,572,864 bytes gives 1.5, and the ceiling makes it "2"; 0 bytes gives "0".
                cacheSizeL = cacheSizeL / 1024 / 1024;
                totalCacheSize = String.valueOf((int) Math.ceil(cacheSizeL));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onNext(totalCacheSize);
        emitter.onComplete();
    }

    /**
     * The back press is tracked before the screen closes.
     */
    @Override
    public void onBackPressed() {
        ClickEventBuilder builder = new ClickEventBuilder();
        builder.withPageId(eventCategory);
        builder.withPageName(eventName);
        builder.withElementId("590005");
        builder.withElementName("back_button");
        builder.track2();
        super.onBackPressed();
    }
}
