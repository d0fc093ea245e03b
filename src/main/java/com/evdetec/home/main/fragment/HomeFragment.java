/*
 * Drives the home screen: a pull-to-refresh list whose sections are fetched in parallel and
 * combined, plus a greeting and bottom guide banners chosen by login and account state. initViews
 * uses the bound views at once, so binding must already be done; it wires click listeners, the
 * view model, event-bus subscriptions and a push listener, then calls loadHomeData. loadHomeData
 * zips four to six requests depending on login and binding, and the combined list arrives in
 * onDataLoaded, which picks the guide before handing the list to the refresh helper. Bus events
 * and push messages only set the needsRefresh and needsInviteRefresh flags, which onResume
 * consumes.
 */
package com.evdetec.home.main.fragment;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsaria.common.widget.StatusToolbar;
import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import app.http.HttpClient;
import app.push.AppMessage;
import app.push.MessageListener;
import app.push.PushManager;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.refresh.recycler.ListRefreshHelper;
import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RecyclerSetup;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.base.util.statusbar.StatusBarUtils;
import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.cyvotix.business.portfolio.bean.PortfolioInfo;
import personal.navigator.NavigatorHolder;
import com.evdetec.common.pop.PopManager;
import app.ui.widget.ScrollAlphaHelper;
import app.storage.MmkvStore;
import app.ui.toolbar.ToolbarConfig;
import app.ui.base.BaseStatusFragment;
import com.evdetec.common.widget.OffsetLinearLayoutManager;
import app.finance.base.FlagHolder;
import app.finance.base.MarkerBean;
import com.evdetec.finance.export.bean.BindingSuccessEvent;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.finance.export.bean.TransferEvent;
import com.evdetec.home.R;
import app.home.adapter.HomeAdapter;
import app.home.click.AccountClickListener;
import app.home.click.BindingAccountClickListener;
import app.home.click.GestureCloseClickListener;
import app.home.click.GestureLockClickListener;
import app.home.click.LogoutDialogListener;
import app.home.click.MessageClickListener;
import app.home.click.OpenAccountClickListener;
import app.home.click.OpenAccountStatusClickListener;
import app.home.click.StringObserver;
import app.home.data.HomeListSubscriber;
import app.home.data.HomeRepository;
import app.home.viewmodel.AdvertListener;
import app.home.viewmodel.AdvertPopListener;
import app.home.viewmodel.HomeCallbackImpl;
import app.home.viewmodel.HomeViewModel;
import com.evdetec.home.main.bean.AboutItem;
import com.evdetec.home.main.bean.NoticeInfo;
import com.evdetec.home.main.bean.RecommendProducts;
import com.evdetec.home.main.dialog.AdDialog;
import com.evdetec.home.message.bean.ReadEvent;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.evdetec.login.export.event.LogoutEvent;
import com.evdetec.login.export.event.UserInfoEvent;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.widget.dialog.SimpleDialog;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Function6;

import java.util.List;

public class HomeFragment extends BaseStatusFragment implements ViewCallback {
    /**
     * Store key read in loadHomeData as a millisecond timestamp; 0 or a time on a different day
     * lets the pop-up advert be requested.
     */
    private static final String AD_POP_TIME = "ad_pop_time";
    @BindView(R.id.status_toolbar)
    public StatusToolbar mStatusToolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.iv_message)
    public ImageView msgIcon;
    @BindView(R.id.iv_scan)
    public ImageView scanIcon;
    @BindView(R.id.red_view)
    public View redView;
    @BindView(R.id.txt_say_hi)
    public TextView txtSayHi;
    @BindView(R.id.refresh_layout)
    public AppSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.gesture_layout)
    public View gestureLayout;
    @BindView(R.id.ll_gesture)
    public View gestureGuide;
    @BindView(R.id.iv_close)
    public View closeView;
    @BindView(R.id.ll_guide)
    public View guideLayout;
    @BindView(R.id.tv_label)
    public TextView guideLabel;
    @BindView(R.id.tv_bind)
    public TextView guideBind;
    @BindView(R.id.tv_guide)
    public TextView guideTip;
    @BindView(R.id.ll_open)
    public View guideOpen;
    @BindView(R.id.tv_open)
    public TextView openTip;

    /**
     * Set by a ReadEvent; onResume clears it only when no full refresh is pending.
     */
    public boolean hasReadUpdate;
    /**
     * Set by a TransferEvent whose status is not 2, or by an enabled FlagHolder; onResume clears
     * it and re-requests the banner-invite advert.
     */
    public boolean needsInviteRefresh;
    /**
     * Set by login, logout, transfer, binding, check-user, marker and flag events, and by push
     * messages while hidden; onResume clears it and triggers one auto-refresh.
     */
    public boolean needsRefresh;

    /**
     * Main-thread handler for the delayed resetRefresh; onDestroyView drops all its pending
     * callbacks.
     */
    public Handler handler;
    public Disposable resumeDisposable;
    /**
     * Refresh helper shared with the RecyclerBinder; its refresh callback calls loadHomeData.
     */
    public ListRefreshHelper<MultiItemEntity> listController;
    public HomeViewModel viewModel;
    public HomeAdapter adapter;
    /**
     * Service number handed to the open-account page from the account card; null when none is known.
     */
    public String accountNo;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initViews(View parentView) {
        setPageInfo("100", "Home_Page");
        handler = new Handler(Looper.getMainLooper());
        adapter = new HomeAdapter(getLifecycle());
        // The list is a single page, so only pull-to-refresh is enabled, and content is not
        // interactive while a refresh runs.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        RecyclerConfig recyclerConfig = new RecyclerConfig(mRefreshLayout);
        recyclerConfig.recyclerView = mRecyclerView;
        SpaceItemDecoration.Builder options = new SpaceItemDecoration.Builder();
        // Leave room below the last item for whichever bottom guide is showing
        options.spaceProvider = (outRect, childPos, view) -> {
            // Only the last child gets an extra bottom inset, equal to the height of the first
            // visible of guideLayout, guideOpen, then gestureLayout (measured through
            // gestureGuide); e.g. with 10 items and guideOpen visible at 120px high, position 9
            // gets bottom = 120.
            int last = adapter.getItemCount() - 1;
            if (childPos == last) {
                if (guideLayout.getVisibility()
                        == View.VISIBLE) {
                    outRect.bottom = guideLayout.getHeight();
                } else if (guideOpen.getVisibility()
                        == View.VISIBLE) {
                    outRect.bottom = guideOpen.getHeight();
                } else if (gestureLayout.getVisibility()
                        == View.VISIBLE) {
                    outRect.bottom = gestureGuide.getHeight();
                }
            }
            return true;
        };
        recyclerConfig.addDecoration(new SpaceItemDecoration(options));
        recyclerConfig.layoutManager = new OffsetLinearLayoutManager(activity);
        RecyclerSetup recyclerSetup = recyclerConfig.setAdapter(adapter);
        ListRefreshHelper<MultiItemEntity> refreshHelper = new ListRefreshHelper<>(recyclerSetup);
        refreshHelper.setStatusView(statusView);
        // The refresh index is ignored; every refresh reloads all sections through loadHomeData.
        refreshHelper.refreshCallback = index -> loadHomeData();
        listController = refreshHelper;
        new ScrollAlphaHelper(mRecyclerView, mStatusToolbar,
                ContextCompat.getColor(activity, R.color.common_febd00))
                .attach();

        msgIcon.setOnClickListener(new MessageClickListener(this));
        scanIcon.setOnClickListener(new AccountClickListener(this));
        guideBind.setOnClickListener(new BindingAccountClickListener(this));
        guideTip.setOnClickListener(new OpenAccountClickListener(this));
        guideOpen.setOnClickListener(new OpenAccountStatusClickListener(this));
        closeView.setOnClickListener(new GestureCloseClickListener(this));
        gestureGuide.setOnClickListener(new GestureLockClickListener(this));

        // Scoped to this fragment through ViewModelProvider, so the same view model and its
        // repository survive configuration changes.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        RecyclerBinder binder = new RecyclerBinder(this);
        binder.refreshHelper = listController;
        binder.bind(viewModel);
        // The red dot shows only for a positive count; null or zero hides it.
        viewModel.countData.observe(this, integer -> {
            if (null != integer && integer > 0) {
                redView.setVisibility(View.VISIBLE);
            } else {
                redView.setVisibility(View.GONE);
            }
        });
        viewModel.errorMessage.observe(this, new StringObserver(this));
        // A pop-up advert is queued in PopManager only when it is non-null, has a non-empty image
        // URL and the fragment still has an activity.
        viewModel.advertData.observe(this, advertBean -> {
            if (advertBean != null) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                if (null == activity) {
                    return;
                }
                if (!TextUtils.isEmpty(advertBean.imgUrl)) {
                    AdDialog dialog = AdDialog.newInstance(activity.getSupportFragmentManager(), advertBean);
                     PopManager
                             .getInstance(activity)
                             .enqueue(dialog);
                }
            }
        });
        // First load happens at view creation; later loads come from refresh callbacks.
        loadHomeData();
        // Subscriptions are tied to this fragment with bindFragment. Apart from UserInfoEvent,
        // which updates the greeting at once, every handler below only sets flags that onResume
        // acts on.
        RxRequest userInfoRequest = RxBus.ofType(UserInfoEvent.class);
        userInfoRequest.bindFragment(this);
        userInfoRequest.subscribe((Consumer<UserInfoEvent>) event ->
                updateGreeting(event.userInfo));
        RxRequest loginRequest = RxBus.ofType(LoginSuccessEvent.class);
        loginRequest.bindFragment(this);
        loginRequest.subscribe((Consumer<LoginSuccessEvent>) event ->
                needsRefresh = true);
        RxRequest logoutRequest = RxBus.ofType(LogoutEvent.class);
        logoutRequest.bindFragment(this);
        logoutRequest.subscribe((Consumer<LogoutEvent>) event ->
                needsRefresh = true);
        RxRequest readRequest = RxBus.ofType(ReadEvent.class);
        readRequest.bindFragment(this);
        readRequest.subscribe((Consumer<ReadEvent>) event ->
                hasReadUpdate = true);
        RxRequest transferRequest = RxBus.ofType(TransferEvent.class);
        transferRequest.bindFragment(this);
        // Any transfer refreshes the list; a status other than 2 also refreshes the invite banner.
        transferRequest.subscribe((Consumer<TransferEvent>) event -> {
            needsRefresh = true;
            if (2 != event.status) {
                needsInviteRefresh = true;
            }
        });
        RxRequest bindingRequest = RxBus.ofType(BindingSuccessEvent.class);
        bindingRequest.bindFragment(this);
        bindingRequest.subscribe((Consumer<BindingSuccessEvent>) event -> {
            needsRefresh = true;
        });
        RxRequest flagRequest = RxBus.ofType(FlagHolder.class);
        flagRequest.bindFragment(this);
        flagRequest.subscribe((Consumer<FlagHolder>) this::onFlagEvent);
        RxRequest checkUserRequest = RxBus.ofType(CheckUserEvent.class);
        checkUserRequest.bindFragment(this);
        checkUserRequest.subscribe((Consumer<CheckUserEvent>) event -> {
            needsRefresh = true;
        });
        RxRequest markerRequest = RxBus.ofType(MarkerBean.class);
        markerRequest.bindFragment(this);
        markerRequest.subscribe((Consumer<MarkerBean>) marker -> {
            needsRefresh = true;
        });
        // Added here and removed in onDestroyView, so each view creation registers the listener
        // once.
        PushManager pushManager = PushManager.getInstance();
        if (eventObserver != null) {
            pushManager.listeners.add(eventObserver);
        }
    }

    /**
     * Push messages that arrive while the fragment is hidden mark the list stale; messages while
     * visible change nothing here.
     */
    public MessageListener<AppMessage> eventObserver = new MessageListener<AppMessage>() {
        @Override
        public void onMessage(AppMessage message) {
            if (isHidden()) {
                needsRefresh = true;
            }
        }
    };


    @Override
    public void onDestroyView() {
        // Removed before super so no push callback reaches a destroyed view.
        PushManager.getInstance().listeners.remove(eventObserver);
        if (null != handler) {
            // A null token removes every pending callback and message, including the delayed
            // resetRefresh.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setLightStatusBar(activity, false);
        // A pending refresh takes priority over a read update; each flag is cleared when consumed,
        // so one event causes at most one refresh.
        if (needsRefresh) {
            needsRefresh = false;
            listController.autoRefresh(false);
        } else if (hasReadUpdate) {
            hasReadUpdate = false;
        }
        // Independent of needsRefresh: the invite banner is requested even when the whole list is
        // also being refreshed.
        if (needsInviteRefresh) {
            needsInviteRefresh = false;
            viewModel.repository.requestAdvert("banner-invite", new AdvertListener(viewModel));
        }
        if (null != resumeDisposable) {
            resumeDisposable.dispose();
            resumeDisposable = null;
        }
    }

    /**
     * Builds the request set from login and binding state and zips it, so the combined list is
     * built only after every source emits. Logged in and bound uses six sources including
     * portfolio and account; logged in but not bound uses five without portfolio; logged out uses
     * four without either. Because zip ends on the first error, one failing source fails the whole
     * load.
     */
    public final void loadHomeData() {
        boolean isLogin = AppUtils.getUserInfoService().isLoggedIn();
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // userInfo may be null even when logged in; the user then counts as not bound.
        boolean isBinding = userInfo != null && userInfo.isBindingCifAccount();
        HomeRepository repository = viewModel.repository;
        HomeRepository.HomeCallback callback = new HomeCallbackImpl(viewModel);
        Observable observable;
        if (isLogin) {
            if (isBinding) {
                Observable<BaseEntity<List<AdvertBean>>> advertSource = repository.getBannerAds();
                Observable<BaseEntity<NoticeInfo>> noticeSource = repository.getNotice();
                Observable portfolioSource = HttpClient.request("app/private/my-portfolio").asObservable(PortfolioInfo.class);
                Observable accountSource = HttpClient.request("app/private/bank/svip/account").asObservable(AccountInfo.class);
                Observable<BaseEntity<RecommendProducts>> productSource = repository.getRecommendProducts();
                Observable<BaseEntity<AboutItem>> aboutSource = repository.getAboutUs();
                observable = Observable.zip(advertSource, noticeSource, portfolioSource, accountSource, productSource, aboutSource,
                        (Function6<BaseEntity, BaseEntity, BaseEntity, BaseEntity, BaseEntity, BaseEntity, List>)
                                (advert, notice, portfolio, account, products, about) -> repository.combineAll(callback,
                                        advert, notice, portfolio, account, products, about));
            } else {
                Observable<BaseEntity<List<AdvertBean>>> advertSource = repository.getBannerAds();
                Observable<BaseEntity<NoticeInfo>> noticeSource = repository.getNotice();
                Observable accountSource = HttpClient.request("app/private/bank/svip/account").asObservable(AccountInfo.class);
                Observable<BaseEntity<RecommendProducts>> productSource = repository.getRecommendProducts();
                Observable<BaseEntity<AboutItem>> aboutSource = repository.getAboutUs();
                observable = Observable.zip(advertSource, noticeSource, accountSource, productSource, aboutSource,
                        (Function5<BaseEntity, BaseEntity, BaseEntity, BaseEntity, BaseEntity, List>)
                                (advert, notice, account, products, about) -> repository.combineWithoutPortfolio(callback,
                                        advert, notice, account, products, about));
            }
        } else {
            observable = Observable.zip(repository.getBannerAds(), repository.getNotice(), repository.getRecommendProducts(), repository.getAboutUs(),
                    (advert, notice, products, about) -> repository.combineWithoutPortfolioOrAccount(callback, advert, notice, products, about));
        }
        // The subscriber gets the same callback object used by the combine functions, and is
        // registered with the repository after subscribing.
        HomeListSubscriber subscriber = new HomeListSubscriber(repository, callback);
        observable.subscribe(subscriber);
        repository.addRequest(subscriber);
        if (AppUtils.getUserInfoService().isLoggedIn()) {
            long time = MmkvStore.getLong(AD_POP_TIME, 0L);
            // The pop-up advert is requested at most once per day
            if (0 == time || !AppUtils.isSameDay(time, System.currentTimeMillis())) {
                AdvertPopListener popListener = new AdvertPopListener(viewModel);
                repository.addRequest(HttpClient.request("app/option/ad/index/pop").enqueue(popListener));
            }
        }
    }

    /**
     * Receives the combined list, decides the bottom guide and greeting, then replaces the adapter
     * data and schedules resetRefresh 500 ms later. Logged in and bound shows at most the gesture
     * guide and a personal greeting; logged out shows the register/login guide; status 40, 31 or
     * 32 shows the open strip with the verify text; a negative status shows it with the failed
     * text; any other status shows the open-account guide with a bind link.
     */
    @Override
    public void onDataLoaded(Object data) {
        List list = (List) data;
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // Login counts only with a non-null userInfo, so the branches below can call userInfo
        // methods without another null check.
        boolean isLogin = null != userInfo && AppUtils.getUserInfoService().isLoggedIn();
        // Hidden first and re-shown only in the bound branch.
        gestureLayout.setVisibility(View.GONE);
        if (isLogin && userInfo.isBindingCifAccount()) {
            guideLayout.setVisibility(View.GONE);
            guideOpen.setVisibility(View.GONE);
            // Gesture guide only for logged-in users who have not enabled, set up or dismissed it
            UserInfo gestureUser = AppUtils.getUserInfoService().getUserInfo();
            // Per-user flags are keyed by uid; for uid u the keys are u_setting and u_close, and
            // either being true hides the guide.
            boolean showGesture = gestureUser != null
                    && AppUtils.getUserInfoService().isLoggedIn()
                    && !gestureUser.isEnableGesture()
                    && !MmkvStore.getBool(gestureUser.getUid() + "_setting", false)
                    && !MmkvStore.getBool(gestureUser.getUid() + "_close", false);
            int visibility = showGesture ? View.VISIBLE : View.GONE;
            gestureLayout.setVisibility(visibility);
            updateGreeting(userInfo);
        } else {
            if (!isLogin) {
                guideOpen.setVisibility(View.GONE);
                guideLayout.setVisibility(View.VISIBLE);

                guideBind.setVisibility(View.GONE);
                guideLabel.setText(R.string.home_register_tip);
                guideTip.setText(R.string.business_login_register);
                // Clears any arrow drawable left from the unbound-account state, since the same
                // TextView is reused.
                guideTip.setCompoundDrawables(null, null, null, null);
            } else if (40 == userInfo.getStatus()
                    || 31 == userInfo.getStatus()
                    || 32 == userInfo.getStatus()) {
                guideLayout.setVisibility(View.GONE);
                guideOpen.setVisibility(View.VISIBLE);
                openTip.setText(getString(R.string.home_open_verify));
            } else {
                if (userInfo.getStatus() < 0) {
                    guideLayout.setVisibility(View.GONE);
                    guideOpen.setVisibility(View.VISIBLE);
                    openTip.setText(getString(R.string.home_open_failed));
                } else {
                    guideOpen.setVisibility(View.GONE);
                    guideLayout.setVisibility(View.VISIBLE);

                    guideBind.setVisibility(View.VISIBLE);
                    guideBind.setText(HtmlCompat
                            .fromHtml(getString(R.string.home_click_here),
                                    63));
                    guideLabel.setText(R.string.home_have_not_account);
                    guideTip.setText(R.string.home_open_now);
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.home_guide_arrows);
                    if (drawable != null) {
                        // Bounds are required because setCompoundDrawables, unlike its
                        // WithIntrinsicBounds variant, draws using the drawable's current bounds.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    guideTip.setCompoundDrawables(null, null, drawable, null);
                }
            }
            // Every state except logged in and bound gets the generic welcome.
            txtSayHi.setText(R.string.home_welcome);
        }
        StatusBarUtils.setLightStatusBar(activity, false);
        mRecyclerView.smoothScrollToPosition(0);
        // Old items are dropped before the new list is passed to the controller.
        adapter.mData.clear();
        listController.onLoadData(list);
        // Posted on the handler cleared in onDestroyView, so it cannot run after the view is gone.
        handler.postDelayed(this::resetRefresh, 500L);
    }

    /**
     * Moves the refresh header spinner back to offset 0 and sets the layout state to None; skipped
     * when the layout field is null, as it is after unbind.
     */
    public void resetRefresh() {
        if (null != mRefreshLayout) {
            com.scwang.smartrefresh.layout.api.RefreshKernel refreshHandle = mRefreshLayout.mKernel;
            if (refreshHandle != null) {
                ((SmartRefreshLayout.RefreshKernelImpl) refreshHandle).moveSpinner(0, true);
            }
            mRefreshLayout.notifyStateChanged(RefreshState.None);
        }
    }

    /**
     * Greets by the first word of the customer name as returned by AppUtils.getFirstWord; a null
     * user or empty name falls back to the generic welcome.
     */
    public final void updateGreeting(UserInfo userInfo) {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCustomerName())) {
            txtSayHi.setText(getString(R.string.home_hi_name, AppUtils.getFirstWord(userInfo.getCustomerName())));
        } else {
            txtSayHi.setText(R.string.home_welcome);
        }
    }

    @Override
    public void onRetryClick(View view) {
        // Retry from the status view goes through the same refresh callback, which reloads via
        // loadHomeData.
        listController.autoRefresh(true);
    }

    @Override
    public void onError(String msg) {
        // On failure the list is emptied so the status view is shown rather than stale items.
        adapter.mData.clear();
        listController.showStatus();
    }

    @Override
    public View getEmptyView(Context context, ViewGroup parent) {
        // Supplies the placeholder view shown while loading or empty.
        return LayoutInflater.from(context).inflate(R.layout.home_layout_status_loading, parent, false);
    }

    /**
     * Any flag event refreshes the list; only an enabled flag also refreshes the invite banner.
     * Declared with throws Exception to fit Consumer.accept.
     */
    public void onFlagEvent(FlagHolder flag) throws Exception {
        needsRefresh = true;
        if (flag.enabled) {
            needsInviteRefresh = true;
        }
    }

    /**
     * Static entry point for click listeners. Does nothing when logged out; a user with a login
     * password is sent straight to navigation with their phone number; otherwise a confirm dialog
     * asks them to set a password first, and LogoutDialogListener handles the answer.
     */
    public static void showGestureSetup(HomeFragment fragment) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        boolean isLogin = null != userInfo && AppUtils.getUserInfoService().isLoggedIn();
        if (!isLogin) {
            return;
        }
        boolean hasSetPsw = userInfo.isHasSetLoginPwd();
        if (hasSetPsw) {
            NavigatorHolder.getInstance()
                    .navigateToUrl(fragment.activity, userInfo.getPhoneNumber());
        } else {
            SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder();
            builder.message = app.init.tracking.AppUtils.getString2(R.string.home_gesture_set_psw_tips);
            builder.title = app.init.tracking.AppUtils.getString2(R.string.common_tips);
            builder.positiveText = app.init.tracking.AppUtils.getString2(R.string.home_set_now);
            builder.negativeText = app.init.tracking.AppUtils.getString2(R.string.common_later);
            builder.dialogType = 5;
            // Both cancel options are off, so the dialog closes only through one of its buttons.
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            builder.listener = new LogoutDialogListener(fragment, userInfo);
            builder.build().show();
        }
    }

    @Override
    public void onConfigChanged(ToolbarConfig config) {
        // The base toolbar is turned off; this layout supplies its own StatusToolbar.
        config.toolbarEnabled = false;
    }
}
