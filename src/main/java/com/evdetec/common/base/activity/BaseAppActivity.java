/*
 * Base activity that ties toolbar styling, status-view retry, page-view analytics, keyboard
 * hiding, locale wrapping and lifecycle tracing together. initView binds ButterKnife, hands the
 * toolbar to its style and the status view to subclass hooks, then calls initViews. Begin and end
 * screen-view events follow onResume and onPause, are gated by sendEvents, and need both an event
 * category and a name. The event setters send a begin event at once when the screen is already
 * resumed. resultPending is raised when an activity is started for a result and cleared in onStop.
 */
package com.evdetec.common.base.activity;

import app.toast.ToastUtils;
import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;


import com.melsaria.common.base.activity.BaseActivity;
import com.melsaria.common.widget.StatusToolbar;
import com.cyvotix.commom.event.EventType;
import com.evdetec.common.widget.status.AppErrorView;
import com.evdetec.common.widget.status.AppStatusView;

import app.analytics.event.ScreenViewEventBuilder;
import app.init.ConfigAwareWrapper;
import app.ui.RetryListener;
import app.locale.LocaleManager;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.mvp.view.contract.ToastHandler;

import java.util.Map;

public abstract class BaseAppActivity<T extends ToolbarStyle> extends BaseActivity
        implements ToastHandler, RetryListener {

    /**
     * True from onResume until onPause; setSendEvents and setEventInfo read it to decide whether
     * to send a begin event at once.
     */
    public boolean resumed;
    /**
     * Set in startActivityForResult and reset in onStop.
     */
    public boolean resultPending;

    /**
     * Gates both the begin event in onResume and the end event in onPause; it defaults to on.
     */
    public boolean sendEvents = true;

    public Unbinder unbinder;

    public StatusToolbar toolbar2;

    /**
     * initView casts its style to ToolbarStyler whenever a toolbar exists, and initToolbar reads
     * customViewEnabled from it.
     */
    public ToolbarConfig<T> options;

    public String eventCategory;

    public String eventName;

    /**
     * Hook that receives the toolbar style after it is bound; it is called only when a toolbar
     * exists.
     */
    public void onBindPresenter(T style) {

    }

    @Override
    public void initToolbar() {
        // initialize toolbar
        super.initToolbar();

        if (options.customViewEnabled) {
            final ActionBar actionBar = getSupportActionBar();
            // The support action bar can be null, and then the custom-view flag is skipped.
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(true);
            }
        }
    }

    @Override
    public void initView(View layoutView) {
        unbinder = ButterKnife.bind(this);
        toolbar2 = toolbar;
        // With no toolbar, both the style binding and onBindPresenter are skipped.
        if (toolbar2 != null) {
            ((ToolbarStyler) options.style).bindToolbar(layoutView, toolbar2);
            onBindPresenter(options.style);
        }

        if (statusView != null && statusView.getView() != null) {
            // The retry listener and onStatusViewCreated apply only to an AppStatusView whose view
            // exists.
            if (statusView instanceof AppStatusView) {
                AppStatusView statusView = (AppStatusView) this.statusView;
                AppErrorView errorView = statusView.getAppErrorView();
                if (errorView != null) {
                    errorView.setRetryClickListener(this);
                }
                onStatusViewCreated(statusView);
            }
        }

        // Runs last, so subclasses see bound views, a styled toolbar and a wired status view.
        initViews(layoutView);
    }

    public void onStatusViewCreated(AppStatusView statusView) {

    }

    public abstract void initViews(View layoutView);

    public void configureOptions(ToolbarConfig<T> options) {
    }

    @Override
    public void onRetryClick(View view) {

    }

    public void setSendEvents(boolean sendEvents) {
        this.sendEvents = sendEvents;
        // Turning events back on while resumed sends a begin event at once; turning them off sends
        // nothing.
        if (this.resumed && this.sendEvents) {
            sendBeginEvent();
        }
    }

    /**
     * Extra parameters attached to begin and end events; none by default.
     */
    public Map<String, Object> getEventParams(){
        return null;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public String getEventName() {
        return eventName;
    }

    public final void sendBeginEvent() {
        // Nothing is sent unless both are non-empty; for example, a category with a null name
        // sends no event.
        if (!TextUtils.isEmpty(getEventCategory()) && !TextUtils.isEmpty(getEventName())) {
            new ScreenViewEventBuilder()
                    .withPageId(getEventCategory())
                    .withPageName(getEventName())
                    .withViewType(EventType.BEGIN)
                    .putAll(getEventParams())
                    .track2();
        }
    }

    /**
     * Sends one begin event for the given page, whatever this screen's own page info is.
     */
    public final void sendBeginEvent(String pageId, String pageName) {
        // Unlike the other overload, no event parameters are attached here.
        if (!TextUtils.isEmpty(pageId) && !TextUtils.isEmpty(pageName)) {
            new ScreenViewEventBuilder()
                    .withPageId(pageId)
                    .withPageName(pageName)
                    .withViewType(EventType.BEGIN)
                    .track2();
        }
    }

    public final void sendEndEvent() {
        // Same check as the begin event, so an end event goes out only if the page info is still
        // set at pause.
        if (!TextUtils.isEmpty(getEventCategory()) && !TextUtils.isEmpty(getEventName())) {
            new ScreenViewEventBuilder()
                    .withPageId(getEventCategory())
                    .withPageName(getEventName())
                    .withViewType(EventType.END)
                    .putAll(getEventParams())
                    .track2();
        }
    }
    public void setEventInfo(String category, String name) {
        this.eventCategory = category;
        this.eventName = name;
        // New page info while resumed sends a begin event for it at once; no end event is sent
        // here for the previous info.
        if (this.resumed && this.sendEvents) {
            sendBeginEvent();
        }
    }

    /**
     * Shows the page's loading state in its status view; the loaded data or an error replaces it.
     */
    public void showLoading() {
        onLoad();
    }

    /**
     * Ends the loading: the loading dialog closes and the page's content replaces its loading state.
     */
    public void hideLoading() {
        // The loading dialog is closed before onFinish runs.
        AppUtils.dismissLoadingDialog();
        onFinish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    public void showToast(int messageId) {
        // An id of 0 means no message, and nothing is shown.
        if (messageId != 0) {
            ToastUtils.show(getString(messageId));
        }
    }

    @Override
    public void attachBaseContext(final Context newBase) {
        // Gets the LocaleManager instance before the base context is wrapped in
        // ConfigAwareWrapper.
        LocaleManager.getInstance();
        super.attachBaseContext(new ConfigAwareWrapper(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_UP is examined; every event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With no focused view, or one not attached to a window, the touch is dispatched as
            // usual.
            if (getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null) {
                return super.dispatchTouchEvent(event);
            }
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            boolean hideInput = true;
            // The keyboard hides only for a focused EditText touched outside its bounds, which are
            // exclusive: with left 100 and width 200, right is 300, so a raw X of 300 counts as
            // outside.
            if (v instanceof EditText) {
                int[] location = {0, 0};
                v.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int bottom = v.getHeight() + top;
                int right = v.getWidth() + left;
                // a touch inside the focused input keeps the keyboard open
                if (event.getRawX() > left && event.getRawX() < right
                        && event.getRawY() > top && event.getRawY() < bottom) {
                    hideInput = false;
                }
            } else {
                // Focus on any other view leaves the keyboard as it is.
                hideInput = false;
            }
            if (hideInput) {
                AppUtils.hideKeyboard(v);//软键盘工具类
            }
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The locale is updated before super handles the new configuration.
        LocaleManager.getInstance().updateLocale(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // beginTrace and endTrace bracket each traced lifecycle step.
        AppContext.beginTrace(this, "onCreate", getClass());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().getDecorView();
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance();
        // ARouter injects this activity's fields before super.onCreate runs.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        AppContext.endTrace();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unbinder stays null if initView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onPause() {
        AppContext.beginTrace(this, "onPause", getClass());
        super.onPause();
        // resumed is cleared before the end event is sent.
        resumed = false;
        if (this.sendEvents) {
            sendEndEvent();
        }
        AppContext.endTrace();
    }

    @Override
    public void onResume() {
        AppContext.beginTrace(this, "onResume", getClass());
        super.onResume();
        resumed = true;
        if (this.sendEvents) {
            sendBeginEvent();
        }
        AppContext.endTrace();
    }

    @Override
    public void onStart() {
        AppContext.beginTrace(this, "onStart", getClass());
        super.onStart();
        AppContext.endTrace();
    }

    @Override
    public void onStop() {
        AppContext.beginTrace(this, "onStop", getClass());
        // An exception from super.onStop is reported instead of thrown, so resultPending is still
        // reset and the trace still ends.
        try {
            super.onStop();
        } catch (Throwable throwable) {
            ToastUtils.reportException(throwable);
        }
        resultPending = false;
        AppContext.endTrace();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The flag is raised before the launch is handed to super.
        resultPending = true;
        super.startActivityForResult(intent, requestCode, options);
    }

}
