/*
 * Shows the signed-in user's profile: name, KTP number, masked phone, email and email verification
 * state. loadUserInfo asks the user-info service to fetch the user through a LoginObserver on the
 * view model, and the userInfoData LiveData observer fills every view. An EmailVerifySuccessEvent
 * on RxBus triggers loadUserInfo again on the main thread, so the email state refreshes after
 * verification elsewhere.
 */
package com.evdetec.personal.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.ui.toolbar.ToolbarStyler;
import app.security.viewmodel.LoginObserver;
import app.security.viewmodel.LoginViewModel;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.evdetec.personal.event.EmailVerifySuccessEvent;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.arch.mvvm.binding.RecyclerBinder;
import app.analytics.event.ClickEventBuilder;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The route path lets other modules open this screen by string through ARouter.
 */
@Route(path = "/personal/PersonalInfoActivity")
public class PersonalInfoActivity extends BaseAppActivity<ToolbarStyler> {
    @BindView(R.id.name_tv) public TextView mNameTv;
    @BindView(R.id.name_container) public ViewGroup nameLayout;
    @BindView(R.id.ktp_container) public ViewGroup ktpLayout;
    @BindView(R.id.ktp_tv) public TextView mktpTv;
    @BindView(R.id.phone_number_tv) public TextView mPhoneNumberTv;
    @BindView(R.id.email_tv) public TextView mEmailTv;
    @BindView(R.id.verify_tv) public TextView mVerifyStateTv;
    @BindView(R.id.email_iv) public ImageView mEmailIv;

    public LoginViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_personal_infomation;
    }

    @Override
    public void initViews(View view) {
        // 埋点
        setEventInfo("521", "Profile_Information_Page");
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        setTitle(getString(R.string.personal_information));
        // viewmodel绑定生命周期
        new RecyclerBinder(this).bind(viewModel);

        viewModel.userInfoData.observe(this, userInfo -> {
            // isEmpty covers null too, so a missing name hides the row instead of showing blank
            // text.
            if (TextUtils.isEmpty(userInfo.getCustomerName())) {
                nameLayout.setVisibility(View.GONE);
            } else {
                mNameTv.setText(userInfo.getCustomerName());
                nameLayout.setVisibility(View.VISIBLE);
            }

            // The KTP row follows the same rule as the name row.
            if (TextUtils.isEmpty(userInfo.getKtpId())) {
                ktpLayout.setVisibility(View.GONE);
            } else {
                mktpTv.setText(userInfo.getKtpId());
                ktpLayout.setVisibility(View.VISIBLE);
            }

            // The phone number is masked by maskMiddleDigits and then placed into the prefixed
            // format string.
            mPhoneNumberTv.setText(getString(R.string.common_phone_prefix_concat, AppUtils.maskMiddleDigits(userInfo.getPhoneNumber())));
            mEmailTv.setText(userInfo.getEmail());

            // Only status 1 counts as verified; any other value shows the icon, an enabled state
            // view and the unverified text.
            if (userInfo.getEmailStatus() == 1) {
                mEmailIv.setVisibility(View.GONE);
                mVerifyStateTv.setEnabled(false);
                mVerifyStateTv.setText(getString(R.string.personal_email_verified));
            } else {
                mEmailIv.setVisibility(View.VISIBLE);
                mVerifyStateTv.setEnabled(true);
                mVerifyStateTv.setText(getString(R.string.personal_email_unverified));
            }
        });
        // 邮箱验证成功，刷新数据
        RxRequest<EmailVerifySuccessEvent> request = RxBus.ofType(EmailVerifySuccessEvent.class);
        request.bindActivity(this);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // The source is switched to the main thread before subscribing, so loadUserInfo can show
        // loading or finish the activity from the event.
        request.source = request.source.observeOn(scheduler);
        request.subscribe(data -> loadUserInfo());
        // The first load runs after the subscription exists, so a verification event arriving
        // during it is not missed.
        loadUserInfo();
    }

    public final void loadUserInfo() {
        // No cached user or a logged-out session closes the page instead of loading.
        if (AppUtils.getUserInfoService().getUserInfo() == null || !AppUtils.getUserInfoService().isLoggedIn()) {
            finish();
            return;
        }

        LoginViewModel model = viewModel;
        // Loading is shown before the fetch; the result reaches userInfoData through the observer.
        model.showLoading();
        AppUtils.getUserInfoService().getUserInfo(new LoginObserver(model));
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked before super finishes the activity.
        ClickEventBuilder clickEvent = new ClickEventBuilder();
        clickEvent.withPageName(eventName).withPageId(eventCategory).withElementId("521004").withElementName("back_button").track2();

        super.onBackPressed();
    }

}
