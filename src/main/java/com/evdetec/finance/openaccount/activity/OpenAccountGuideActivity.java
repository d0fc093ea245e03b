/*
 * Shows the account-opening guide page: the open button stays disabled until the terms checkbox is
 * ticked, and pressing it asks the view model's repository for the account status. The page reacts
 * only through the LiveData observers registered in initViews. Status beans route to ID scanning,
 * the main tab, the process screen or the result screen, while unable and error results change the
 * button or the loading state. RxBus subscriptions close the page when an OpenProcessStartEvent or
 * VerifyEvent arrives. initViews hands statusToolbar, which onBindPresenter sets, to the scroll
 * fade helper, so the presenter must be bound first.
 */
package com.evdetec.finance.openaccount.activity;

import app.common.CommonUtils;
import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.common.widget.StatusToolbar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.common.view.ALTextView;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.AppScrollView;
import com.evdetec.finance.R;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;
import com.evdetec.finance.openaccount.bean.OpeningUnableBean;
import com.evdetec.finance.openaccount.bean.VerifyEvent;

import app.analytics.event.ClickEventBuilder;
import app.agreement.AgreementUrls;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.router.annotation.ServiceRoute;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.widget.ScrollViewAlphaHelper;
import app.module.finance.event.account.OpenProcessStartEvent;
import app.api.OpenAccountApi;
import app.finance.openaccount.listener.OpenAccountGuideResultListener;
import app.viewmodel2.OpenStatusCallback;
import app.viewmodel2.OpenStatusViewModel;
import app.viewmodel2.OpenStatusErrorCallback;

import io.reactivex.functions.Consumer;

@ServiceRoute
@Route(path = "/finance/OpenAccountGuideActivity")
public class OpenAccountGuideActivity extends BaseAppActivity {

    public static void start(Context context) {
        CommonUtils.startActivity(context, OpenAccountGuideActivity.class);
    }

    @BindView(R.id.scrollview)
    public ScrollView mScrollView;

    @BindView(R.id.finance_open_account_guide_to_open)
    public View mOpenButton;

    @BindView(R.id.finance_open_account_conditions)
    public ALTextView mConditionsView;

    @BindView(R.id.finance_open_account_terms_conditions_check)
    public AppCompatCheckBox mConditionsCheck;

    @BindView(R.id.tv_bind_tips)
    public ALTextView tipsTxt;

    public Context context;
    public OpenStatusViewModel viewModel;
    public StatusToolbar statusToolbar;

    @Override
    public void onBindPresenter(final ToolbarStyle presenter) {
        // The cast assumes the presenter is a ToolbarStyler; any other type throws
        // ClassCastException here.
        ToolbarStyler styler = (ToolbarStyler) presenter;
        statusToolbar = styler.statusToolbar;
        styler.setTitleRes(R.string.finance_open_account_guide_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_openaccountguide_layout;
    }

    @Override
    public void initViews(View view) {
        setEventInfo("650", "Open_Account_Guide_Page");
        context = this;

        // bind viewModel
        viewModel = new OpenStatusViewModel();
        // dataLiveData carries either an OpeningUnableBean or an OpenAccountStatusBean. Anything
        // that is not the former is cast to the latter with no check.
        viewModel.dataLiveData.observe(this, (result) -> {
            // Enables the button only when the box is ticked and it is service time, so a ticked
            // box outside service time still leaves the button disabled.
            if (result instanceof OpeningUnableBean) {
                onFinish();
                OpeningUnableBean unableBean = (OpeningUnableBean) result;
                mOpenButton.setEnabled(mConditionsCheck.isChecked() && unableBean.isServiceTime());
                return;
            }
            AppUtils.dismissLoadingDialog();
            OpenAccountStatusBean statusBean = (OpenAccountStatusBean) result;
            // Posted for every status bean, before any routing decision.
            RxBus.post(new CheckUserEvent());
            // Routing example: status 30 opens ID scanning, and 90 shows the success toast and
            // opens main tab 0. Otherwise launchProcessByStatus runs first and may start the
            // process screen for 31 or 32. The result page opens only if nothing was launched and
            // the status is 40 or negative, so -2 reaches it while 50 does nothing.
            if (0 == statusBean.getStatus() || -5 == statusBean.getStatus() || -4 == statusBean.getStatus()
                    || -1 == statusBean.getStatus() || 10 == statusBean.getStatus()
                    || 20 == statusBean.getStatus() || 30 == statusBean.getStatus()) {
                ScanIdCardActivity.launch(context);
            } else if (90 == statusBean.getStatus()) {
                ToastUtils.show(R.string.finance_account_open_sucess);
                AppUtils.openMainTab(0);
            } else if (!OpenAccountProcessActivity.launchProcessByStatus(this, statusBean.getStatus())
                    && (40 == statusBean.getStatus() || statusBean.getStatus() < 0)) {
                OpenAccountResultActivity.start(context, AppUtils.buildStatusResult(statusBean.getStatus(), statusBean.getMessage()));
            }
        });
        // Only the exact error key "checkopening_error" goes to onCancel2; any other value ends
        // the loading state and dismisses the dialog.
        viewModel.errorLiveData.observe(this, (what) -> {
            if ("checkopening_error".equals(what)) {
                onCancel2();
            } else {
                onFinish();
                AppUtils.dismissLoadingDialog();
            }
        });
        viewModel.unableInfo.observe(this, this::onOpeningUnable);
        // Unlike dataLiveData, this path does not send low statuses to ID scanning. For example, 0
        // falls through to onFinish. A launched process (31 or 32) or a shown result (40 or
        // negative) also closes this page, while 90 opens main tab 0 with no toast and leaves the
        // page open.
        viewModel.statusInfo.observe(this, (statusBean) -> {
            if (OpenAccountProcessActivity.launchProcessByStatus(this, statusBean.getStatus())) {
                finish();
            } else if (40 == statusBean.getStatus() || statusBean.getStatus() < 0) {
                OpenAccountResultActivity.start(context, AppUtils.buildStatusResult(statusBean.getStatus(), statusBean.getMessage()));
                finish();
            } else if (90 == statusBean.getStatus()) {
                AppUtils.openMainTab(0);
            } else {
                onFinish();
            }
        });

        mConditionsView.setLinkTextRes(R.string.finance_open_account_conditions);

        // close this page once the account process has started
        RxRequest processStartRequest = RxBus.ofType(OpenProcessStartEvent.class);
        // OpenAccountProcessActivity posts OpenProcessStartEvent at the end of its initViews, so
        // this guide closes once the process screen has set itself up.
        processStartRequest.bindActivity(this);
        processStartRequest.subscribe((Consumer<OpenProcessStartEvent>) (msg) -> finish());

        RxRequest verifyRequest = RxBus.ofType(VerifyEvent.class);
        verifyRequest.bindActivity(this);
        verifyRequest.subscribe((Consumer<VerifyEvent>) (msg) -> finish());


        // The reset runs before the listener is attached, so it records no click event.
        mConditionsCheck.setChecked(false);
        mOpenButton.setEnabled(false);
        mConditionsCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CommonUtils.newClickEvent("650")
                    .withPageName("Open_Account_Guide_Page")
                    .withElementId("650001")
                    .withElementName("复选框按钮")
                    .track2();
            // Ticking enables the button without checking service time; a later OpeningUnableBean
            // can disable it again.
            mOpenButton.setEnabled(isChecked);
        });

        // The span draws the link grey and underlined, and on click it records a tracking event
        // before opening the account-binding screen.
        tipsTxt.setLinkTextRes(R.string.finance_bind_cif_tips, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new ClickEventBuilder()
                        .withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("650005")
                        .withElementName("I_have_account_button")
                        .track2();
                AppUtils.navigateToBindingAccount(OpenAccountGuideActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.common_color_666666));
                ds.setUnderlineText(true);
            }
        });

        ScrollViewAlphaHelper scaleScroll = new ScrollViewAlphaHelper(mScrollView, statusToolbar, 80);
        // The toolbar background starts as fully transparent white (alpha 0); scroll events are
        // forwarded to the helper below.
        Drawable mActionBarBackgroundDrawable = new ColorDrawable(ContextCompat.getColor(scaleScroll.targetView.getContext(), com.evdetec.common.R.color.common_white));
        mActionBarBackgroundDrawable.setAlpha(0);
        scaleScroll.targetView.setBackground(mActionBarBackgroundDrawable);

        // View.setOnScrollChangeListener exists only from API 23. Below that, only an
        // AppScrollView gets a listener, so a plain ScrollView there gets no fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scaleScroll.scrollView.setOnScrollChangeListener(scaleScroll::onScrollChanged);
        } else if (scaleScroll.scrollView instanceof AppScrollView) {
            ((AppScrollView) scaleScroll.scrollView).setOnScrollListener(scaleScroll::onOverScrolled);
        }
        // The first load uses OpenStatusCallback, as onRetryClick does; the open button and
        // onOpeningUnable use OpenStatusErrorCallback instead.
        onLoad();
        ((OpenAccountApi) viewModel.repository).checkAccountStatus(new OpenStatusCallback(viewModel));
    }

    @Override
    public void configureOptions(ToolbarConfig config) {
        config.titleMode = 1;
        config.enabled = 1;
    }

    /**
     * During service time the status is re-checked. Otherwise a toast shows the bean's message, or
     * the fallback string when that message is null or empty.
     */
    public void onOpeningUnable(OpeningUnableBean bean) {
        if (bean.isServiceTime()) {
            ((OpenAccountApi) viewModel.repository).checkAccountStatus(new OpenStatusErrorCallback(viewModel));
        } else {
            String message = TextUtils.isEmpty(bean.getMessage()) ? app.init.tracking.AppUtils.getString2(R.string.finance_opening_unable) : bean.getMessage();
            ToastUtils.show(message);
        }
    }

    /**
     * A null or empty path is ignored. Request code 1000 matches the check in onActivityResult.
     */
    public void launchForResult(final String path) {
        if (!TextUtils.isEmpty(path)) {
            AppUtils.getLoginService().startLoginForResult(this, path, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ticking the box here fires the checkbox listener, which records the checkbox click event
        // and enables the open button.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mConditionsCheck.setChecked(true);
        }
    }

    @Override
    public void onBackPressed() {
        CommonUtils.newClickEvent("650")
                .withPageName("Open_Account_Guide_Page")
                .withElementId("650004")
                .withElementName("返回按钮（左上角）")
                .track2();

        super.onBackPressed();
    }

    @OnClick(R.id.finance_open_account_guide_to_open)
    public void onClick() {
        CommonUtils.trackClick("650", "Open_Account_Guide_Page", "650003", "Open now按钮");
        ((OpenAccountApi) viewModel.repository).checkAccountStatus(new OpenStatusErrorCallback(viewModel));
    }

    @OnClick(R.id.finance_open_account_conditions)
    public void onConditionClick() {
        CommonUtils.newClickEvent("650")
                .withPageName("Open_Account_Guide_Page")
                .withElementId("650002")
                .withElementName("协议按钮")
                .track2();

        // The listener is given this activity; agreement type 1 is passed as given.
        AgreementUrls.fetchUrl(1, new OpenAccountGuideResultListener(this));
    }

    @Override
    public void onRetryClick(View view) {
        onLoad();
        ((OpenAccountApi) viewModel.repository).checkAccountStatus(new OpenStatusCallback(viewModel));
    }
}
