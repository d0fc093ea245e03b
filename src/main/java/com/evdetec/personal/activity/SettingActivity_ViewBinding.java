/*
 * Binds the settings screen's views and sets up four click handlers: logout, language, version and
 * clear cache. Each handler first records an analytics click using the activity's eventCategory
 * and eventName. Logout also records a dialog view and opens a confirm dialog. Language opens a
 * chooser dialog, version opens VersionInfoActivity, and clear cache runs
 * SettingActivity.clearCache on an io thread. The clear-cache result goes to a consumer on the
 * main thread. unbind() nulls the activity's fields and detaches all four listeners, and may run
 * only once.
 */
package com.evdetec.personal.activity;

import app.init.tracking.AppUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.locale.LanguageSettings;
import personal.ui.listener.CacheCleanConsumer;
import personal.ui.listener.LogoutDialogListener;
import com.cyvotix.commom.event.EventType;
import com.evdetec.personal.R;
import com.evdetec.personal.dialog.LanguageChosenDialog;
import app.rx.bind.LifecycleObservers;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.widget.dialog.SimpleDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    /**
     * The clicked views are kept so unbind() can detach each listener; the language, version and
     * cache containers have no field on the activity.
     */
    public View logoutView;
    public View languageView;
    public View versionUpdateView;
    public View cleanCacheView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.mLanguageTv = Utils.findRequiredViewAsType(source, R.id.language_tv, "field 'mLanguageTv'", TextView.class);
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_update_tv, "field 'mVersionTv'", TextView.class);
        // No cast is needed, since the field is a plain View.
        target.mRedDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'mRedDotView'");
        target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.clean_cache_tv, "field 'mCacheTv'", TextView.class);
        // Missing views throw here, so every bound id must exist in the layout.
        view = Utils.findRequiredView(source, R.id.logout_tv, "field 'mLogoutTv' and method 'logout'");
        target.mLogoutTv = Utils.castView(view, R.id.logout_tv, "field 'mLogoutTv'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId(target.eventCategory);
                builder.withPageName(target.eventName);
                builder.withElementId("590004");
                builder.withElementName("log_out_button");
                builder.track2();

                // A screen view marked BEGIN is recorded for the logout dialog before it is shown.
                ScreenViewEventBuilder screenEventBuilder = new ScreenViewEventBuilder();
                screenEventBuilder.withPageId("591");
                screenEventBuilder.withPageName("Log_Out_Dialogue");
                screenEventBuilder.withViewType(EventType.BEGIN);
                screenEventBuilder.track2();

                // The dialog is built on the activity; what happens on confirm or cancel is left
                // to LogoutDialogListener.
                SimpleDialog.ConfirmDialogBuilder dialogBuilder = new SimpleDialog.ConfirmDialogBuilder(target);
                dialogBuilder.title = AppUtils.getString2(R.string.personal_log_out_safely);
                dialogBuilder.message = AppUtils.getString2(R.string.personal_log_out_confirm);
                dialogBuilder.positiveText = AppUtils.getString2(R.string.personal_log_out);
                dialogBuilder.negativeText = AppUtils.getString2(R.string.personal_cancel);
                dialogBuilder.dialogType = 5;
                dialogBuilder.listener = new LogoutDialogListener(target);
                dialogBuilder.build().show();
            }
        });
        view = Utils.findRequiredView(source, R.id.language_container, "method 'chooseLanguage'");
        languageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId(target.eventCategory);
                builder.withPageName(target.eventName);
                builder.withElementId("590001");
                builder.withElementName("laguage_button");
                // Records the language active before the chooser opens, not the one the user then
                // picks.
                builder.put("language_type", LanguageSettings.getInstance().getLanguageName());
                builder.track2();
                // The dialog goes through the activity's support fragment manager.
                new LanguageChosenDialog().showDialogSafely(target.getSupportFragmentManager());
            }
        });
        view = Utils.findRequiredView(source, R.id.version_update_container, "method 'checkVersion'");
        versionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId(target.eventCategory);
                builder.withPageName(target.eventName);
                builder.withElementId("590002");
                builder.withElementName("version_upgrade_button");
                builder.track2();
                VersionInfoActivity.start(target);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_cache_container, "method 'cleanCache'");
        cleanCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId(target.eventCategory);
                builder.withPageName(target.eventName);
                builder.withElementId("590003");
                builder.withElementName("clear_cache_button");
                // The result value is the fixed string "success" and is recorded before clearing
                // starts.
                builder.put("clear_result", "success");
                builder.track2();
                // clearCache runs on an io thread, and its single true value reaches
                // CacheCleanConsumer on the main thread.
                Disposable disposable = Observable.create(target::clearCache)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CacheCleanConsumer(target));
                // Tied to the activity lifecycle's disposables like refreshCacheSize, so a clear
                // still running can be disposed with the screen.
                LifecycleObservers.getObserver(target.getLifecycle()).disposables.add(disposable);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second call, because this.target is already null by then.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLanguageTv = null;
        target.mVersionTv = null;
        target.mRedDotView = null;
        target.mCacheTv = null;
        target.mLogoutTv = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        versionUpdateView.setOnClickListener(null);
        versionUpdateView = null;
        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;
    }
}
