/*
 * Shows the user's red-envelope records as a pull-to-refresh list loaded in pages of 10, with an
 * advert image as the empty state and analytics events. initViews wires a LoadMoreHelper whose
 * PageListener asks the RedEnvelopeListPresenter for pages. The activity is given to a
 * RecyclerBinder as its ViewCallback, and results come back through onDataLoaded and onError into
 * that same helper. The advert arrives separately through advertLiveData and is kept so that a
 * click on the empty-state image can open its target URL.
 */
package com.evdetec.promotion.redenvelope.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.bean.PageResult;
import com.evdetec.promotion.R;
import com.evdetec.promotion.R2;
import com.hss01248.image.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.bank.common.net.AppUtils;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ExposureEventBuilder;

import app.redenvelope.adapter.RedEnvelopeRecordAdapter;
import app.promotion.redenvelope.RedEnvelopeListPresenter;

import app.common.CommonUtils;

public class RedEnvelopeRecordActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R2.id.cl_root)
    public ViewGroup mRoot;
    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.layout_empty)
    public ViewGroup mEmptyView;
    @BindView(R2.id.iv_jump)
    public ImageView mIvEmpty;
    @BindView(R2.id.tv_empty)
    public TextView mTvEmptyView;

    /**
     * All four fields are filled in initViews; advert stays null until advertLiveData delivers a
     * non-null value.
     */
    public RedEnvelopeRecordAdapter adapter;
    public RedEnvelopeListPresenter viewModel;
    public LoadMoreHelper pageLoader;
    public AdvertBean advert;

    public static void start(Context context) {
        CommonUtils.startActivity(context, RedEnvelopeRecordActivity.class);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.promotion_red_envelope_record);
    }

    /**
     * The order matters: the PageListener reads the viewModel field only when a page is requested,
     * so autoRefresh must run after viewModel is assigned further down, or the first load would
     * hit a null presenter.
     */
    @Override
    public void initViews(View rootView) {
        // 埋点信息
        setEventInfo("551", "reward_history");

        mTvEmptyView.setText(R.string.promotion_red_envelope_record_empty);

        // The adapter starts without data; each page is fed in later through pageLoader.
        adapter = new RedEnvelopeRecordAdapter(null);
        mRefreshLayout.setEnableLoadMore(false);
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        // On SmartRefreshLayout this blocks touches on the list content while a refresh is
        // running.
        refreshLayout.setDisableContentWhenRefresh(true);
        RecyclerConfig refreshHelper = new RecyclerConfig(refreshLayout);
        refreshHelper.recyclerView = mRecyclerView;
        refreshHelper.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The page size of 10 given here must match the size passed to loadPage in the listener
        // below.
        LoadMoreHelper config = refreshHelper.setAdapter(adapter).createLoadMore(10);
        config.setStatusView(statusView);
        LoadMoreHelper loader = (LoadMoreHelper) config;
        loader.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int pageIndex) {
                // Page indexes come from the helper, and every request uses a page size of 10.
                viewModel.loadPage(pageIndex, 10);
            }

            @Override
            public void onPageReset(int pageSize) {
                // The pageSize argument is ignored: a reset always reloads page 1 with 10 items.
                viewModel.loadPage(1, 10);
            }
        };
        pageLoader = loader;

        viewModel = new ViewModelProvider(this).get(RedEnvelopeListPresenter.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        // The binder gets the page helper so that its callbacks can drive the list.
        binder.refreshHelper = pageLoader;
        binder.bind(viewModel);

        // 广告曝光
        ExposureEventBuilder exposure = new ExposureEventBuilder();
        exposure.withPageId("551");
        exposure.withPageName("reward_history");
        exposure.withElementId("551001");
        exposure.withElementName("empty_banner");
        // The exposure event is tied to the activity lifecycle and the empty-state image, using
        // the same page id and name as setEventInfo above.
        exposure.watch(getLifecycle(), mIvEmpty);
        viewModel.advertLiveData.observe(this, this::onAdvertLoaded);

        pageLoader.autoRefresh(true);
    }

    /**
     * A null advert leaves the image as it was and clears the stored advert, so a later click only
     * records the click event.
     */
    public final void onAdvertLoaded(AdvertBean advert) {
        this.advert = advert;
        if (advert != null) {
            ImageLoader.with(this)
                    .url(advert.imgUrl)
                    .into(mIvEmpty);
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        PageResult page = (PageResult) data;
        // A null result is passed as null to onLoadData, not to handleData.
        if (page == null) {
            pageLoader.onLoadData(null);
        } else {
            // The second argument marks the last page: with currentPage 3 and pages 3 it is true,
            // so no further page is requested.
            pageLoader.handleData(page.list, page.currentPage == page.pages);
        }

        if (page != null && page.currentPage == 1) {
            int count = page.list == null ? 0 : page.list.size();
        }
    }

    @Override
    public View getEmptyView(Context context, ViewGroup container) {
        // Both arguments are ignored, and the same bound layout_empty view is returned every time.
        return mEmptyView;
    }

    @Override
    public void onError(String msg) {
        // The message is not shown; the helper's status view is displayed instead.
        pageLoader.showStatus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.promotion_activity_redenvelope_record;
    }

    @OnClick(R2.id.iv_jump)
    void goInviteFriends() {
        //广告点击
        ClickEventBuilder click = new ClickEventBuilder();
        // The page id comes from getEventCategory, not from the literal used in initViews.
        click.withPageId(getEventCategory());
        CommonUtils.trackClick(click, getEventName(), "551002", "click");
        // Until an advert has loaded, a click is tracked but nothing is opened.
        if (advert != null) {
            AppUtils.openUrl(this, advert.targetUrl);
        }
    }

}
