/*
 * Order matters in onViewCreated: views are bound first, then toolbarConfig may clear the
 * toolbar's navigation icon and title, then the toolbar is styled, then the status view's retry is
 * wired, and initViews runs last. ARouter injects route fields before the base onAttach runs.
 * onDestroyView unbinds the views and closes the loading dialog. Screen-view BEGIN and END events
 * follow onResume and onPause, guarded by trackEnabled and non-empty page fields.
 */
package app.ui.base;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.analytics.event.ScreenViewEventBuilder;
import app.base.ui.BaseFragment;
import app.mvp.view.IBaseView;
import app.ui.RetryListener;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melsaria.common.widget.StatusToolbar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvotix.commom.event.EventType;
import com.evdetec.common.widget.status.AppErrorView;
import com.evdetec.common.widget.status.AppStatusView;

import java.util.Map;

/**
 * Base fragment that binds views, sets up the toolbar and the status view and tracks page visits.
 */
@SuppressWarnings("unchecked")
public abstract class BaseStatusFragment extends BaseFragment implements RetryListener, IBaseView {
    /**
     * Taken from getActivity() in onAttach.
     */
    public Activity activity;
    public StatusToolbar statusToolbar;
    /**
     * Created in onViewCreated and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Must be non-null by onViewCreated. When a toolbar exists, its style is cast to ToolbarStyler
     * without a check.
     */
    public ToolbarConfig toolbarConfig;
    public String pageName, pageParam;
    public boolean trackEnabled = true;

    /**
     * Called only for an AppStatusView whose view is non-null. The default does nothing.
     */
    public void onStatusViewReady(AppStatusView statusView) {

    }

    @Override
    public void showToast(String text) {
        // Unlike the dialog base class, this passes empty or null text straight to ToastUtils.
        ToastUtils.show(text);
    }

    @Override
    public void onAttach(Context context) {
        // Route fields are injected before super.onAttach runs.
        ARouter.getInstance().inject(this);
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppUtils.dismissLoadingDialog();
    }

    public void hideLoading() {
        AppUtils.dismissLoadingDialog();
    }

    /**
     * Shows the app's loading dialog; onDestroyView closes it.
     */
    public void showLoading() {
        AppUtils.showLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (trackEnabled && !TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(pageParam)) {
            ScreenViewEventBuilder event = new ScreenViewEventBuilder();
            event.withPageId(pageName);
            event.withPageName(pageParam);
            event.withViewType(EventType.END);
            event.putAll(getEventParams());
            event.track2();
        }
    }

    /**
     * The values are Objects here, while the dialog base class uses Strings; the default null adds
     * no extras.
     */
    public Map<String, Object> getEventParams() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trackEnabled) {
            sendBeginEvent();
        }
    }

    /**
     * Runs last in onViewCreated, after views are bound and the toolbar and status view are set
     * up.
     */
    public abstract void initViews(View view);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(BaseStatusFragment.this, view);
        // With statusBarPadding set, the inner toolbar loses its navigation icon and title before
        // styling.
        if (toolbarConfig.statusBarPadding) {
            Toolbar androidToolbar = null;
            if (this.toolbar != null) {
                androidToolbar = this.toolbar.getToolbar();
            }
            if (androidToolbar != null) {
                if (androidToolbar.getNavigationIcon() != null) {
                    androidToolbar.setNavigationIcon(null);
                }
                androidToolbar.setTitle(null);
            }
        }
        // Copies the inherited toolbar, so statusToolbar stays null for pages without one.
        statusToolbar = toolbar;
        if (statusToolbar != null) {
            ((ToolbarStyler) toolbarConfig.style).bindToolbar(view, statusToolbar);
            // The style is applied only after bindToolbar has given it the toolbar views.
            applyToolbarStyle(toolbarConfig.style);
        }
        // The retry button calls this fragment's onRetryClick, which subclasses override.
        if (statusView != null && statusView.getView() != null) {
            if (statusView instanceof AppStatusView) {
                AppStatusView statusView = (AppStatusView) this.statusView;
                AppErrorView errorView = statusView.getAppErrorView();
                if (errorView != null) {
                    errorView.setRetryClickListener(this);
                }
                this.onStatusViewReady(statusView);
            }
        }
        initViews(view);
    }

    public void applyToolbarStyle(@NonNull ToolbarStyle style) {

    }

    @Override
    public void onRetryClick(View view) {

    }

    /**
     * Final and ignores trackEnabled; it sends BEGIN only when both page fields are non-empty.
     */
    public final void sendBeginEvent() {
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(pageParam)) {
            ScreenViewEventBuilder event = new ScreenViewEventBuilder();
            event.withPageId(pageName);
            event.withPageName(pageParam);
            event.withViewType(EventType.BEGIN);
            event.putAll(getEventParams());
            event.track2();
        }
    }

    public void setPageInfo(String pageName, String pageParam) {
        this.pageName = pageName;
        this.pageParam = pageParam;
        // A call made after onResume sends BEGIN at once; an earlier call leaves it to onResume.
        if (isResumed() && trackEnabled) {
            sendBeginEvent();
        }
    }

    /**
     * Hook that receives a toolbar config; the default does nothing.
     */
    public void onConfigChanged(ToolbarConfig config) {

    }
}
