/*
 * Adds paged list loading to BaseAppActivity. initViews builds a LoadMoreHelper from the
 * subclass's RecyclerSetup, and the helper's page events are forwarded to onPageChanged and
 * onRefresh. Loaded PageResult lists are fed back into the helper, and retry and error handling go
 * through it too.
 */
package com.evdetec.common.base.activity;

import android.view.View;

import com.evdetec.common.bean.PageResult;

import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.arch.mvvm.binding.ViewCallback;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerSetup;
import app.refresh.recycler.RefreshHelper;

public abstract class BasePageActivity extends BaseAppActivity implements ViewCallback {

    public LoadMoreHelper pageHelper;

    @Override
    public void onBindPresenter(ToolbarStyle style) {

        // onPageReady is called only when the bound style is a ToolbarStyler.
        if (style instanceof ToolbarStyler) {
            ToolbarStyler s = (ToolbarStyler) style;
            onPageReady();
        }
    }

    public void onPageReady() {

    }

    @Override
    public void initViews(View layoutView) {
        // Replaces the BaseAppActivity hook; the helper is null when createRecyclerSetup returns
        // null, so each later call checks it.
        pageHelper = createPageHelper();
    }

    public int getPageSize() {
        return 10;
    }

    public abstract RecyclerSetup createRecyclerSetup();

    public LoadMoreHelper createPageHelper() {
        RecyclerSetup setup = createRecyclerSetup();
        if (setup != null) {
            RefreshHelper refreshHelper = setup.createLoadMore(getPageSize());
            refreshHelper.setStatusView(getStatusView());
            // The result is cast, so createLoadMore must return a LoadMoreHelper.
            LoadMoreHelper helper = (LoadMoreHelper) refreshHelper;
            helper.pageListener = new PageListener() {
                @Override
                public void onPageAdded(int page) {
                    onPageChanged(page);
                }

                @Override
                public void onPageReset(int page) {
                    onRefresh();
                }
            };
            return helper;
        }
        return null;
    }

    @Override
    public void onDataLoaded(Object data) {
        // The data must be a PageResult, or the cast throws.
        setPageData((PageResult) data);
    }

    public void setPageData(PageResult result) {
        if (pageHelper != null) {
            // A null result hands the helper a null list.
            pageHelper.onLoadData(result == null ? null : result.list);
        }
    }

    @Override
    public void onRetryClick(View view) {
        reloadPage();
    }

    public final void reloadPage() {
        if (pageHelper != null) {
            // A retry click refreshes through the helper.
            pageHelper.autoRefresh(true);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (pageHelper != null) {
            pageHelper.showStatus();
        }
    }

    public abstract void onPageChanged(int pageIndex);

    public abstract void onRefresh();

}
