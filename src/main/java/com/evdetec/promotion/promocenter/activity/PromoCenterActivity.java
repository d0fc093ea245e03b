/*
 * Shows a pull-to-refresh, load-more list of promotions fetched through PromoListViewModel, whose
 * list, error and empty LiveData each go to an observer built with this activity. initViews wires
 * things in a set order: the view model and observers first, then the adapter and its click
 * handling, then the recycler setup, and last autoRefresh, which starts loading through the page
 * listener. Tapping an item child opens that item's URL and records a click event. The back button
 * records its own event, and the retry view restarts loading.
 */
package com.evdetec.promotion.promocenter.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.promotion.R;
import com.evdetec.promotion.promocenter.bean.PromoCenterBean;

import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RefreshHelper;
import app.analytics.event.ClickEventBuilder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.adapter.ChildClickViewHolder;
import app.bank.common.net.AppUtils;
import app.promo.center.adapter.PromoCenterAdapter;
import app.promo.center.observer.PromoCenterEmptyObserver;
import app.promo.center.observer.PromoCenterErrorObserver;
import app.promo.center.observer.PromoCenterListObserver;
import app.promotion.activity.PromoListViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

@Route(path = "/promotion/PromoCenterActivity")
public final class PromoCenterActivity extends BaseAppActivity {
    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public PromoListViewModel viewModel;
    public BaseQuickAdapter<PromoCenterBean, ChildClickViewHolder> adapter;
    /**
     * Cast from the RefreshHelper built in initViews and also used by onRetryClick, so it is only
     * set once initViews has run.
     */
    public LoadMoreHelper<PromoCenterBean> pageLoadHelper;

    @Override
    public int getLayoutId() {
        return R.layout.promotion_activity_promo_center_layout;
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        // Only a null style skips the title; a non-null style that is not a ToolbarStyler fails
        // the cast with ClassCastException.
        ToolbarStyler styler = (ToolbarStyler) style;
        if (styler == null)
            return;

        styler.setTitleRes(R.string.promotion_activity_title);
    }

    @Override
    public void initViews(View contentView) {
        // Registers page id "501" and a page name for this screen; the click events below use the
        // inherited eventCategory and eventName as their page fields.
        setEventInfo("501", "Promotion_Center_Page");


        viewModel = new ViewModelProvider(this).get(PromoListViewModel.class);
        viewModel.promoList.observe(this, new PromoCenterListObserver<>(this));
        viewModel.errorLiveData.observe(this, new PromoCenterErrorObserver<>(this));
        viewModel.emptyLiveData.observe(this, new PromoCenterEmptyObserver<>(this));


        adapter = new PromoCenterAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Guards against a missing adapter or item so a stale position gives a null bean;
                // the URL and event fields are then null rather than throwing.
                PromoCenterBean promoBean = PromoCenterActivity.this.adapter == null ? null : PromoCenterActivity.this.adapter.getItem(position);
                String promoUrl = promoBean == null ? null : promoBean.getUrl();
                AppUtils.openUrl(PromoCenterActivity.this, promoUrl);


                // The click is tracked after the URL is opened, with element id "501001" and the
                // item's external name and link as extra fields.
                ClickEventBuilder eventBuilder = new ClickEventBuilder();
                eventBuilder.withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("501001")
                        .withElementName("singnal_promotion_click")
                        .put("ad_name", promoBean == null ? null : promoBean.getExternalName())
                        .put("ad_link", promoBean == null ? null : promoBean.getUrl())
                        .track2();

            }
        });

        RecyclerConfig configHelper = new RecyclerConfig(mRefreshLayout);
        configHelper.recyclerView = mRecyclerView;
        configHelper.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        configHelper.addDecoration(new SpacingDecoration());
        // Load-more helper with a page size of 10; the cast below assumes createLoadMore returns a
        // LoadMoreHelper.
        RefreshHelper refreshHelper = configHelper.setAdapter(adapter).createLoadMore(10);
        refreshHelper.setStatusView(statusView);
        pageLoadHelper = (LoadMoreHelper<PromoCenterBean>) refreshHelper;
        // Load-more asks for the given page, while a reset always reloads page 1 whatever number
        // it receives.
        pageLoadHelper.pageListener = new PageListener() {
            @Override
            public void onPageAdded(int pageNo) {
                viewModel.loadPromoList(pageNo);
            }

            @Override
            public void onPageReset(int pageNo) {
                viewModel.loadPromoList(1);
            }
        };
        // The first refresh starts only after the observers and page listener are in place, so the
        // reset reaches viewModel.loadPromoList(1).
        pageLoadHelper.autoRefresh(true);
    }

    @Override
    public void onBackPressed() {
        // The back click is tracked before super.onBackPressed closes the screen.
        ClickEventBuilder eventBuilder = new ClickEventBuilder();
        eventBuilder.withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("501002")
                .withElementName("back_button")
                .track2();

        super.onBackPressed();
    }

    @Override
    public void onRetryClick(View view) {
        // Retry runs the same refresh as the first load, starting again at page 1.
        pageLoadHelper.autoRefresh(true);
    }
}
