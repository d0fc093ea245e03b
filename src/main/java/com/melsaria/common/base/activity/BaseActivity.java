/*
 * Base screen that builds every activity's view through one pipeline. onCreate registers the
 * activity with ActivityManager and, if getLayoutId is not 0, inflates that layout. Each
 * setContentView overload then calls wrapContentView, which reads the page's ToolbarConfig, sets
 * up a toolbar and a status holder around the content, and returns the wrapped root. After that
 * the overload installs the action bar and passes the wrapped root to initView. The PageCallback
 * methods switch the status holder between empty, loading, content and error.
 */
package com.melsaria.common.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import app.page.callback.PageCallback;
import app.ui.toolbar.ToolbarConfig;
import app.rx.bind.LifecycleObservers;
import app.base.common.util.PageUtils;
import app.status.StatusHolder;
import app.status.StatusViewProvider;
import app.toolbar.builder.ToolbarBuilder;
import app.ui.toolbar.ToolbarStyler;

import com.melsaria.common.widget.StatusToolbar;
import com.melsaria.common.widget.status.StatusView;
import com.evdetec.common.R;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.status.AppStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

public abstract class BaseActivity extends AppCompatActivity implements PageCallback, StatusViewProvider {
    /**
     * Created once in onCreate unless it has already been assigned.
     */
    public com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public StatusToolbar toolbar;
    public ToolbarConfig statusHelper;
    public StatusHolder statusView;
    public View contentView;

    /**
     * Receives the wrapped root, with the toolbar and status layers around the content, not the
     * raw layout view.
     */
    public abstract void initView(View rootView);

    public abstract int getLayoutId();

    /**
     * Does nothing when no StatusToolbar was set up. Otherwise it shows the title and the up
     * arrow, and onOptionsItemSelected turns a tap on that arrow into a back press.
     */
    public void initToolbar() {
        Toolbar actionBarToolbar = toolbar != null ? toolbar.getToolbar() : null;
        if (actionBarToolbar != null) {
            setSupportActionBar(actionBarToolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowTitleEnabled(true);
                supportActionBar.setDisplayShowCustomEnabled(false);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleProvider == null) {
            lifecycleProvider = new AndroidLifecycle(this);
        }
        ActivityManager.getInstance().pushActivity(this);
        // Returning 0 skips the automatic setContentView, so a subclass can call one of the
        // setContentView overloads itself later.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //管理界面的消失
        ActivityManager.getInstance().popActivity(this);
    }

    /**
     * The activity must also be a BaseAppActivity, or the cast below throws ClassCastException.
     */
    public final View wrapContentView(View contentView) {
        this.contentView = contentView;

        // the page options are kept on BaseAppActivity
        BaseAppActivity activity = (BaseAppActivity) this;
        if (activity.options == null) {
            activity.options = new ToolbarConfig<>(activity);
        }
        statusHelper = activity.options;
        // Lets the subclass change the config before the styler, toolbar and status view are
        // derived from it.
        activity.configureOptions(activity.options);
        ToolbarConfig builder = activity.options;
        // A styler is created only when status bar padding or the toolbar is on and none has been
        // set yet.
        if ((builder.statusBarPadding || builder.toolbarEnabled) && builder.style == null) {
            builder.style = new ToolbarStyler(activity, builder.titleMode);
        }

        if (builder.contentEnabled) {
            builder.content = new AppStatusView(activity);
            builder.contentEnabled = true;
        }

        if (statusHelper.toolbarEnabled) {
            // A toolbar already placed in the config is reused. Otherwise one is inflated from the
            // shared layout resource.
            if ((toolbar = statusHelper.toolbar) == null) {
                int toolbarLayout = R.layout.basetoolbar_layout;
                if (toolbarLayout != 0) {
                    toolbar = (StatusToolbar) LayoutInflater.from(this).inflate(toolbarLayout, null);
                    statusHelper.setToolbar(toolbar);
                } else {
                    toolbar = new StatusToolbar(this, null);
                    statusHelper.toolbar = toolbar;
                    statusHelper.toolbarEnabled = true;
                }
            }
        } else {
            // Without a toolbar, PageUtils applies its no-toolbar setup to the activity instead.
            PageUtils.applyWithoutToolbar(this);
        }

        if (statusHelper.contentEnabled) {
            if ((statusView = statusHelper.content) == null) {
                statusView = new StatusView(this, null, 0);
            }
            statusView.setStatusViewProvider(this);
        }

        // This runs even when contentEnabled is false, in which case statusView may still be null
        // here.
        statusHelper.setContent(statusView);

        return statusHelper.wrap(contentView);
    }

    @Override
    public void setContentView(View view) {
        // Wrapping has to come first because it assigns toolbar, which initToolbar needs after the
        // view is attached.
        View wrappedView = wrapContentView(view);
        super.setContentView(wrappedView);
        initToolbar();
        initView(wrappedView);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        View wrappedView = wrapContentView(view);
        super.setContentView(wrappedView, params);
        initToolbar();
        initView(wrappedView);
    }

    @Override
    public void setContentView(int layoutId) {
        // Inflates the layout without a parent and sends it through the View overload, so it gets
        // the same wrapping.
        setContentView(LayoutInflater.from(this).inflate(layoutId, null));
    }

    @Override
    public final View getContentView(Context context, ViewGroup parent) {
        return contentView;
    }

    @Override
    public View getLoadingView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public View getEmptyView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public View getErrorView(Context context, ViewGroup parent) {
        return null;
    }

    /**
     * Adds the disposable to the CompositeDisposable that LifecycleObservers holds for this
     * activity's Lifecycle.
     */
    public final void bindLifecycle(io.reactivex.disposables.Disposable disposable) {
        LifecycleObservers.getObserver(getLifecycle()).disposables.add(disposable);
    }

    /**
     * Each of the four callbacks fetches the holder through the overridable getStatusView if no
     * holder is set yet, then casts it to StatusView. onEnter shows the empty state, onLoad the
     * loading state, onFinish the content state and onCancel2 the error state.
     */
    @Override
    public void onEnter() {
        if (statusView == null) {
            statusView = getStatusView();
        }
        if (statusView != null) {
            ((StatusView) statusView).showEmpty();
        }
    }

    @Override
    public void onLoad() {
        if (statusView == null) {
            statusView = getStatusView();
        }
        if (statusView != null) {
            ((StatusView) statusView).showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (statusView == null) {
            statusView = getStatusView();
        }
        if (statusView != null) {
            ((StatusView) statusView).showContent();
        }
    }

    @Override
    public void onCancel2() {
        if (statusView == null) {
            statusView = getStatusView();
        }
        if (statusView != null) {
            ((StatusView) statusView).showError();
        }
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar's up arrow as a back press. The item is reported to Sensors Data on
        // both paths.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean res = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return res;
    }

    public StatusHolder getStatusView() {
        return statusView;
    }
}
