/*
 * Guide screen shown before face verification. On setup it asks the repository (cast to
 * OpenAccountApi) for the account status and watches three LiveData streams on the view model:
 * status drives the error text and whether the start button is enabled, the fail count can disable
 * the button with a 24-hour notice, and loading events call onCancel2. Tapping the button sends a
 * click event and runs a security check with two callbacks. One reports an auth failure and then
 * reloads the status. The other opens RiskAuthenticationActivity and closes this screen.
 */
package com.evdetec.finance.openaccount.activity;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.openaccount.bean.FailCountBean;

import app.analytics.event.ClickEventBuilder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.api.OpenAccountApi;
import app.security.SecurityCheckLauncher;
import app.viewmodel2.AuthStatusViewModel;
import app.viewmodel2.OpenAccountStatusCallback;
import app.viewmodel2.RunnableCallback;
import app.http.HttpClient;

/**
 * 开户人脸识别引导页
 */
public class FaceAuthenticationGuideActivity extends BaseAppActivity {

    @BindView(R2.id.finance_detect_open_now)
    public TextView mOpenNowView;
    @BindView(R2.id.finance_try_again_24_hours_id)
    public TextView mErrorView;
    public AuthStatusViewModel viewModel;

    /**
     * Starts this screen through CommonUtils; it needs no extras.
     */
    public static void start(Context context) {
        CommonUtils.startActivity(context, FaceAuthenticationGuideActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_face_authentication_guide_layout;
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ToolbarStyler styler = (ToolbarStyler) style;
        styler.setTitleRes(R.string.finance_open_account_guide_title);
    }

    @Override
    public void initViews(View parent) {
        setEventInfo("656", "Face_Verification_Guide_Page");
        viewModel = new AuthStatusViewModel();

        // onLoad is paired with the onFinish call at the top of the status observer, and
        // onRetryClick repeats the same pair.
        onLoad();
        ((OpenAccountApi) viewModel.repository).checkAccountStatus(new OpenAccountStatusCallback(viewModel));

        // The observer is bound to this activity, so updates arrive only while it is active and
        // stop when it is destroyed.
        viewModel.statusLiveData.observe(this, bean -> {
            onFinish();
            // Only status -4 can leave the button disabled, and then only if bean.isRetry() is
            // false. Its message is shown only when it is non-empty. Any other status enables the
            // button and hides the error text.
            if(-4 == bean.getStatus()){
                if(!TextUtils.isEmpty(bean.getMessage())){
                    mErrorView.setVisibility(View.VISIBLE);
                    mErrorView.setText(bean.getMessage());
                }else {
                    mErrorView.setVisibility(View.GONE);
                }
                mOpenNowView.setEnabled(bean.isRetry());
            }else {
                mOpenNowView.setEnabled(true);
                mErrorView.setVisibility(View.GONE);
            }
        });
        // Both this observer and the status observer write the same two views, so whichever value
        // arrives last sets the final button and error state.
        viewModel.failCount.observe(this, this::showFailCount);
        // The emitted value is ignored; every emission calls onCancel2.
        viewModel.loadingLiveData.observe(this, showLoading -> {
            onCancel2();
        });
    }

    /**
     * Acts only when isDoAuth() is false. A true value leaves the views as they are and never
     * re-enables the button.
     */
    public void showFailCount(FailCountBean bean) {
        if (!bean.isDoAuth()) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setText(R.string.finance_try_again_24_hours);
            mOpenNowView.setEnabled(false);
        }
    }

    /**
     * Posts to the auth-fail endpoint. The callback is given a runnable that calls loadAuthStatus,
     * so the status and fail-count observers can refresh the screen afterwards.
     */
    public void submitAuthFailure() {
        AuthStatusViewModel model = viewModel;
        // 上报失败后刷新失败次数
        Runnable onReported = () -> viewModel.loadAuthStatus();
        BaseModel pusher = (OpenAccountApi) model.repository;
        RunnableCallback callback = new RunnableCallback(model, onReported);
        // The enqueued request is registered on the repository through addRequest.
        pusher.addRequest(HttpClient.request("app/private/account/auth-fail").enqueue(callback));
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first and the analytics event is sent after it.
        super.onBackPressed();
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("656002")
                .withElementName("\u8fd4\u56de\u6309\u94ae\uff08\u5de6\u4e0a\u89d2\uff09")
                .track2();
    }

    @OnClick({R2.id.finance_detect_open_now})
    public void onClick() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementName("\u5f00\u59cb\u68c0\u6d4b \u6309\u94ae")
                .withElementId("656001")
                .track2();
        // submitAuthFailure is passed as one callback. The other opens the risk authentication
        // screen and then finishes this one, so it is not left on the back stack.
        new SecurityCheckLauncher().launch(this, this::submitAuthFailure, () -> {
            RiskAuthenticationActivity.start(this);
            finish();
        });
    }

    /**
     * Repeats the first status request. The observers from initViews are still attached, so they
     * are not registered again.
     */
    @Override
    public void onRetryClick(View view) {
        onLoad();
        ((OpenAccountApi) viewModel.repository).checkAccountStatus(new OpenAccountStatusCallback(viewModel));
    }
}
