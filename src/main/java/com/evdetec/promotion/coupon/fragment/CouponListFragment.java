/*
 * Shows a paged list of coupons for one status string taken from the fragment arguments, with
 * pull-to-refresh and load-more. onCreateView copies the status before calling the base class, and
 * initViews then builds the adapter, footer, spacing and paging helper, binds the view model and
 * starts the first refresh. The helper's page listener sends page requests to the view model.
 * Results come back through onDataLoaded or onError, and both feed the same helper. The status
 * also picks the empty-state text.
 */
package com.evdetec.promotion.coupon.fragment;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.bean.PageResult;
import com.evdetec.common.widget.status.AppStatusView;
import com.evdetec.promotion.R;
import com.evdetec.promotion.coupon.bean.CouponBean;

import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.refresh.recycler.LoadMoreHelper;
import app.refresh.recycler.PageListener;
import app.refresh.recycler.RefreshHelper;
import app.refresh.recycler.RecyclerConfig;
import app.agreement.AgreementChecker;
import app.agreement.AgreementUrls;
import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;
import app.ui.base.BaseStatusFragment;
import promotion.coupon.adapter.CouponAdapter;
import f.i.g.a.viewmodel.CouponPageViewModel;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

public final class CouponListFragment extends BaseStatusFragment implements ViewCallback {
    /**
     * Passed both to createLoadMore and to every loadCouponPage call, so the helper and the
     * requests agree on how many items make a page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    /**
     * Stays null when there are no arguments or no "status" key; it goes to the adapter and to
     * every page request, and onStatusViewReady switches on it.
     */
    public String status;
    public TextView txtWhat;
    public CouponAdapter mAdapter;
    public CouponPageViewModel mViewModel;
    /**
     * Holds the same object initViews created as a RefreshHelper, so refresh, retry, data and
     * error handling all work on one paging state.
     */
    public LoadMoreHelper<CouponBean> mRefreshHelper;

    @Override
    public int getLayoutId() {
        return R.layout.promotion_fragment_coupon_list;
    }

    @Override
    public void initViews(View contentView) {
        mAdapter = new CouponAdapter(status);
        // Only taps on btn_use_now are handled; any other child click is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.btn_use_now == view.getId()) {
                new ClickEventBuilder()
                        .withPageId("510")
                        .withPageName("Neo_Coupon_Page")
                        .withElementId("510006")
                        .withElementName("see_details_button")
                        .track2();
                // The null check means no page opens when the adapter has no item for the tapped
                // position.
                CouponBean couponBean = mAdapter.getItem(position);
                if (couponBean != null) {
                    AppUtils.openUrl(activity, couponBean.getCouponUrl());
                }
            }
        });

        RecyclerConfig listHelper = new RecyclerConfig(mRefreshLayout);
        listHelper.recyclerView = mRecyclerView;
        RefreshHelper refreshHelper = listHelper.setAdapter(mAdapter).createLoadMore(PAGE_SIZE);
        refreshHelper.setStatusView(statusView);
        // The cast depends on createLoadMore returning a LoadMoreHelper; the page listener and
        // handleData need that type.
        LoadMoreHelper<CouponBean> loadMoreHelper = (LoadMoreHelper<CouponBean>) refreshHelper;
        // A reset always asks for page 1, whatever page number it is given, while a load-more
        // passes the helper's page number through unchanged.
        loadMoreHelper.pageListener = new PageListener() {
            @Override
            public void onPageReset(int page) {
                // mViewModel is only assigned further down in initViews, so these requests work
                // because the first autoRefresh runs after that assignment.
                mViewModel.loadCouponPage(status, 1, PAGE_SIZE);
            }

            @Override
            public void onPageAdded(int page) {
                mViewModel.loadCouponPage(status, page, PAGE_SIZE);
            }
        };
        mRefreshHelper = loadMoreHelper;

        // 底部添加“什么是优惠券？”的footer
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflating with the RecyclerView as parent but without attaching gives the footer proper
        // layout params while the adapter's footer layout becomes its parent.
        View footer = inflater.inflate(R.layout.promotion_item_footer_coupon, mRecyclerView, false);
        // replace the view at index 0 if the layout already holds one, otherwise add it vertically
        LinearLayout footerLayout = mAdapter.getFooterLayout();
        if (footerLayout != null && footerLayout.getChildCount() > 0) {
            mAdapter.getFooterLayout().removeViewAt(0);
            mAdapter.getFooterLayout().addView(footer, 0);
        } else {
            mAdapter.addFooterView(footer, 0, 1);
        }

        txtWhat = footer.findViewById(R.id.txt_what);
        // The string resource is parsed as HTML in compact mode, so any markup in it shows as
        // styled text.
        txtWhat.setText(HtmlCompat.fromHtml(getString(R.string.promotion_what_coupons),
                HtmlCompat.FROM_HTML_MODE_COMPACT));
        txtWhat.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId("510")
                        .withPageName("Neo_Coupon_Page")
                        .withElementId("510007")
                        .withElementName("what_is_neo_coupons ?_button")
                        .track2();
                // When the URL arrives it opens in the activity; shouldOverrideUrl returns
                // whatever AgreementChecker reports for this callback and URL.
                AgreementUrls.fetchUrl(7, new AgreementUrls.UrlCallback() {
                    @Override
                    public boolean shouldOverrideUrl(String url) {
                        return AgreementChecker.isIntercepted(this, url);
                    }

                    @Override
                    public void onSuccess(String url) {
                        AppUtils.openUrl(activity, url);
                    }
                });
            }
        });

        SpaceItemDecoration.Builder decorationBuilder = new SpaceItemDecoration.Builder();
        // Only position 0 returns true, and it gets a 6 dp top offset when outRect is given. Every
        // other position returns false and leaves outRect untouched.
        decorationBuilder.spaceProvider = (outRect, position, parent) -> {
            if (position == 0) {
                if (outRect != null) {
                    outRect.top = AppUtils.dp2px(activity, 6.0F);
                }
                return true;
            }
            return false;
        };
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(decorationBuilder));

        // Scoped to this fragment, so the model outlives configuration changes while the fragment
        // lives.
        mViewModel = new ViewModelProvider(this).get(CouponPageViewModel.class);
        // The binder delivers model results to this fragment as its ViewCallback, and it is given
        // the same paging helper.
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.bind(mViewModel);
        binder.refreshHelper = mRefreshHelper;

        // Starts the first load, which reaches onPageReset and so requests page 1; retry reuses
        // the same call.
        mRefreshHelper.autoRefresh(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key also gives null, so the fragment does not tell an absent status from
            // an empty bundle.
            status = args.getString("status", null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDataLoaded(Object pageData) {
        PageResult<CouponBean> page = (PageResult<CouponBean>) pageData;
        if (page != null) {
            // The last-page flag is currentPage == pages: page 3 of 3 gives true and stops
            // load-more, while page 2 of 3 gives false.
            mRefreshHelper.handleData(page.list, page.currentPage == page.pages);
        } else {
            // A null result still goes to the helper, so its loading state ends instead of
            // hanging.
            mRefreshHelper.onLoadData(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRetryClick(View view) {
        mRefreshHelper.autoRefresh(true);
    }

    @Override
    public void onError(String s) {
        // The error text is not shown; the helper only switches to its status view, from which
        // onRetryClick can refresh again.
        mRefreshHelper.showStatus();
    }

    @Override
    public void onStatusViewReady(AppStatusView statusView) {
        // Zero means no match, and the empty view keeps its default tip; A, B and C pick the
        // no-expired, no-available and no-used texts.
        int res = 0;
        switch (status) {
            case "A":
                res = R.string.promotion_coupon_no_expired;
                break;
            case "B":
                res = R.string.promotion_coupon_no_available;
                break;
            case "C":
                res = R.string.promotion_coupon_no_used;
                break;
        }
        if (res != 0) {
            statusView.getAppEmptyView().tipView.setText(res);
        }
    }

}
