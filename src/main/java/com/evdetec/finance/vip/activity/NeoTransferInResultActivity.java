/*
 * Shows the outcome of a transfer-in identified by traxId. initViews submits the id through
 * TransferDetailViewModel, and that view model's LiveData drive showTransferResult and showAdvert.
 * While the screen waits, showLoading runs a countdown label, and hideLoading hides it once a
 * result arrives. traxStatus holds state shared between the result handler and getEventParams: it
 * stays -1 until a detail is received. A successful result updates the stored user info, and every
 * result is broadcast on RxBus.
 */
package com.evdetec.finance.vip.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.export.bean.TransferEvent;
import com.evdetec.finance.transfer.bean.TransferDetail;
import com.evdetec.login.export.entity.UserInfo;
import com.hss01248.image.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.click.ThrottledClickListener;
import app.model.BaseModel;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.transfer.contact.TransferDetailViewModel;
import app.rx.bind.RxBus;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ExposureEventBuilder;
import app.arch.mvvm.binding.RecyclerBinder;

import java.util.HashMap;
import java.util.Map;

public class NeoTransferInResultActivity extends BaseAppActivity {

    @BindView(R2.id.state_icon)
    public ImageView ivState;
    @BindView(R2.id.pb_loading)
    public ProgressBar pbLoading;
    @BindView(R2.id.tv_loading)
    public CountdownTextView tvLoading;
    @BindView(R2.id.tv_status)
    public TextView tvState;
    @BindView(R2.id.tv_status_desc)
    public TextView tvStateDesc;
    @BindView(R2.id.txt_transfer_amount)
    public AppCompatTextView txtAmount;
    @BindView(R2.id.txt_account)
    public AppCompatTextView txtAccount;
    @BindView(R2.id.txt_time)
    public AppCompatTextView txtTime;
    @BindView(R2.id.txt_service)
    public AppCompatTextView txtService;
    @BindView(R2.id.iv_ad)
    public ImageView imgAd;

    /**
     * Filled by the ARouter injector from the "traxId" extra, and resubmitted unchanged by
     * onRetryClick.
     */
    @Autowired(name = "traxId")
    public String traxId;

    public AdvertBean advert;
    public TransferDetailViewModel viewModel;

    /**
     * -1 means no result yet; after a result it holds the server status, where 1 is success and 2
     * is failure in the switches below.
     */
    public int traxStatus = -1;

    /**
     * Serves both as the total passed to the countdown view and as the value each tick decrements.
     */
    public int countdownSeconds = 10;

    /**
     * Puts the id under the same "traxId" key the injector reads, so the two keys must stay in
     * sync.
     */
    public static void start(Activity activity, String traxId) {
        Intent intent = new Intent(activity, NeoTransferInResultActivity.class);
        intent.putExtra("traxId", traxId);
        activity.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle presenter) {
        ToolbarStyler toolbar = (ToolbarStyler) presenter;
        toolbar.setTitleRes(R.string.finance_transfer_result);
        toolbar.inflateRightContainer(R.layout.finance_transfer_menu_done);
        // Tapping the toolbar's right-side done view runs onConfirmClick, which closes the page.
        toolbar.customView.setOnClickListener(this::onConfirmClick);
        toolbar.resetNavigationIcon();
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_neo_now_transfer_in_result;
    }

    @Override
    public Map<String, Object> getEventParams() {
        // Returns null while traxStatus is still -1, so no result parameter exists before a detail
        // arrives; for example, status 2 yields add_fund_result=fail, and any status other than 1
        // or 2 yields processing.
        Map<String, Object> params = null;
        if (traxStatus >= 0){
            params = new HashMap<>();
            switch (traxStatus){
                case 1:
                    params.put("add_fund_result", "success");
                    break;
                case 2:
                    params.put("add_fund_result", "fail");
                    break;
                default:
                    params.put("add_fund_result", "processing");
                    break;
            }
        }
        return params;
    }

    @Override
    public void initViews(View view) {

        // Page events stay off until showTransferResult switches them on again, and by then
        // traxStatus is set for getEventParams.
        setSendEvents(false);
        setEventInfo("2423", "Neo_Now_Add_Fund_Result_Page");

        viewModel = new ViewModelProvider(this).get(TransferDetailViewModel.class);
        new RecyclerBinder(this).bind(viewModel);

        viewModel.transferDetail.observe(this, this::showTransferResult);
        viewModel.advert.observe(this, this::showAdvert);

        imgAd.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // advert stays null until showAdvert runs, so taps before an advert arrives do
                // nothing.
                if (advert != null) {
                    AppUtils.openUrl(NeoTransferInResultActivity.this, advert.targetUrl);

                    new ClickEventBuilder()
                            .withPageId(eventCategory)
                            .withPageName(eventName)
                            .withElementId("2423003")
                            .withElementName("neo_now_add_fund_result_click")
                            .put("ad_id", advert.adId)
                            .put("ad_name", advert.adName)
                            .put("ad_link", advert.targetUrl)
                            .track2();
                }
            }
        });

        // Starts the transfer lookup; the outcome comes back through the transferDetail observer
        // registered above.
        viewModel.submitTransfer(traxId);

        // The service text is filled in through the callback rather than set here directly.
        AppContext.loadServiceText(text -> {
            txtService.setText(text);
        });
    }

    @SensorsDataInstrumented
    public void onConfirmClick(View v) {
        // The click event is still sent after finish(), because finish only schedules the activity
        // to close.
        finish();

        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("2423001")
                .withElementName("confirm_button")
                .track2();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showTransferResult(TransferDetail info) {
        // Recorded first so that getEventParams reports this status once events are enabled on the
        // next line.
        traxStatus = info.traxStatus;
        setSendEvents(true);

        hideLoading();//hide loading view

        switch (info.traxStatus) {
            case 1:
                // A successful transfer marks the stored user as holding VIP assets and saves the
                // user back, so later reads of user info see the change.
                UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
                userInfo.setHasVipAsset(true);
                AppUtils.getUserInfoService().saveUserInfo(userInfo);

                ivState.setImageResource(R.drawable.business_icon_success);
                tvState.setTextColor(getResources().getColor(R.color.common_green));
                tvState.setText(R.string.finance_neo_transfer_in_success);
                tvStateDesc.setText(R.string.finance_neo_transfer_in_success_desc);
                break;
            // Failure text comes from the server's failMsg rather than a string resource; any
            // other status leaves the icon and texts as the layout set them.
            case 2:
                ivState.setImageResource(R.drawable.business_icon_failed);
                tvState.setTextColor(getResources().getColor(R.color.common_red));
                tvState.setText(R.string.finance_neo_transfer_in_failed);
                tvStateDesc.setText(info.failMsg);
                break;
        }

        // Amount, masked account and time are filled for every status, including processing.
        txtAmount.setText(AppUtils.formatMoney(info.transferAmount));
        txtAccount.setText(AppUtils.maskAccountNumber(info.settlementAccount));
        txtTime.setText(AppUtils.formatDefaultDate(info.transactionTime));

        // Both events are posted for every result, processing included; the TransferEvent carries
        // the id and status for its listeners.
        RxBus.post(new BaseModel());
        RxBus.post(new TransferEvent(info.traxId, info.traxStatus));
    }

    public void showAdvert(AdvertBean advert) {
        this.advert = advert;
        // The advert is stored even when it has no image, but the banner is shown and its exposure
        // tracked only when an image URL is present.
        if (advert != null && !TextUtils.isEmpty(advert.imgUrl)) {
            imgAd.setVisibility(View.VISIBLE);

            ImageLoader.with(this)
                    .url(advert.imgUrl)
                    .placeHolder(R.drawable.finance_img_advert_place_holder)
                    .into(imgAd);

            // The exposure is tied to the activity lifecycle and the banner view instead of being
            // sent right away.
            new ExposureEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("2423002")
                    .withElementName("neo_now_add_fund_result_banner_view")
                    .put("ad_id", advert.adId)
                    .put("ad_name", advert.adName)
                    .put("ad_link", advert.targetUrl)
                    .watch(getLifecycle(), imgAd);
        }
    }

    @Override
    public void showLoading() {
        // The state icon becomes INVISIBLE rather than GONE, so it keeps its space while the
        // spinner shows.
        ivState.setVisibility(View.INVISIBLE);
        pbLoading.setVisibility(View.VISIBLE);

        tvLoading.setVisibility(View.VISIBLE);
        tvLoading.setOnCountdownListener(new CountdownTextView.CountdownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                tvLoading.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millsUntilFinished) {
                // With the default of 10, the first tick shows "9s" and later ticks count down
                // from there; the tick that brings the field to 0 hides the label, as onFinish
                // also does.
                countdownSeconds--;
                if (countdownSeconds > 0) {
                    tvLoading.setText(countdownSeconds + "s");
                } else {
                    tvLoading.setVisibility(View.GONE);
                }
            }
        });

        // The view gets whatever the field holds when showLoading runs, which becomes the
        // countdown total.
        tvLoading.setTotleSeconds(countdownSeconds);
        tvLoading.startCountdown();

    }

    @Override
    public void hideLoading() {
        // Restores the icon and hides both the spinner and the countdown label, whether or not the
        // countdown has finished.
        ivState.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);

        tvLoading.setVisibility(View.GONE);
    }

    @Override
    public void onRetryClick(View v) {
        // Retries with the same traxId; the results flow through the same observers as the first
        // attempt.
        viewModel.submitTransfer(traxId);
    }

}
