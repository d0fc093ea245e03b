/*
 * Builds the deposit home screen: a portfolio summary at the top and a mixed list of header,
 * recommendation and deposit-card items below it. Each pull-to-refresh picks one of three requests
 * based on the current user: a VIP zip, a non-VIP zip, or the plain time-deposit list. List
 * results and errors come back through onDataLoaded and onError, the ViewCallback methods this
 * fragment gives to a RecyclerBinder bound to the view model; the portfolio comes back separately
 * through LiveData into bindPortfolio. Login, logout, binding and flag events only set
 * needsRefresh, and onResume turns that flag into a single refresh.
 */
package com.evdetec.finance.deposit.fragment;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.StatusToolbar;
import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.card.bean.DepositCardItem;
import com.cyvotix.business.deposit.bean.DepositProduct;
import com.evdetec.common.web.WebActivity;
import com.evdetec.common.widget.OffsetLinearLayoutManager;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.deposit.activity.TimeDepositActivity;
import com.evdetec.finance.deposit.bean.DepositAccountInfoBean;
import com.evdetec.finance.deposit.bean.DepositHeaderItem;
import com.evdetec.finance.deposit.bean.MyPortfolioBean;
import com.evdetec.finance.export.bean.BindingSuccessEvent;
import com.evdetec.finance.opendeposit.activity.NeoUltimaActivity;
import com.evdetec.finance.vip.bean.ProdRateBean;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.evdetec.login.export.event.LogoutEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.arch.mvvm.binding.RecyclerBinder;
import app.arch.mvvm.binding.ViewCallback;
import app.ui.click.ThrottledClickListener;
import app.ui.base.BaseStatusFragment;
import app.ui.widget.ScrollAlphaHelper;
import app.deposit.adapter.DepositMultiAdapter;
import finance.deposit.data.DepositCardCallback;
import finance.deposit.data.DepositCardItemListToken;
import finance.deposit.data.DepositCardItemListTypeToken;
import finance.deposit.data.DepositCardRepository;
import deposit.home.model.RecommendProductItem;
import finance.deposit.viewmodel.CardListCallback;
import finance.deposit.viewmodel.DepositCardViewModel;
import finance.deposit.viewmodel.ZipCardCallback;
import app.finance.base.FlagHolder;
import app.finance.base.MarkerBean;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.common.base.loading.LoadingHelper;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.refresh.recycler.ListRefreshHelper;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RecyclerSetup;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.url.ApiPaths;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Deposit home screen. What each refresh requests depends on the user's state: logged in, bound
 * CIF account, first deposit or not, and VIP asset. All other user taps arrive through onItemChildClick().
 */
@Route(path = "/finance/DepositFragment")
public class DepositFragment extends BaseStatusFragment implements ViewCallback, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.finance_deposit_title_id)
    public StatusToolbar mStatusToolbar;

    /**
     * Only one of mHeader and mStatusToolbar is shown at a time. onDataLoaded shows the toolbar
     * for logged-in users who are not on their first deposit, and the header for everyone else.
     */
    @BindView(R2.id.finance_header)
    public ViewGroup mHeader;

    /**
     * Created in onDataLoaded whenever the header is shown. Before each new load the previous
     * instance is reset to full opacity and its scroll listener is removed, so at most one
     * listener stays attached.
     */
    public ScrollAlphaHelper headerScroller;

    @BindView(R2.id.top_layout)
    public View mTopLayout;
    @BindView(R2.id.tv_portfolio_balance)
    public TextView mTvBalance;
    @BindView(R2.id.tv_return_yesterday)
    public TextView mTvEstInterest;
    @BindView(R2.id.iv_eyes)
    public ImageView mIvEyes;

    @BindView(R2.id.finance_refresh_layout)
    public AppSmartRefreshLayout mAppSmartRefreshLayout;
    @BindView(R2.id.finance_deposit_recycler)
    public RecyclerView mRecyclerView;

    public DepositMultiAdapter adapter;
    public DepositCardViewModel viewModel;

    public ListRefreshHelper<MultiItemEntity> pageHelper;

    /**
     * 是否需要登录/登出刷新
     */
    public boolean needsRefresh;
    /**
     * 余额是否隐藏
     */
    public boolean balanceHidden = false;
    /**
     * When true, scrollToDepositList runs after the next data load, or on resume if no refresh is
     * pending. It is cleared once a scroll has been posted.
     */
    public boolean pendingScroll;
    /**
     * Kept so onDestroyView can remove the posted scroll task before it runs.
     */
    public Runnable pendingScrollTask;

    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_deposit_layout;
    }

    @Override
    public void initViews(View view) {
        setPageInfo("400","Deposit_Home_Page");
        adapter = new DepositMultiAdapter(getLifecycle());
        // The view model is scoped to this fragment rather than its activity, so it is not shared
        // with other fragments.
        viewModel = new ViewModelProvider(this).get(DepositCardViewModel.class);

        mAppSmartRefreshLayout.setEnableLoadMore(false);
        // With the content disabled during a refresh, taps cannot reach items that are about to be
        // replaced.
        mAppSmartRefreshLayout.setDisableContentWhenRefresh(true);
        adapter.setOnItemChildClickListener(this);

        // set recycle
        RecyclerConfig config = new RecyclerConfig(mAppSmartRefreshLayout);
        config.recyclerView = mRecyclerView;
        config.layoutManager = new OffsetLinearLayoutManager(activity);
        SpaceItemDecoration.Builder builder = new SpaceItemDecoration.Builder();
        // Adds spacing per item. A RecommendProductItem gets a 4dp top gap unless a logged-in user
        // with user info has a VIP asset. A DepositCardItem in the last position gets a 28dp
        // bottom gap. For example, with 5 items, a card at position 4 gets the bottom gap and a
        // card at position 3 gets none. The lambda always returns true.
        builder.spaceProvider = (outRect, viewAdapterPosition, itemView) -> {
            MultiItemEntity item = (MultiItemEntity) adapter.getItem(viewAdapterPosition);
            if (item instanceof RecommendProductItem) {
                UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
                boolean hasVipAsset = AppUtils.getUserInfoService().isLoggedIn() && userInfo != null && userInfo.isHasVipAsset();
                if (!hasVipAsset) {
                    outRect.top = getResources().getDimensionPixelSize(R.dimen.dp_4);
                }
            }else if(item instanceof DepositCardItem && viewAdapterPosition==adapter.getItemCount()-1){
                outRect.bottom  = AppUtils.dp2px(activity,28.0F);
            }
            return true;
        };
        config.addDecoration(new SpaceItemDecoration(builder));
        RecyclerSetup setup = config.setAdapter(adapter);
        ListRefreshHelper helper = new ListRefreshHelper<>(setup);

        helper.setStatusView(statusView);
        helper.refreshCallback = new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                DepositCardViewModel model = DepositFragment.this.viewModel;
                // The zipped paths need all four checks: logged in, non-null user info, a bound
                // CIF account and not a first deposit. Failing any one of them falls through to
                // the plain list request at the bottom.
                if (AppUtils.getUserInfoService().isLoggedIn()) {
                    UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
                    if (userInfo != null && userInfo.isBindingCifAccount() && !userInfo.isFirstDeposit()) {
                        // VIP users combine portfolio, svip account and time-deposit list through
                        // zipAccountCardData. The non-VIP path below uses zipRateCardData, so the two
                        // paths parse the list with different type tokens.
                        if (userInfo.isHasVipAsset()) {
                            DepositCardRepository repository = model.repository;
                            ZipCardCallback callback = new ZipCardCallback(model, true);
                            // Observable.zip emits only after all three requests have emitted, and
                            // an error from any one of them ends the whole zip. The combined
                            // result goes to ZipCardCallback.
                            io.reactivex.Observable.zip(HttpClient.request("app/private/my-portfolio").asObservable(MyPortfolioBean.class),
                                    HttpClient.request("app/private/bank/svip/account").asObservable(AccountInfo.class),
                                    HttpClient.request("app/option/time-deposit/list").asObservable(new DepositCardItemListToken(repository).getType()),
                                    DepositCardRepository::zipAccountCardData).subscribe(callback);
                            // Returning here stops the plain list request below from also being
                            // sent.
                            return;
                        }
                        DepositCardRepository repository = model.repository;
                        ZipCardCallback callback = new ZipCardCallback(model, true);
                        io.reactivex.Observable portfolio = HttpClient.request("app/private/my-portfolio").asObservable(MyPortfolioBean.class);
                        RequestBuilder rateRequest = HttpClient.request("app/option/current-deposit/rate");
                        Integer prodType = 2;
                        // The rate request is sent with the prodType parameter set to 2.
                        rateRequest.params.put("prodType", prodType);
                        io.reactivex.Observable.zip(portfolio, rateRequest.asObservable(ProdRateBean.class),
                                HttpClient.request("app/option/time-deposit/list").asObservable(new DepositCardItemListTypeToken(repository).getType()),
                                DepositCardRepository::zipRateCardData).subscribe(callback);
                        return;
                    }
                }
                // Guests, users without a bound CIF account and first-deposit users load only the
                // time-deposit list. That list gets a fresh empty DepositHeaderItem, and
                // CardListCallback passes the result to the view model. The request is registered
                // with the repository's loader rather than subscribed here.
                DepositCardRepository repository = model.repository;
                CardListCallback callback = new CardListCallback(model);
                DepositHeaderItem headerItem = new DepositHeaderItem();
                BaseModel loader = repository.loader;
                DepositCardCallback cardCallback = new DepositCardCallback(repository, null, headerItem, false, callback);
                loader.addRequest(HttpClient.request("app/option/time-deposit/list").enqueue(cardCallback));
            }
        };
        pageHelper = helper;

        // The observer uses the fragment as its lifecycle owner, and a null portfolio hides the
        // top layout.
        viewModel.portfolioLiveData.observe(this, this::bindPortfolio);

        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = pageHelper;
        binder.bind(viewModel);

        // start auto refresh
        onLoad();
        pageHelper.autoRefresh(true);

        // The five subscriptions below do the same thing: they only set needsRefresh. Several
        // events arriving while the screen is in the background, such as a login and then a
        // binding, therefore cause just one refresh on the next onResume.
        RxRequest loginSubscription = RxBus.ofType(LoginSuccessEvent.class);
        loginSubscription.bindFragment(this);
        loginSubscription.subscribe((io.reactivex.functions.Consumer<LoginSuccessEvent>) value -> needsRefresh = true);
        RxRequest logoutSubscription = RxBus.ofType(LogoutEvent.class);
        logoutSubscription.bindFragment(this);
        logoutSubscription.subscribe((io.reactivex.functions.Consumer<LogoutEvent>) value -> needsRefresh = true);
        RxRequest bindingSubscription = RxBus.ofType(BindingSuccessEvent.class);
        bindingSubscription.bindFragment(this);
        bindingSubscription.subscribe((io.reactivex.functions.Consumer<BindingSuccessEvent>) value -> needsRefresh = true);
        RxRequest flagSubscription = RxBus.ofType(FlagHolder.class);
        flagSubscription.bindFragment(this);
        flagSubscription.subscribe((io.reactivex.functions.Consumer<FlagHolder>) value -> needsRefresh = true);
        RxRequest markerSubscription = RxBus.ofType(MarkerBean.class);
        markerSubscription.bindFragment(this);
        markerSubscription.subscribe((io.reactivex.functions.Consumer<MarkerBean>) value -> needsRefresh = true);
    }

    /**
     * Resets both click listeners on every call, so the eye toggle always formats the latest data
     * it was given. Amounts are masked as "******" whenever balanceHidden is true.
     */
    public final void bindPortfolio(MyPortfolioBean data) {
        if (data == null) {
            mTopLayout.setVisibility(View.GONE);
        } else {
            mTopLayout.setVisibility(View.VISIBLE);
            mTopLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    // The portfolio screen opens only for logged-in users; taps from anyone else
                    // do nothing.
                    if (AppUtils.getUserInfoService().isLoggedIn()) {
                        AppUtils.navigateToPortfolio(activity);
                    }
                }
            });
            if (balanceHidden) {
                mTvBalance.setText("******");
                mTvEstInterest.setText("******");
            } else {
                mTvBalance.setText(AppUtils.formatMoney(data.getTotalAsset()));
                mTvEstInterest.setText(AppUtils.formatMoney(data.getYesterdayEstimated()));
            }
            mIvEyes.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The assignment inside the condition flips balanceHidden first, then branches
                    // on the new value. For example, false becomes true, so the amounts are masked
                    // and the closed-eye icon is shown.
                    if (balanceHidden = !balanceHidden) {
                        mTvBalance.setText("******");
                        mTvEstInterest.setText("******");
                        mIvEyes.setImageResource(R.drawable.finance_icon_eyes_close);
                    } else {
                        mTvBalance.setText(AppUtils.formatMoney(data.getTotalAsset()));
                        mTvEstInterest.setText(AppUtils.formatMoney(data.getYesterdayEstimated()));
                        mIvEyes.setImageResource(R.drawable.finance_icon_eyes);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_login) {
            AppUtils.getLoginService().navigateToLogin(getContext());
        } else if (view.getId() == R.id.tv_add_account) {
            WebActivity.start(activity, ApiPaths.networkListUrl, "");
        } else if (view.getId() == R.id.business_details_id
                ||view.getId() ==R.id.finance_deposit_account_info) {
                // The item at this position must be a DepositAccountInfoBean; no null check is
                // made on this path.
                TimeDepositActivity.start(getContext(), (DepositAccountInfoBean) adapter.getItem(position));
        } else if (view.getId() == R.id.btn_deposit
                ||view.getId() == R.id.time_item_group_id) {
            Object item = adapter.getItem(position);
            if (item == null) return;

            // After the null check, the item must be a DepositCardItem, otherwise the cast throws
            // ClassCastException. It is used as a DepositProduct, both for the click event fields
            // and for the product id passed to NeoUltimaActivity.
            DepositProduct object = (DepositCardItem) item;
            //默认产品点击埋点
            EventBuilder<ClickEventBuilder> event = new ClickEventBuilder();
            event.withPageId(pageName);
            event.withPageName(pageParam);
            event.withElementId("400004");
            event.withElementName("点击Deposit Now");
            event.put("product_type_name",object.getCategoryName());
            event.put("product_name",object.getProdName());
            event.put("deposit_tenor",object.getTerm());
            event.track2();
            NeoUltimaActivity.start(getContext(), object.getProductId());
        } else if (view.getId() == R.id.tv_bind_account) {
            AppUtils.navigateToBindingAccount(getContext());
        }
    }

    /**
     * Searches the adapter in order and uses the first position with view type 3. If no such item
     * exists, nothing is posted and pendingScroll keeps its value. For example, with the target at
     * position 2 and a visible header 150px tall, the task calls scrollToPositionWithOffset(2,
     * 150).
     */
    public final void scrollToDepositList() {
        int offsetPosition = -1;
        // 滚动到第一个类型为 3 的条目，头部可见时要减去头部高度
        for (int position = 0; position < adapter.getItemCount(); ++position) {
            int type = adapter.getDefItemViewType(position);
            if (type == 3) {
                offsetPosition = position;
                break;
            }
        }
        if (offsetPosition >= 0) {
            final int finalOffsetPosition = offsetPosition;
            Runnable task = () -> {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int offset = mHeader.getVisibility() == View.VISIBLE ? mHeader.getHeight() : 0;
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(finalOffsetPosition, offset);
                }
            };
            // Posting delays the scroll until after the RecyclerView's current layout pass, so
            // items just handed to the adapter are in place. The task is also stored for
            // cancellation in onDestroyView.
            mRecyclerView.post(pendingScrollTask = task);
            pendingScroll = false;
        }
    }

    @Override
    public void onError(String message) {
        // Clears the old items first, so the status view replaces the list instead of showing next
        // to stale data.
        adapter.getData().clear();
        pageHelper.showStatus();
    }

    @Override
    public void onDataLoaded(Object data) {
        // The unchecked cast assumes every result is a List of MultiItemEntity.
        List<MultiItemEntity> items = (List<MultiItemEntity>) data;

        adapter.getData().clear();
        pageHelper.onLoadData(items);

        ScrollAlphaHelper scroller = this.headerScroller;
        if (scroller != null) {
            // 恢复头部的不透明度并停止监听滚动
            if (scroller.useViewAlpha) {
                scroller.targetView.setAlpha(1.0F);
            } else {
                scroller.targetView.getBackground().setAlpha(255);
            }
            scroller.recyclerView.removeOnScrollListener(scroller.scrollListener);
        }

        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        boolean isLogin = AppUtils.getUserInfoService().isLoggedIn() && userInfo != null;
        // Unlike the refresh callback, this check ignores CIF binding. A logged-in, unbound user
        // who is not on a first deposit therefore sees the toolbar while receiving the plain list.
        if (isLogin && !userInfo.isFirstDeposit()) {
            mHeader.setVisibility(View.GONE);
            mStatusToolbar.setVisibility(View.VISIBLE);
        } else {
            mHeader.setVisibility(View.VISIBLE);
            mStatusToolbar.setVisibility(View.GONE);

            // A new helper is attached each time the header is shown, because the previous one was
            // detached above.
            headerScroller = new ScrollAlphaHelper(mRecyclerView, mHeader, 80,
                    ContextCompat.getColor(activity, R.color.common_febd00), true);
            headerScroller.attach();
        }
        LoadingHelper.show(activity, false);

        // Scrolling after the data has been loaded means the target item can actually be found.
        if (pendingScroll) {
            scrollToDepositList();
        }
    }

    @Override
    public View getEmptyView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.finance_layout_deposit_status_loading, parent, false);
    }

    @Override
    public void onRetryClick(View view) {
        // Repeats the startup sequence: onLoad followed by an auto refresh.
        onLoad();
        pageHelper.autoRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        LoadingHelper.show(activity, false);
        // The flag is cleared before the refresh starts, so an event that arrives during the
        // refresh sets it again. Scrolling is tried here only when no refresh is pending, because
        // otherwise onDataLoaded handles it.
        if (needsRefresh) {
            needsRefresh = false;
            pageHelper.autoRefresh(false);
        } else if (pendingScroll) {
            scrollToDepositList();
        }
    }

    @Override
    public void onDestroyView() {
        // The posted task reads mRecyclerView and mHeader, which unbind() sets to null, so it is
        // removed before the view is torn down.
        Runnable task = pendingScrollTask;
        if (task != null) {
            mRecyclerView.removeCallbacks(task);
        }
        super.onDestroyView();
    }
}
