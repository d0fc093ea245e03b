/*
 * Shows one transfer record. initViews reads transfer_id from the intent and asks
 * TransferDetailViewModel to load it, and bindDetail renders each TransferDetail the view model
 * publishes and fills the analytics params. Page events stay off from the start of initViews until
 * bindDetail has built trackParams, because getEventParams hands back that map. The retry hook
 * requests the same id again, and the back key logs a click before leaving.
 */
package com.evdetec.finance.transfer.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.TransferDetail;

import app.analytics.event.ClickEventBuilder;
import app.transfer.contact.TransferDetailViewModel;
import app.transfer.listener.TransferDetailShareClickListener;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.arch.mvvm.binding.RecyclerBinder;

import java.util.HashMap;
import java.util.Map;

public class TransferDetailActivity extends BaseAppActivity {

    @BindView(R.id.txt_amount)
    public AppCompatTextView txtAmount;

    @BindView(R.id.txt_receiver_name)
    public AppCompatTextView txtReceiverName;

    @BindView(R.id.txt_receiver_bank)
    public AppCompatTextView txtReceiverBank;

    @BindView(R.id.txt_receiver_account)
    public AppCompatTextView txtReceiverAccount;

    @BindView(R.id.txt_status)
    public TextView txtStatus;

    @BindView(R.id.label_tip)
    public TextView labelTip;

    @BindView(R.id.txt_account)
    public AppCompatTextView txtAccount;

    @BindView(R.id.txt_transfer_id)
    public AppCompatTextView txtTransferId;

    @BindView(R.id.txt_transfer_time)
    public AppCompatTextView txtTransferTime;

    @BindView(R.id.txt_submit_time)
    public AppCompatTextView txtSubmitTime;

    @BindView(R.id.txt_notes)
    public AppCompatTextView txtNotes;

    @BindView(R.id.layout_notes)
    public ConstraintLayout layoutNotes;

    @BindView(R.id.txt_service)
    public TextView txtService;

    @BindView(R.id.txt_process_tips)
    public TextView txtProcessTips;

    @BindView(R.id.btn_share)
    public View btnShare;

    /**
     * Set once from the intent and reused by onRetryClick.
     */
    public String transferId;
    /**
     * Null until the first bindDetail call, and replaced rather than merged on each later call.
     */
    public HashMap<String, Object> trackParams;

    public TransferDetailViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_transfer_detail;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ToolbarStyler toolbarStyler = (ToolbarStyler) toolbarStyle;
        toolbarStyler.setTitleRes(R.string.finance_transfer_details);
    }

    @Override
    public Map<String, Object> getEventParams() {
        return trackParams;
    }

    @Override
    public void initViews(View root) {
        // Events are turned off first because getEventParams returns trackParams. That map stays
        // null until bindDetail fills it, and bindDetail turns events back on.
        setSendEvents(false);
        setEventInfo("331", "Transfer_Record_Detail_Page");

        Intent intent = getIntent();
        // With no intent or no transfer_id there is nothing to load, so the screen closes before
        // the view model is created.
        if (intent == null) {
            finish();
            return;
        }

        transferId = intent.getStringExtra("transfer_id");
        if (transferId == null) {
            finish();
            return;
        }

        viewModel = new ViewModelProvider(this).get(TransferDetailViewModel.class);
        // Each new detail re-renders every view, so a reload after onRetryClick overwrites the
        // previous state.
        viewModel.transferDetail.observe(this, new Observer<TransferDetail>() {
            @Override
            public void onChanged(TransferDetail payload) {
                bindDetail(TransferDetailActivity.this, payload);
            }
        });
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.bind(viewModel);
        // Issued after the observer is registered. The result reaches bindDetail through
        // transferDetail.
        viewModel.submitTransfer(transferId);

        // The service text arrives through its own callback and is set on txtService apart from
        // the detail load.
        AppContext.loadServiceText(s -> txtService.setText(s));
    }

    @Override
    public void onBackPressed() {
        // The page id and name come from the eventCategory and eventName fields rather than
        // repeated literals.
        ClickEventBuilder builder = new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("331001")
                .withElementName("返回按钮（左上角）");
        builder.track2();
        super.onBackPressed();
    }

    @Override
    public void onRetryClick(View rootView) {
        viewModel.submitTransfer(transferId);
    }

    /**
     * Static and given the activity explicitly, so the anonymous observer can call it directly.
     * Every view it touches must already be bound.
     */
    public static void bindDetail(TransferDetailActivity activity, TransferDetail payload) {
        activity.trackParams = new HashMap<>(4);
        activity.txtAmount.setText(AppUtils.formatMoney(payload.transferAmount));
        activity.txtReceiverName.setText(payload.receiverName);
        activity.txtReceiverBank.setText(payload.receiverBankName);
        activity.txtReceiverAccount.setText(payload.receiverAccount);

        // Type 2 gets the phone icon and every other type the card icon, both placed at the start
        // edge.
        if (payload.receiverAccountType == 2) { //PHONE
            activity.txtReceiverAccount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.finance_icon_transfer_home_phone, 0, 0, 0);
        } else {
            activity.txtReceiverAccount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.finance_icon_transfer_home_card, 0, 0, 0);
        }

        // traxStatus 1 is shown as success and 2 as failure. Any other value, such as 0 or 3, is
        // shown as processing.
        switch (payload.traxStatus) {
            case 1:
                activity.trackParams.put("transfer_result", "转账成功");
                activity.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.common_green));
                activity.txtStatus.setText(R.string.common_success);
                activity.labelTip.setVisibility(View.GONE);
                activity.txtProcessTips.setVisibility(View.GONE);

                // Only a successful transfer offers sharing, and the share listener is attached
                // each time the button is shown.
                activity.btnShare.setVisibility(View.VISIBLE);
                activity.btnShare.setOnClickListener(new TransferDetailShareClickListener(activity));
                break;
            case 2:
                activity.trackParams.put("transfer_result", "转账失败");
                activity.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.common_eb3223));
                activity.txtStatus.setText(R.string.finance_transfer_detail_fail);
                activity.txtProcessTips.setVisibility(View.GONE);
                // On failure labelTip shows the server's failMsg, and the processing tips stay
                // hidden.
                activity.labelTip.setText(payload.failMsg);

                activity.btnShare.setVisibility(View.GONE);
                break;
            default:
                activity.trackParams.put("transfer_result", "处理中");
                activity.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.common_1c75fb));
                activity.txtStatus.setText(R.string.finance_transfer_processing);

                activity.btnShare.setVisibility(View.GONE);

                // A non-empty failMsg takes precedence over the default processing tip.
                if (!TextUtils.isEmpty(payload.failMsg)) {
                    activity.labelTip.setText(payload.failMsg);
                } else {
                    activity.labelTip.setText(R.string.finance_transfer_status_process_tip);
                }
                activity.txtProcessTips.setVisibility(View.VISIBLE);
                break;
        }

        activity.txtTransferId.setText(payload.referenceNo);
        // The settlement account is masked before display. The receiver account above is shown as
        // received.
        activity.txtAccount.setText(AppUtils.maskAccountNumber(payload.settlementAccount));
        activity.txtTransferTime.setText(AppUtils.formatDefaultDate(payload.transactionTime));
        activity.txtSubmitTime.setText(AppUtils.formatDefaultDate(payload.submitTime));

        // TextUtils.isEmpty treats null and empty alike, so either one hides the whole notes row.
        if (TextUtils.isEmpty(payload.notes)) {
            activity.layoutNotes.setVisibility(View.GONE);
        } else {
            activity.layoutNotes.setVisibility(View.VISIBLE);
            activity.txtNotes.setText(payload.notes);
        }

        // Re-enabled last, once trackParams holds transfer_result, so events sent from now on
        // carry it.
        activity.setSendEvents(true);
    }
}
