/*
 * Shows the outcome of one transfer, identified by a transaction id. The id, an optional VA result
 * and two flags arrive as intent extras, set by the two static starters and copied in by the
 * router injector. initViews then builds a TransferDetailViewModel, observes its detail, advert
 * and done streams, and asks it to submit the id. showDetail records the status, posts bus events,
 * inflates one of three headers and fills the body, while showAdvert reveals a banner;
 * onRetryClick resubmits the same id.
 */
package com.evdetec.finance.transfer.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.export.bean.TransferEvent;
import com.evdetec.finance.transfer.bean.TransferDetail;
import com.evdetec.finance.transfer.bean.TransferVAResult;
import com.evdetec.finance.transfer.dialog.TransferVAResultGiftDialog;
import com.hss01248.image.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ExposureEventBuilder;
import app.ui.click.ThrottledClickListener;
import app.core.common.event.HistoryUpdateEvent;
import app.core.common.page.marker.PageMarker;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.transfer.listener.ResultExpandClickListener;
import app.transfer.listener.ResultShareClickListener;
import app.transfer.contact.TransferDetailViewModel;
import app.rx.bind.RxBus;

import app.arch.mvvm.binding.RecyclerBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * 转账结果页面
 */
@PageMarker
@Route(path = "/finance/TransferResult")
public class TransferResultActivity extends BaseAppActivity {

    /**
     * Set only when launched through startWithResult or a route carrying "va_transfer"; initViews
     * uses it solely to decide whether to show the gift dialog.
     */
    @Autowired(name = "va_transfer")
    public TransferVAResult vaTransfer;
    @Autowired(name = "traxId")
    public String traxId;

    /**
     * Starts true; both static starters pass false, which is what makes onBindPresenter add the
     * Done button and reset the navigation icon.
     */
    @Autowired(name = "from_others")
    public boolean fromOthers = true;

    /**
     * Read in initViews from the "from_transfer" extra, default false; when true, showDetail also
     * posts a TransferEvent with the id and status.
     */
    public boolean fromTransfer;

    @BindView(R2.id.stub_header)
    public ViewStub stubHeader;
    @BindView(R2.id.txt_transfer_id)
    public AppCompatTextView txtTransferId;
    @BindView(R2.id.txt_receiver_info)
    public AppCompatTextView txtReceiverInfo;
    @BindView(R2.id.txt_name)
    public AppCompatTextView textName;
    @BindView(R2.id.txt_notes)
    public AppCompatTextView txtNotes;
    @BindView(R2.id.layout_notes)
    public ConstraintLayout layoutNotes;
    @BindView(R2.id.txt_service)
    public AppCompatTextView txtService;
    @BindView(R2.id.txt_account)
    public AppCompatTextView txtAccount;
    @BindView(R2.id.txt_time)
    public AppCompatTextView txtTime;
    @BindView(R2.id.iv_ad)
    public ImageView imgAd;

    @BindView(R2.id.layout_account)
    public ViewGroup layoutAccount;
    @BindView(R2.id.layout_expandable)
    public ViewGroup layoutExpand;
    @BindView(R2.id.txt_expand)
    public TextView txtExpand;
    @BindView(R2.id.btn_share)
    public View btnShare;
    /**
     * Not bound by the view binder: showDetail looks it up inside the inflated header, so it stays
     * null until a detail arrives.
     */
    public AppCompatTextView txtAmount;

    /**
     * The traxId extra is read from the result itself, so vaTransfer must not be null here;
     * from_transfer true and from_others false give the Done button and the TransferEvent post.
     */
    public static void startWithResult(Activity activity, TransferVAResult vaTransfer) {
        Intent intent = new Intent(activity, TransferResultActivity.class);
        intent.putExtra("va_transfer", vaTransfer);
        intent.putExtra("traxId", vaTransfer.traxId);
        intent.putExtra("from_transfer", true);
        intent.putExtra("from_others", false);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startWithResult minus va_transfer, so no gift dialog can appear.
     */
    public static void startWithTraxId(Activity activity, String traxId) {
        Intent intent = new Intent(activity, TransferResultActivity.class);
        intent.putExtra("traxId", traxId);
        intent.putExtra("from_transfer", true);
        intent.putExtra("from_others", false);
        activity.startActivity(intent);
    }

    public TransferDetailViewModel viewModel;

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ToolbarStyler toolbarStyler = (ToolbarStyler) toolbarStyle;
        toolbarStyler.setTitleRes(R.string.finance_transfer_result);
        if (!fromOthers) {
            toolbarStyler.inflateRightContainer(R.layout.finance_transfer_menu_done);
            toolbarStyler.customView.setOnClickListener(this::onDoneClick);
            toolbarStyler.resetNavigationIcon();
        }
    }

    /**
     * -1 marks that no detail has been shown yet; showDetail overwrites it with the status it
     * receives.
     */
    public int traxStatus = -1;

    /**
     * Returns null until a status is known; then 1 maps to the success label, 2 to the failure
     * label, and any other non-negative value, say 0, to the processing label.
     */
    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> eventParam = null;
        if (traxStatus >= 0) {
            eventParam = new HashMap<>();
            switch (traxStatus) {
                case 1:
                    eventParam.put("transfer_result", "转账成功");
                    break;
                case 2:
                    eventParam.put("transfer_result", "转账失败");
                    break;
                default:
                    eventParam.put("transfer_result", "处理中");
                    break;
            }
        }
        return eventParam;
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_transfer_result;
    }

    @Override
    public void initViews(View rootView) {
        Intent intent = getIntent();
        // Without an intent there is nothing to look up, so the page closes before any view setup.
        if (intent == null) {
            finish();
            return;
        }
        // Falls back to reading the extra directly when the injected id is null or empty; only a
        // null extra closes the page, an empty one is kept.
        if (TextUtils.isEmpty(traxId)) {
            traxId = intent.getStringExtra("traxId");
            if (traxId == null) {
                finish();
                return;
            }
        }
        fromTransfer = intent.getBooleanExtra("from_transfer", false);
        // Page events are held back until viewModel.transferDone emits.
        setSendEvents(false);
        setEventInfo("320", "Transfer_Results_Page");

        // Obtained through ViewModelProvider, so the same instance survives configuration changes
        // of this activity.
        viewModel = new ViewModelProvider(this).get(TransferDetailViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        viewModel.transferDetail.observe(this, this::showDetail);
        viewModel.advert.observe(this, this::showAdvert);
        imgAd.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // Clicks before showAdvert has stored an advert, or after it stored null, do
                // nothing.
                if (advert == null) return;
                AppUtils.openUrl(TransferResultActivity.this, advert.targetUrl);
                new ClickEventBuilder()
                        .withPageId(TransferResultActivity.this.eventCategory)
                        .withPageName(TransferResultActivity.this.eventName)
                        .withElementId("320004")
                        .withElementName("transfer_result_banner_click")
                        .put("ad_id", advert.adId)
                        .put("ad_name", advert.adName)
                        .put("ad_link", advert.targetUrl)
                        .track2();
            }
        });
        viewModel.transferDone.observe(this, detail -> setSendEvents(true));
        // Starts the lookup whose result reaches showDetail; onRetryClick repeats this same call.
        viewModel.submitTransfer(traxId);
        // The service number is filled in by callback, independently of the transfer detail.
        AppContext.loadServiceText(serviceNumber -> txtService.setText(serviceNumber));
        // Requires both a VA result and its rebate flag; showNow adds the dialog synchronously
        // during setup.
        if (vaTransfer != null && vaTransfer.rebateFlag) {
            TransferVAResultGiftDialog dialog = TransferVAResultGiftDialog.newInstance(vaTransfer.url);
            dialog.showNow(getSupportFragmentManager(), "TransferVAResultGiftDialog");
        }
    }

    /**
     * Logs the Done click, switches the main screen to tab 0 and closes this page; the final call
     * reports the click to the Sensors auto-tracker.
     */
    @SensorsDataInstrumented
    public void onDoneClick(View view) {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("320001")
                .withElementName("Done 按钮")
                .track2();
        AppUtils.openMainTab(0);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called for each detail the view model emits. It records the status for getEventParams and
     * posts a HistoryUpdateEvent every time, plus a TransferEvent when from_transfer was set. A
     * ViewStub can be inflated only once, since inflate replaces the stub in its parent.
     */
    public void showDetail(TransferDetail detail) {
        traxStatus = detail.traxStatus;
        if (fromTransfer) RxBus.post(new TransferEvent(detail.traxId, traxStatus));
        RxBus.post(new HistoryUpdateEvent());
        txtExpand.setOnClickListener(new ResultExpandClickListener(this));

        View headerView = null;
        // Status 1 shows the success header and the share button, 2 shows the failure header with
        // failMsg as the tip hint, and any other value shows the processing header with the submit
        // time and hides the account row.
        switch (detail.traxStatus) {
            case 1: // success
                stubHeader.setLayoutResource(R.layout.finance_layout_transfer_success);
                headerView = stubHeader.inflate();
                btnShare.setVisibility(View.VISIBLE);
                btnShare.setOnClickListener(new ResultShareClickListener(this));
                break;
            case 2: // failed
                stubHeader.setLayoutResource(R.layout.finance_layout_transfer_failed);
                headerView = stubHeader.inflate();
                TextView tvTip = headerView.findViewById(R.id.tv_tip);
                tvTip.setHint(detail.failMsg);
                btnShare.setVisibility(View.GONE);
                break;
            default:
                stubHeader.setLayoutResource(R.layout.finance_layout_transfer_process);
                headerView = stubHeader.inflate();
                TextView tvRequest = headerView.findViewById(R.id.txt_request);
                tvRequest.setHint(AppUtils.formatDefaultDate(detail.submitTime));
                layoutAccount.setVisibility(View.GONE);
                btnShare.setVisibility(View.GONE);
        }
        layoutExpand.setVisibility(View.GONE);
        // Every header layout is expected to hold a txt_amount view, since the lookup runs on
        // whichever one was inflated.
        txtAmount = headerView.findViewById(R.id.txt_amount);
        txtAmount.setText(AppUtils.formatMoney(detail.transferAmount));
        txtTransferId.setText(detail.referenceNo);
        txtAccount.setText(AppUtils.maskAccountNumber(detail.settlementAccount));
        textName.setText(detail.receiverName);
        // Account type 2 gets the phone icon; every other type gets the card icon.
        if (detail.receiverAccountType == 2) {
            txtReceiverInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.finance_icon_transfer_home_phone, 0, 0, 0);
        } else {
            txtReceiverInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.finance_icon_transfer_home_card, 0, 0, 0);
        }
        // Bank name and account number are merged by the finance_transfer_bank_account format
        // string.
        txtReceiverInfo.setText(getString(R.string.finance_transfer_bank_account,
                detail.receiverBankName, detail.receiverAccount));
        txtTime.setText(AppUtils.formatDefaultDate(detail.transactionTime));
        // Null or empty notes hide the whole notes row.
        if (TextUtils.isEmpty(detail.notes)) {
            layoutNotes.setVisibility(View.GONE);
        } else {
            layoutNotes.setVisibility(View.VISIBLE);
            txtNotes.setText(detail.notes);
        }
    }

    /**
     * Latest advert from the view model, read by the banner click handler; may be null.
     */
    public AdvertBean advert;

    public void showAdvert(AdvertBean advert) {
        // Stored before the checks, so the click handler sees even a null or image-less advert and
        // ignores it.
        this.advert = advert;
        // Without an image url the banner keeps whatever visibility the layout gave it.
        if (advert == null || TextUtils.isEmpty(advert.imgUrl)) return;
        imgAd.setVisibility(View.VISIBLE);
        // Exposure is tied to the lifecycle and the banner view rather than logged at once.
        new ExposureEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("320003")
                .withElementName("transfer_result_banner_view")
                .put("ad_id", advert.adId)
                .put("ad_name", advert.adName)
                .put("ad_link", advert.targetUrl)
                .watch(getLifecycle(), imgAd);
        ImageLoader.with(this)
                .url(advert.imgUrl)
                .placeHolder(R.drawable.finance_img_advert_place_holder)
                .into(imgAd);
    }

    /**
     * Resubmits the same id; results arrive through the observers set up in initViews.
     */
    @Override
    public void onRetryClick(View view) {
        viewModel.submitTransfer(traxId);
    }
}
