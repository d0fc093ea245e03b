/*
 * Shows the outcome of an account-opening attempt and offers the next step for it. initViews reads
 * a StatusResultBean from the intent and registers observers on a SubmitViewModel. It then picks
 * the icon, texts, button labels and visibilities from the status code. The click handlers switch
 * on that same code, so the screen and its actions match only while both switches list the same
 * statuses. Status 90 also requests an advert, which showAdvert turns into a sized banner that
 * onImageClick opens. User actions are tracked through ClickEventBuilder with element ids that
 * start with the page id 654 passed to setEventInfo.
 */
package com.evdetec.finance.openaccount.activity;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.finance.openaccount.bean.StatusResultBean;
import com.hss01248.image.ImageLoader;

import app.model.BaseBean;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.api.ReserveApi;
import app.security.SecurityCheckLauncher;
import app.viewmodel2.AdvertCallback2;
import app.viewmodel2.SubmitCallback;
import app.viewmodel2.SubmitViewModel;
import app.rx.bind.RxBus;
import app.http.HttpClient;
import app.analytics.event.ClickEventBuilder;
import personal.navigator.NavigatorHolder;

import java.util.HashMap;
import java.util.Map;

public class OpenAccountResultActivity extends BaseAppActivity {

    @BindView(R.id.finance_account_open_result_icon)
    public ImageView mResultIcon;
    @BindView(R.id.finance_account_open_result_h1)
    public TextView mTitleViewH1;
    @BindView(R.id.finance_account_open_result_body)
    public TextView mTitleViewH2;
    @BindView(R.id.finance_account_open_result_img)
    public ImageView mAdvertImage;
    @BindView(R.id.finance_account_open_result_error_id)
    public TextView mErrorView;
    @BindView(R.id.finance_account_open_result_btn)
    public TextView mConfirmButton;
    @BindView(R.id.finance_account_open_result_back_to_home)
    public TextView mViceButton;
    @BindView(R.id.finance_customer_service_id)
    public TextView mCustomerServiceView;
    @BindView(R.id.layout_error_tips)
    public View errorLayout;

    public SubmitViewModel presenter;
    public StatusResultBean statusBean;
    public AdvertBean advert;

    /**
     * Puts the bean under the "status_bean" extra, the same key that initViews reads back with
     * getParcelableExtra, so the two must change together.
     */
    public static void start(Context context, StatusResultBean statusBean) {
        Intent intent = new Intent(context, OpenAccountResultActivity.class);
        intent.putExtra("status_bean", statusBean);
        context.startActivity(intent);
    }

    private static final int LAYOUT_RES_ID = R.layout.finance_activity_accountopenresult_layout;

    @Override
    public int getLayoutId() {
        return LAYOUT_RES_ID;
    }

    @Override
    public void onBindPresenter(final ToolbarStyle toolBarCompt) {
        ((ToolbarStyler) toolBarCompt).setTitleRes(R.string.finance_account_opening_results_title);
    }

    @Override
    public Map<String, String> getEventParams() {
        // Reads statusBean, so it needs initViews to have filled that field first. Statuses with
        // no case here, such as -11, give an empty map.
        Map<String, String> params = new HashMap<>();
        // tracking label for each account-opening status code
        switch (statusBean.getStatus()) {

            case -5:
                params.put("account_opening_result", "姓名不匹配");
                break;
            case -7:
                params.put("account_opening_result", "电话不匹配");
                break;
            case -4:
                params.put("account_opening_result", "活体检测失败");
                break;
            case -9:
                params.put("account_opening_result", "开户失败");
                break;
            case 90:
                params.put("account_opening_result", "开户成功");
                break;
            case 40:
                params.put("account_opening_result", "开户审核中");
                break;

        }
        return params;
    }

    @Override
    public void initViews(View root) {
        setEventInfo("654", "Account_Opening_Result");
        // getParcelableExtra returns null when the extra is absent, so starting this screen
        // without start() leaves statusBean null and the status switch below throws.
        statusBean = getIntent().getParcelableExtra("status_bean");
        presenter = new SubmitViewModel();
        // loading drives the blocking dialog through onCheckResult; the -11 branch of onClick sets
        // it to true before its request.
        presenter.loading.observe(this, this::onCheckResult);
        // On a true value it refreshes user state over RxBus, hands over to the process screen
        // with status 31 and finishes, so this result screen is no longer on the back stack.
        presenter.submitSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                RxBus.post(new CheckUserEvent());
                OpenAccountProcessActivity.launchProcessByStatus(this, 31);
                finish();
            }
        });
        int status = statusBean.getStatus();
        switch (status) {
            // Authentication failed: the primary button restarts verification and is enabled only
            // when the bean allows a retry, and the secondary button is shown as a confirm.
            case -4:
                mAdvertImage.setVisibility(View.GONE);
                mViceButton.setVisibility(View.VISIBLE);
                mResultIcon.setImageResource(R.drawable.finance_account_open_result_failed);
                mTitleViewH1.setText(R.string.finance_authentication_failed);
                mTitleViewH2.setText(R.string.finance_authentication_failed_tips);
                // The server message gets its own line only when it is non-empty; otherwise that
                // line is hidden.
                if (!TextUtils.isEmpty(statusBean.getMsg())) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mErrorView.setText(statusBean.getMsg());
                } else {
                    mErrorView.setVisibility(View.GONE);
                }
                mConfirmButton.setEnabled(statusBean.isRetry());
                mConfirmButton.setText(R.string.finance_re_register);
                mViceButton.setText(R.string.finance_confirm);
                break;
            // Under review: only the primary button stays visible, and its label is not set here.
            case 40:
                mAdvertImage.setVisibility(View.GONE);
                mErrorView.setVisibility(View.GONE);
                mViceButton.setVisibility(View.GONE);
                mResultIcon.setImageResource(R.drawable.finance_account_open_result_review);
                mTitleViewH1.setText(R.string.finance_account_opening_review);
                mTitleViewH2.setText(R.string.finance_account_opening_review_tips);
                break;
            // The banner starts hidden and becomes visible only if showAdvert later receives an
            // advert with an image.
            case 90:
                mAdvertImage.setVisibility(View.GONE);
                ((ReserveApi) presenter.repository).requestAdvert("account-opened", new AdvertCallback2(presenter));
                mErrorView.setVisibility(View.GONE);
                mViceButton.setVisibility(View.GONE);
                mConfirmButton.setText(R.string.finance_set_transaction_pin);
                mResultIcon.setImageResource(R.drawable.finance_account_open_result_success);
                mTitleViewH1.setText(R.string.finance_account_open_sucess);
                // Colors the last accountId.length() characters of the formatted text, which
                // covers the id only while the string resource ends with it. For example, a
                // 10-digit id in a 30-character text colors indexes 20 to 30. With no id, the body
                // keeps its layout text.
                if (!TextUtils.isEmpty(statusBean.getAccountId())) {
                    String holder = app.init.tracking.AppUtils.getFormattedString(R.string.finance_saving_account_is, statusBean.getAccountId());
                    int length = statusBean.getAccountId().length();
                    SpannableString orderIdText = new SpannableString(holder);
                    ForegroundColorSpan span =
                            new ForegroundColorSpan(app.init.tracking.AppUtils.getColor(R.color.common_1c75fb));
                    orderIdText.setSpan(span, holder.length() - length, holder.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTitleViewH2.setText(orderIdText);
                }
                // Both events are posted as soon as the success screen is built, before any click.
                RxBus.post(new CheckUserEvent());
                RxBus.post(new BaseBean());
                break;
            // Covers -5, -7, -9, -11 and any unknown code, with the server message as the body
            // text.
            default:
                mAdvertImage.setVisibility(View.GONE);
                mErrorView.setVisibility(View.GONE);
                mResultIcon.setImageResource(R.drawable.finance_account_open_result_failed);
                mTitleViewH1.setText(R.string.finance_account_opening_failed);
                mTitleViewH2.setText(statusBean.getMsg());

                mViceButton.setVisibility(View.VISIBLE);
                // -11 hides the secondary button, shows the error tips block and gives the primary
                // button the finance_open_book_verify label, whose click sends a request in
                // onClick. Every other failure offers re-registration and a confirm.
                if (-11 == statusBean.getStatus()) {
                    mConfirmButton.setText(R.string.finance_open_book_verify);
                    mViceButton.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    mConfirmButton.setText(R.string.finance_re_register);
                    mViceButton.setText(R.string.finance_confirm);
                    mViceButton.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
                break;
        }
        AppContext.loadServiceText(text -> mCustomerServiceView.setText(text));
        // Attached after the status switch; status 90 is the only case that issues an advert
        // request here.
        presenter.advertData.observe(this, o -> showAdvert(o));
        presenter.errorLiveData.observe(this, message -> {
        });
    }

    /**
     * Passed as the second argument to SecurityCheckLauncher.launch from the -4 branch of onClick.
     * It shows the try-again message and disables the primary button, and nothing on this screen
     * enables it again.
     */
    public void showTryAgainError() {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setText(app.init.tracking.AppUtils.getString2(R.string.finance_try_again_24_hours));
        mConfirmButton.setEnabled(false);
    }

    /**
     * Receives advertData values as Object and casts them to AdvertBean. The advert is kept for
     * onImageClick even when it has no image.
     */
    public void showAdvert(Object advert) {
        this.advert = (AdvertBean) advert;
        if (!TextUtils.isEmpty(this.advert.imgUrl)) {
            View imageParent = mAdvertImage;
            // The width is the screen width less 32dp, and the height follows from it. For
            // example, a 1080px screen at density 3 gives 1080 - 96 = 984px wide and 984 /
            // 3.6444445 = 270px high.
            int width = AppUtils.getScreenWidth() - AppUtils.dp2px(AppContext.context, 32.0f);
            // banner keeps a fixed aspect ratio
            imageParent.getLayoutParams().height = (int) (width / 3.6444445f);
            // Setting the params back makes the view request a new layout with the changed height.
            imageParent.setLayoutParams(imageParent.getLayoutParams());
            mAdvertImage.setVisibility(View.VISIBLE);
            // The image loads only when imgUrl is non-empty; otherwise the view stays hidden as
            // initViews left it.
            ImageLoader.with(this).url(this.advert.imgUrl).into(mAdvertImage);
        }
    }

    /**
     * Driven by presenter.loading: true opens the shared loading dialog and false dismisses it.
     */
    public void onCheckResult(Boolean bool) {
        if (bool) {
            AppUtils.showLoadingDialog();
        } else {
            AppUtils.dismissLoadingDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Tracks the top-left back button before super closes the screen.
        ClickEventBuilder build = new ClickEventBuilder();
        build.withPageId(eventCategory);
        build.withPageName(eventName);
        build.withElementId("654003");
        build.withElementName("返回按钮（左上角）");
        build.track2();
        super.onBackPressed();
    }

    /**
     * The primary button does something different for each status. Status 90's sets the
     * transaction PIN, through the phone check that SetPinDialog also opens.
     */
    @OnClick
    public void onClick() {
        // The labels come from the switch in initViews, but the actions here key only on -4, 40,
        // -11 and 90. -5, -7, -9 and unknown codes take the default re-register path.
        switch (statusBean.getStatus()) {
            case -4:
                ClickEventBuilder build = new ClickEventBuilder();
                build.withPageId(eventCategory);
                build.withPageName(eventName);
                build.withElementId("654008");
                build.withElementName("重新认证 按钮");
                build.track2();
                // The -4 retry goes through SecurityCheckLauncher, with showTryAgainError as its
                // callback, instead of restarting registration directly.
                new SecurityCheckLauncher().launch(this, this::showTryAgainError, null);
                break;
            case 40:
                ClickEventBuilder b = new ClickEventBuilder();
                b.withPageId(eventCategory);
                b.withPageName(eventName);
                b.withElementId("654002");
                b.withElementName("返回首页 按钮");
                b.track2();
                finish();
                finish();
                AppUtils.openMainTab(0);
                break;
            case -11:

                ClickEventBuilder click = new ClickEventBuilder();
                click.withPageId(eventCategory);
                CommonUtils.trackClick(click, eventName, "654010", "reserve_appointment_button");

                // Loading goes true before the request so the dialog covers it. The request's
                // SubmitCallback is built on the same presenter whose submitSuccess initViews
                // observes.
                presenter.loading.setValue(Boolean.TRUE);
                BaseModel repository = (ReserveApi) presenter.repository;
                SubmitCallback callback = new SubmitCallback(presenter);
                // The enqueued call is handed to the repository through addRequest.
                repository.addRequest(HttpClient.request("app/private/reset/resevation").enqueue(callback));
                break;
            case 90:
                // Calls navigateToProfile on the NavigatorHolder instance; this click is the only
                // one in the switch that is not tracked.
                NavigatorHolder.getInstance().navigateToProfile(this);
                break;
            default:
                ClickEventBuilder builds = new ClickEventBuilder();
                builds.withPageId(eventCategory);
                builds.withPageName(eventName);
                builds.withElementId("654009");
                builds.withElementName("重新开户 按钮");
                builds.track2();
                // Finishes before starting ScanIdCardActivity, so registration restarts from the
                // ID scan with this screen gone.
                finish();
                ScanIdCardActivity.launch(this);
                break;

        }
    }

    @OnClick
    public void onImageClick() {
        // Does nothing until showAdvert has stored an advert, and nothing when that advert has no
        // targetUrl.
        if (advert != null && !TextUtils.isEmpty(advert.targetUrl)) {
            ClickEventBuilder build = new ClickEventBuilder();
            build.withPageId(eventCategory);
            build.withPageName(eventName);
            build.withElementId("654005");
            build.withElementName("Banner 广告点击");
            build.track2();
            AppUtils.openUrl(this, advert.targetUrl);
        }
    }

    @OnClick
    public void onSubClick() {
        // -11 restarts at the ID scan. Every other status tracks 654002 and returns to main tab 0.
        if (-11 == statusBean.getStatus()) {
            ClickEventBuilder b = new ClickEventBuilder();
            b.withPageId(eventCategory);
            b.withPageName(eventName);
            b.withElementId("654009");
            b.withElementName("重新开户 按钮");
            b.track2();
            ScanIdCardActivity.launch(this);
            finish();
        } else {
            ClickEventBuilder b = new ClickEventBuilder();
            b.withPageId(eventCategory);
            b.withPageName(eventName);
            b.withElementId("654002");
            b.withElementName("返回首页 按钮");
            b.track2();
            finish();
            AppUtils.openMainTab(0);
        }

    }
}
