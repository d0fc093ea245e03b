package com.melsaria.common.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.status.StatusHolder;
import app.status.StatusViewProvider;

/**
 * Frame that shows one of the page content, loading, empty and error views at a time. The views
 * come from the StatusViewProvider, are asked for once on first use and are added as children.
 */
public class StatusView extends FrameLayout implements StatusHolder {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    public StatusViewProvider statusViewProvider;

    public final SparseArray<View> statusViews = new SparseArray<>();

    public int status = STATUS_CONTENT;

    public StatusView(Context context) {
        this(context, null, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Sets the provider and shows the current status (the content at first).
     */
    @Override
    public void setStatusViewProvider(StatusViewProvider provider) {
        statusViewProvider = provider;
        showStatus(status);
    }

    /**
     * @return the view for the status, asked from the provider the first time; null if it has none
     */
    public View getStatusView(int status) {
        View view = statusViews.get(status);
        if (view == null && statusViewProvider != null) {
            Context context = getContext();
            switch (status) {
                case STATUS_CONTENT:
                    view = statusViewProvider.getContentView(context, this);
                    break;
                case STATUS_LOADING:
                    view = statusViewProvider.getLoadingView(context, this);
                    break;
                case STATUS_EMPTY:
                    view = statusViewProvider.getEmptyView(context, this);
                    break;
                case STATUS_ERROR:
                    view = statusViewProvider.getErrorView(context, this);
                    break;
                default:
                    break;
            }
            if (view != null) {
                statusViews.put(status, view);
            }
        }
        return view;
    }

    /**
     * Shows the view of the status and hides the other status views. A status view that the page's own layout
     * holds (an empty view below the page's selectors) shows in its place, with the page around it.
     */
    public void showStatus(int status) {
        this.status = status;
        View target = getStatusView(status);
        View content = statusViews.get(STATUS_CONTENT);
        boolean inPage = target != null && content != null && target != content && holds(content, target);
        if (target != null && !inPage && target.getParent() != this) {
            if (target.getParent() instanceof ViewGroup) {
                ((ViewGroup) target.getParent()).removeView(target);
            }
            addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < statusViews.size(); i++) {
            View view = statusViews.valueAt(i);
            view.setVisibility(view == target || inPage && view == content ? VISIBLE : GONE);
        }
    }

    /** Whether the group holds the view, at any depth. */
    private static boolean holds(View group, View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    public void showContent() {
        showStatus(STATUS_CONTENT);
    }

    public void showLoading() {
        showStatus(STATUS_LOADING);
    }

    public void showEmpty() {
        showStatus(STATUS_EMPTY);
    }

    public void showError() {
        showStatus(STATUS_ERROR);
    }
}
