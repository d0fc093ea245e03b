/*
 * Shows a confirmation sheet for either a regular transfer ("transfer_info") or a VA payment
 * ("transfer_va_info") before PIN entry. onViewCreated reads both arguments and fills the views
 * from transferInfo when it is present, otherwise from transferVaInfo. The isNeoTransferOut flag
 * changes the title and the account text, and it hides the arrival tip. Confirm records a click
 * event and, if the network is up, passes both objects to PinConfirmActivity. getEventParams
 * returns a transaction_type chosen from the same data.
 */
package com.evdetec.finance.transfer.dialog;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.evdetec.finance.transfer.bean.TransferVAInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.click.ThrottledClickListener;
import app.ui.dialog.BaseBottomDialog;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;
import java.util.Map;

public class TransferConfirmDialog extends BaseBottomDialog {

    @BindView(R.id.txt_amount) public TextView txtAmount;
    @BindView(R.id.txt_trans_to) public TextView txtTransInfo;
    @BindView(R.id.txt_account) public TextView txtAccount;
    @BindView(R.id.txt_notes) public TextView txtNotes;
    @BindView(R.id.btn_confirm) public View confirmBtn;
    @BindView(R.id.label_arrive_tip) public TextView arriveTip;
    @BindView(R.id.label_notes) public TextView labelNotes;
    @BindView(R.id.notes_line) public View lineNotes;

    public TransferInfo transferInfo;

    /**
     * May be null; read only when transferInfo is absent, and in getEventParams, where it takes
     * precedence.
     */
    public TransferVAInfo transferVaInfo;

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_confirm_transfer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.setPageInfo("310", "Transfer_Confirm_Page");

        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }

        transferInfo = arguments.getParcelable("transfer_info");
        transferVaInfo = arguments.getParcelable("transfer_va_info");

        // Only a neo transfer out gets the second title; a VA payment gets the regular title.
        if (transferInfo != null && transferInfo.isNeoTransferOut) {
            setTitle(getString(R.string.finance_transfer_confirm_title2));
        } else {
            setTitle(getString(R.string.finance_transfer_confirm_title));
        }

        // The local_bank flag defaults to false, which keeps the arrival tip hidden.
        boolean localBank = arguments.getBoolean("local_bank", false);
        if (transferInfo != null) {
            txtAmount.setText(AppUtils.formatMoney(transferInfo.transferAmount));
            txtTransInfo.setText(getString(R.string.finance_transfer_to_info,
                    transferInfo.receiverName, transferInfo.receiverBankName, transferInfo.receiverAccount));

            // For a neo transfer out the settlement account is masked and placed in a formatted
            // sentence; otherwise it is shown raw.
            if (transferInfo.isNeoTransferOut) {
                String fromWho = AppUtils.maskAccountNumber(transferInfo.settlementAccount);
                txtAccount.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_transfer_out_confirm_account, fromWho));
            } else {
                txtAccount.setText(transferInfo.settlementAccount);
            }

            if (TextUtils.isEmpty(transferInfo.notes)) {
                labelNotes.setVisibility(View.GONE);
                lineNotes.setVisibility(View.GONE);
                txtNotes.setVisibility(View.GONE);
            }
            txtNotes.setText(transferInfo.notes);
        } else {
            // This branch runs when transferInfo is absent, so transferVaInfo must be present.
            txtAmount.setText(AppUtils.formatMoney(transferVaInfo.transferAmount));
            txtTransInfo.setText(getString(R.string.finance_transfer_to_info,
                    transferVaInfo.receiverName, transferVaInfo.receiverBankName, transferVaInfo.receiverAccount));
            txtAccount.setText(transferVaInfo.settlementAccount);
            if (TextUtils.isEmpty(transferVaInfo.notes)) {
                labelNotes.setVisibility(View.GONE);
                lineNotes.setVisibility(View.GONE);
                txtNotes.setVisibility(View.GONE);
            }
            txtNotes.setText(transferVaInfo.notes);
        }

        // The arrival tip is hidden for a neo transfer out whatever local_bank says; otherwise it
        // shows only when local_bank is true.
        if (transferInfo != null && transferInfo.isNeoTransferOut) {
            arriveTip.setVisibility(View.GONE);
        } else {
            arriveTip.setVisibility(localBank ? View.VISIBLE : View.GONE);
        }

        confirmBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The click event is recorded before the network check, so it is tracked even when
                // offline.
                new ClickEventBuilder().withPageId(pageName).withPageName(pageParam).withElementId("310001")
                        .withElementName("Confirm transfer\u6309\u94ae").track2();
                if (AppUtils.isNetworkConnected(activity)) {
                    confirmBtn.setEnabled(false);
                    dismissAllowingStateLoss();
                    Intent intent = new Intent(activity, PinConfirmActivity.class);
                    // Both extras are put, even though one of them may be null.
                    intent.putExtra("transfer_info", transferInfo);
                    intent.putExtra("transfer_va_info", transferVaInfo);
                    startActivity(intent);
                } else {
                    ToastUtils.show(R.string.no_network_error);
                }
            }
        });
        closeListener = this::onCloseClick;
    }

    /**
     * Records the close click event, dismisses the sheet, then reports the view click to the
     * analytics helper.
     */
    @SensorsDataInstrumented
    public void onCloseClick(View view) {
        new ClickEventBuilder().withPageId(pageName).withPageName(pageParam).withElementId("310002")
                .withElementName("\u5173\u95ed\u5f39\u7a97\u6309\u94ae").track2();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public Map<String, String> getEventParams(){
        Map<String, String> eventParams = new HashMap<>();
        if(transferVaInfo != null){
            eventParams.put("transaction_type", "VA payment");
        } else {
            if (transferInfo.isNeoTransferOut) {
                eventParams.put("transaction_type", "neo now transfer out");
            } else {
                eventParams.put("transaction_type", "transfer");
            }
        }
        return eventParams;
    }

}
