/*
 * Wraps the base status view's provider: setStatusViewProvider keeps the given provider as an
 * outer source and hands the base class defaultProvider, which builds, caches and returns the
 * error, empty, loading and content views. When a view is not cached, the outer provider is asked,
 * and the app's own AppErrorView, AppEmptyView or loading layout is used if it returns null. The
 * typed getters read the resulting views back from the base class.
 */
package com.evdetec.common.widget.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.common.widget.status.StatusView;
import com.evdetec.common.R;

import app.status.StatusViewProvider;

public class AppStatusView extends StatusView {

    public View loadingView = null;
    public View contentView;
    public AppErrorView errorView;
    public AppEmptyView emptyView;
    public StatusViewProvider statusViewProvider;

    // Asks the outer provider first and falls back to the app's own status views
    public StatusViewProvider defaultProvider = new StatusViewProvider() {
        @Override
        public View getErrorView(Context context, ViewGroup parent) {
            // A cached own error view wins, but a view from the outer provider is not stored, so
            // the outer provider is asked again on each call.
            View view = errorView;
            if (view == null) {
                view = statusViewProvider != null ? statusViewProvider.getErrorView(context, parent) : null;
                if (view == null) {
                    view = errorView = new AppErrorView(context);
                }
            }
            return view;
        }

        @Override
        public View getEmptyView(Context context, ViewGroup parent) {
            View view = emptyView;
            if (view == null) {
                view = statusViewProvider != null ? statusViewProvider.getEmptyView(context, parent) : null;
                if (view == null) {
                    view = emptyView = new AppEmptyView(context, null);
                }
            }
            return view;
        }

        @Override
        public View getLoadingView(Context context, ViewGroup parent) {
            if (loadingView == null) {
                if (statusViewProvider != null) {
                    loadingView = statusViewProvider.getLoadingView(context, parent);
                }
                if (loadingView == null) {
                    // Unlike the error and empty views, a loading view from the outer provider is
                    // cached too; inflating with attachToRoot false leaves adding it to the parent
                    // to the caller.
                    loadingView = LayoutInflater.from(context).
                            inflate(R.layout.common_status_loading_view, parent, false);
                }
            }
            return loadingView;
        }

        @Override
        public View getContentView(Context context, ViewGroup parent) {
            // The content view is the only child of this view when there is exactly one; otherwise
            // the outer provider's content view is taken and kept.
            if (null == contentView) {
                AppStatusView.this.initContentView();
            }
            if (null == contentView) {
                View view = statusViewProvider != null ? statusViewProvider.getContentView(context, parent) : null;
                if (view != null) {
                    contentView = view;
                }
            }
            return contentView;
        }
    };

    public AppStatusView(Context context) {
        super(context, null, 0);

        initContentView();
        initContentView();
        initContentView();
    }

    private void initContentView() {
        if (getChildCount() == 1) {
            contentView = getChildAt(0);
        }
    }

    public AppEmptyView getAppEmptyView() {
        View view = getStatusView(2);
        // Returns null whenever the base class holds some other kind of view here, for example one
        // supplied by the outer provider.
        return view instanceof AppEmptyView ? ((AppEmptyView) view) : null;
    }

    public AppErrorView getAppErrorView() {
        View view = getStatusView(3);
        return view instanceof AppErrorView ? ((AppErrorView) view) : null;
    }

    public View getAppLoadingView() {
        return defaultProvider.getLoadingView(getContext(), this);
    }

    @Override
    @Deprecated
    public final void setStatusViewProvider(StatusViewProvider provider) {
        statusViewProvider = provider;
        super.setStatusViewProvider(defaultProvider);
    }
}
