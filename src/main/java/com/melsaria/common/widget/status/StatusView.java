package com.melsaria.common.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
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
     * Shows the view of the status and hides the other status views.
     */
    public void showStatus(int status) {
        this.status = status;
        View target = getStatusView(status);
        if (target != null && target.getParent() != this) {
            if (target.getParent() instanceof ViewGroup) {
                ((ViewGroup) target.getParent()).removeView(target);
            }
            addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                child.setVisibility(VISIBLE);
            } else if (statusViews.indexOfValue(child) >= 0) {
                child.setVisibility(GONE);
            }
        }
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
