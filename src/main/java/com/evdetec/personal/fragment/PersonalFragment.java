/*
 * Fragment that shows the user's login and binding status, coupon and red-envelope badge counts,
 * and a hint text taken from config. initViews wires LiveData observers on ProfileViewModel, two
 * config listeners and six RxBus event subscriptions. Most events lead to refreshStatus, which
 * reads the current user from the user-info service and redraws through updateUserStatus.
 * needsRefresh is deferred state: an event sets it, and onResume consumes it.
 */
package com.evdetec.personal.fragment;

import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.common.bean.CommonConfig;
import com.evdetec.finance.export.bean.BindingSuccessEvent;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.evdetec.login.export.event.LogoutEvent;
import com.evdetec.login.export.event.UserInfoEvent;
import com.evdetec.personal.R;

import app.config.ConfigManager;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.base.util.statusbar.StatusBarUtils;
import app.ui.base.BaseStatusFragment;
import app.module.finance.event.profile.ProfileRefreshEvent;
import app.security.viewmodel.ProfileViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Personal Fragment
 */
@Route(path = "/personal/PersonalFragment")
public class PersonalFragment extends BaseStatusFragment {


    @BindView(R.id.status_tv)
    public TextView        mStatusTv;
    @BindView(R.id.top_space)
    public Space           mTopSpace;
    @BindView(R.id.hint_tv)
    public TextView        txtHint;
    @BindView(R.id.tv_coupon_count)
    public TextView        txtCouponCount;
    @BindView(R.id.tv_packet_count)
    public TextView        txtRedCount;
    @BindView(R.id.personal_account_bind_device_red)
    public View            bindDeviceRedView;

    public         ProfileViewModel        viewModel;
    /**
     * Set by CheckUserEvent and cleared in onResume, which then does a full refresh. This puts off
     * the redraw until the next onResume.
     */
    public         boolean                 needsRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.personal_fragment_personal;
    }

    /**
     * Reports one of three login states: not logged in, logged in but not bound to a CIF account,
     * or logged in and bound. The binding check runs only when a user is logged in.
     */
    @Override
    public Map<String, Object> getEventParams() {
        HashMap<String, Object> map = new HashMap<>();
        if (AppUtils.getUserInfoService().isLoggedIn()) {
            if (!AppUtils.getUserInfoService().getUserInfo().isBindingCifAccount()) {
                map.put("login_status", "Logged in, unbound");
            } else {
                map.put("login_status", "Logged in,bound");
            }
        } else {
            map.put("login_status", "Not logged in");
        }
        return map;
    }

    @Override
    public void initViews(View view) {
        setPageInfo("500", "profile_page");

        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // Each profile load updates both badges, and a count of zero or less hides its badge
        // through setBadgeCount.
        viewModel.profileInfo.observe(this, profileInfo -> {
            setBadgeCount(txtCouponCount, profileInfo.couponNum);
            setBadgeCount(txtRedCount, profileInfo.redEnvelopesNum);
        });
        ConfigManager.getInstance().addListener(new ConfigManager.ConfigListener() {
            @Override
            public void onConfig(CommonConfig config) {
                // Only sets the text; updateUserStatus decides whether txtHint is shown, based on
                // login and binding state.
                txtHint.setText(config.getBindingCifMarketing().getTitle());
            }
        });
        viewModel.inviteTitle.observe(this, s -> {

        });
        // The view model receives the same config callbacks through its own listener.
        ConfigManager.getInstance().addListener(viewModel::onConfig);
        // Draws the current state once, before any event arrives.
        refreshStatus();
        /*
            Observe events that change the user's status.
         */
        RxRequest userInfoRequest = RxBus.ofType(UserInfoEvent.class);
        // Each subscription below follows the same order: bind to this fragment, replace source
        // with an observeOn(main thread) copy, then subscribe. This way the handlers, which touch
        // views, run on the main thread.
        userInfoRequest.bindFragment(this);
        userInfoRequest.source = userInfoRequest.source.observeOn(AndroidSchedulers.mainThread());
        // This event carries the user, so that user is used directly instead of being read again
        // from the service.
        userInfoRequest.subscribe((Consumer<UserInfoEvent>) event -> updateUserStatus(event.userInfo));
        RxRequest loginRequest = RxBus.ofType(LoginSuccessEvent.class);
        loginRequest.bindFragment(this);
        loginRequest.source = loginRequest.source.observeOn(AndroidSchedulers.mainThread());
        loginRequest.subscribe((Consumer<LoginSuccessEvent>) event -> refreshStatus());
        RxRequest logoutRequest = RxBus.ofType(LogoutEvent.class);
        logoutRequest.bindFragment(this);
        logoutRequest.source = logoutRequest.source.observeOn(AndroidSchedulers.mainThread());
        logoutRequest.subscribe((Consumer<LogoutEvent>) event -> refreshStatus());
        RxRequest bindingRequest = RxBus.ofType(BindingSuccessEvent.class);
        bindingRequest.bindFragment(this);
        bindingRequest.source = bindingRequest.source.observeOn(AndroidSchedulers.mainThread());
        bindingRequest.subscribe((Consumer<BindingSuccessEvent>) event -> refreshStatus());
        RxRequest checkUserRequest = RxBus.ofType(CheckUserEvent.class);
        checkUserRequest.bindFragment(this);
        checkUserRequest.source = checkUserRequest.source.observeOn(AndroidSchedulers.mainThread());
        // Only marks the screen stale; the redraw waits for onResume.
        checkUserRequest.subscribe((Consumer<CheckUserEvent>) event -> needsRefresh = true);
        RxRequest profileRefreshRequest = RxBus.ofType(ProfileRefreshEvent.class);
        profileRefreshRequest.bindFragment(this);
        profileRefreshRequest.source = profileRefreshRequest.source.observeOn(AndroidSchedulers.mainThread());
        profileRefreshRequest.subscribe((Consumer<ProfileRefreshEvent>) event -> refreshStatus());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setLightStatusBar(activity, false);
        // When logged in, both branches load interest once. refreshStatus reaches loadInterest
        // through updateUserStatus, and the else-if keeps it from being called a second time.
        if (needsRefresh) {
            needsRefresh = false;
            refreshStatus();
        } else if (AppUtils.getUserInfoService().isLoggedIn()) {
            viewModel.loadInterest();
        }
    }

    /**
     * Renders one of three states. Logged out: a login prompt with an arrow, while the hint,
     * spacer, both badges and the device dot are hidden, and user is not read. Logged in and
     * bound: a greeting with the first word of the customer name, no arrow, and the hint hidden.
     * Logged in but unbound: the unbound-account text with an arrow, and the hint and spacer
     * shown. user is dereferenced only in the logged-in branches.
     */
    public final void updateUserStatus(UserInfo user) {
        if (!AppUtils.getUserInfoService().isLoggedIn()) {
            //set user's status when logged out
            mStatusTv.setText(getString(R.string.personal_login));
            mStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.common_icon_arrow_black, 0);
            txtHint.setVisibility(View.GONE);
            mTopSpace.setVisibility(View.GONE);
            txtCouponCount.setVisibility(View.GONE);
            txtRedCount.setVisibility(View.GONE);
            bindDeviceRedView.setVisibility(View.GONE);
            setBadgeCount(txtCouponCount, 0);
            setBadgeCount(txtRedCount, 0);
        } else {
            viewModel.loadInterest();
            //set user's status when logged in
            if (user.isBindingCifAccount()) {
                mStatusTv.setText(
                        getString(R.string.personal_hi, AppUtils.getFirstWord(user.getCustomerName()))
                );
                mStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                txtHint.setVisibility(View.GONE); //hide the view
                mTopSpace.setVisibility(View.GONE);
                hideBindingBanner();
            } else {
                mStatusTv.setText(getString(R.string.personal_unbound_account));
                txtHint.setVisibility(View.VISIBLE); //set the view visible
                mTopSpace.setVisibility(View.VISIBLE);
                mStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.common_icon_arrow_black, 0);
                bindDeviceRedView.setVisibility(View.GONE);
            }
        }
    }

    public final void hideBindingBanner() {
    }

    public final void refreshStatus() {
        // Always reads the user from the user-info service, so callers need no event payload.
        updateUserStatus(AppUtils.getUserInfoService().getUserInfo());
    }

    /**
     * Shows the count as text, capped for display: 0 or below hides the view, 5 shows "5", 99
     * shows "99", and 100 or more shows "...".
     */
    public final void setBadgeCount(TextView textView, int count) {
        if (count <= 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        String c = count > 99 ? "..." : String.valueOf(count);
        textView.setText(c);
    }
}
