/*
 * Binds the personal page's views from the inflated layout root to PersonalFragment and attaches
 * click handlers to ten of them. Each handler sends a click analytics event built from a fixed
 * element id and name plus the fragment's page fields, then routes the user. Gated entries send a
 * logged-out user to login and a logged-in user without a bound account to account binding before
 * reaching their target screen. The constructor does all lookups and wiring, and the view fields
 * it keeps exist so that unbind can later detach every listener and clear the fragment's fields.
 */
package com.evdetec.personal.fragment;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.locale.LocaleManager;
import com.bank.promotion.export.navigation.PromotionNavigator;
import com.evdetec.common.web.WebActivity;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;
import com.evdetec.personal.activity.AccountActivity;
import com.evdetec.personal.activity.FeedbackActivity;
import com.evdetec.personal.activity.SettingActivity;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import com.framework.common.web.config.WebConfig;

public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set by the constructor and cleared by unbind; its null state is what
     * lets unbind reject a second call.
     */
    public PersonalFragment target;

    /**
     * Each view* field keeps a clicked view only so unbind can remove its listener, since the
     * binding has no other reference to that view.
     */
    public View viewStatus;

    public View viewAsset;

    public View viewHistory;

    public View viewAccount;

    public View viewFeedback;

    public View viewAbout;

    public View viewCoupon;

    public View viewPacket;

    public View viewActivity;

    public View viewSetting;

    /**
     * source must be the root of the inflated fragment layout, and each required lookup throws
     * when its id is missing, or when castView gets the wrong type; the quoted description names
     * the field or method involved. Handlers read target fields when clicked, not during binding,
     * so they see the current text, activity and page fields at that moment.
     */
    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        View view;
        // This view serves both a field and a click handler, so it is looked up once, cast into
        // mStatusTv and kept for unbind.
        view = Utils.findRequiredView(source, R.id.status_tv, "field 'mStatusTv' and method 'login'");
        target.mStatusTv = Utils.castView(view, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        viewStatus = view;
        // The debouncing listener drops a click that follows too quickly after another, so a
        // double tap opens one screen instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The status text decides whether the user has to log in or bind an account
                if (target.mStatusTv.getText().toString().equals(target.getString(R.string.personal_login))) {
                    // Each handler builds the same kind of event: fixed element id and name, the
                    // fragment's pageName as page id and pageParam as page name, sent by track2
                    // before navigating.
                    EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                    builder.withElementId("500101");
                    builder.withElementName("login_now_button");
                    builder.withPageId(target.pageName);
                    builder.withPageName(target.pageParam);
                    builder.track2();
                    AppUtils.getLoginService().openLoginPage(target.activity);
                } else if (target.mStatusTv.getText().toString()
                        .equals(target.getString(R.string.personal_unbound_account))) {
                    EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                    builder.withElementId("500102");
                    builder.withElementName("bind_account_button");
                    builder.withPageId(target.pageName);
                    builder.withPageName(target.pageParam);
                    builder.track2();
                    AppUtils.navigateToBindingAccount(target.activity);
                }
            }
        });
        // These five views get no listener and are stored only in the fragment; bindDeviceRedView
        // stays a plain View, so no type is checked for it.
        target.mTopSpace = Utils.findRequiredViewAsType(source, R.id.top_space, "field 'mTopSpace'", Space.class);
        target.txtCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'txtCouponCount'", TextView.class);
        target.txtRedCount = Utils.findRequiredViewAsType(source, R.id.tv_packet_count, "field 'txtRedCount'", TextView.class);
        target.txtHint = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'txtHint'", TextView.class);
        target.bindDeviceRedView = Utils.findRequiredView(source, R.id.personal_account_bind_device_red, "field 'bindDeviceRedView'");

        view = Utils.findRequiredView(source, R.id.ll_asset, "method 'toAssetPage'");
        viewAsset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500106");
                builder.withElementName("account_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                // Login is checked first so getUserInfo is only called for a logged-in user; an
                // unbound user goes to binding, and only a bound user reaches the portfolio.
                if (!AppUtils.getUserInfoService().isLoggedIn()) {
                    AppUtils.getLoginService().openLoginPage(target.activity);
                } else if (!AppUtils.getUserInfoService().getUserInfo().isBindingCifAccount()) {
                    AppUtils.navigateToBindingAccount(target.activity);
                } else {
                    AppUtils.navigateToPortfolio(target.activity);
                }
            }
        });
    
        view = Utils.findRequiredView(source, R.id.ll_history, "method 'toHistoryPage'");
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500107");
                builder.withElementName("history_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                if (!AppUtils.getUserInfoService().isLoggedIn()) {
                    AppUtils.getLoginService().openLoginPage(target.activity);
                } else {
                    // The user info is fetched once and used for both checks; a bound user without
                    // a current account goes to account opening with type "500", otherwise history
                    // opens with all three optional arguments null.
                    UserInfo info = AppUtils.getUserInfoService().getUserInfo();
                    if (!info.isBindingCifAccount()) {
                        AppUtils.navigateToBindingAccount(target.activity);
                    } else if (!info.isHasCurrentAccount()) {
                        AppUtils.getOpenAccountService().openAccountByType(target.activity, "500");
                    } else {
                        AppUtils.navigateToHistory(target.activity, null, null, null);
                    }
                }
            }
        });
    
        view = Utils.findRequiredView(source, R.id.account_container, "method 'toAccountPage'");
        viewAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500108");
                builder.withElementName("account_security_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                // Account and security needs only a login; binding is not checked here.
                if (!AppUtils.getUserInfoService().isLoggedIn()) {
                    AppUtils.getLoginService().openLoginPage(target.activity);
                } else {
                    AccountActivity.launch(target.activity);
                }
            }
        });
    
        view = Utils.findRequiredView(source, R.id.feedback_container, "method 'toFeedbackPage'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500109");
                builder.withElementName("feedback_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                // Feedback, like settings and the activity center, opens without any login check.
                FeedbackActivity.start(target.activity);
            }
        });
    
        view = Utils.findRequiredView(source, R.id.about_container, "method 'toAboutPage'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500110");
                builder.withElementName("about_us_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                Activity activity = target.activity;
                // The placeholder sits right after the host, so with language "en" the page path
                // becomes "en/about" appended to the host; the page title comes from the
                // personal_branch_list string.
                String url = AppUtils.getWebHost() + "${i18n}/about";
                // The placeholder is replaced by the current language
                WebActivity.start(activity, TextUtils.isEmpty(url) ? "" : url.replace("${i18n}", LocaleManager.getInstance().getLanguage()),
                        app.init.tracking.AppUtils.getString2(R.string.personal_branch_list), WebConfig.DEFAULT);
            }
        });
    
        view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'toCoupon'");
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500103");
                builder.withElementName("neo_coupon_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                // Coupons and red envelopes need only a login and then open by router path, so
                // these strings must match the paths the promotion activities are registered
                // under.
                if (!AppUtils.getUserInfoService().isLoggedIn()) {
                    AppUtils.getLoginService().openLoginPage(target.activity);
                } else {
                    Activity activity = target.activity;
                    ARouter.getInstance().build("/promotion/CouponActivity").navigation(activity);
                }
            }
        });
    
        view = Utils.findRequiredView(source, R.id.tv_packet, "method 'toRedEnvelope'");
        viewPacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500104");
                builder.withElementName("neo_rewards_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                if (!AppUtils.getUserInfoService().isLoggedIn()) {
                    AppUtils.getLoginService().openLoginPage(target.activity);
                } else {
                    Activity activity = target.activity;
                    ARouter.getInstance().build("/promotion/RedEnvelopeActivity").navigation(activity);
                }
            }
        });
    
        view = Utils.findRequiredView(source, R.id.tv_activity, "method 'toActivityCenter'");
        viewActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500105");
                builder.withElementName("promotion_center_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                // Uses the fragment's context rather than target.activity, unlike the other
                // handlers.
                PromotionNavigator.openActivityCenter(target.getContext());
            }
        });
    
        view = Utils.findRequiredView(source, R.id.setting_container, "method 'toSettingPage'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBuilder<ClickEventBuilder> builder = new ClickEventBuilder();
                builder.withElementId("500111");
                builder.withElementName("settings_button");
                builder.withPageId(target.pageName);
                builder.withPageName(target.pageParam);
                builder.track2();
                SettingActivity.start(target.activity);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the old views.
        target.mStatusTv = null;
        target.mTopSpace = null;
        target.txtCouponCount = null;
        target.txtRedCount = null;
        target.txtHint = null;
        target.bindDeviceRedView = null;

        // Removing each listener also drops the anonymous handler, which holds the fragment,
        // before the view field itself is cleared.
        viewStatus.setOnClickListener(null);
        viewStatus = null;
        viewAsset.setOnClickListener(null);
        viewAsset = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewAccount.setOnClickListener(null);
        viewAccount = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewPacket.setOnClickListener(null);
        viewPacket = null;
        viewActivity.setOnClickListener(null);
        viewActivity = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }
}
