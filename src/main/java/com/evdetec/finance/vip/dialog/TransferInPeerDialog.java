/*
 * Bottom confirmation sheet for a transfer in. newInstance marks the TransferInfo as a Neo
 * transfer-in and stores it in the arguments along with a rate and an income amount. onViewCreated
 * shows the amount, the rate per annum, the income and the masked settlement account. Confirm
 * tracks the click and, only when the network is up, disables itself, dismisses the sheet and
 * starts PinConfirmActivity with the same TransferInfo; when offline it only shows a toast. Close
 * tracks a cancel event and dismisses the sheet.
 */
package com.evdetec.finance.vip.dialog;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.click.ThrottledClickListener;
import app.ui.dialog.BaseBottomDialog;
import app.analytics.event.ClickEventBuilder;

/**
 * 转入到Neo
 **/
public class TransferInPeerDialog extends BaseBottomDialog {


    @BindView(R.id.txt_amount)
    public TextView txtAmount;
    @BindView(R.id.txt_rate)
    public TextView txtRate;
    @BindView(R.id.txt_income)
    public TextView txtIncome;
    @BindView(R.id.txt_account)
    public TextView txtAccount;
    @BindView(R.id.btn_confirm)
    public View confirmBtn;


    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_neo_transfer_in;
    }

    /**
     * Read back from the arguments in onViewCreated and passed unchanged to PinConfirmActivity.
     */
    public TransferInfo transferInfo;

    public static TransferInPeerDialog newInstance(
            TransferInfo transferInfo,
            double rate,
            double amount
    ) {
        // The flag is set on the caller's object before it is parcelled, so the caller's instance
        // is changed as well and the stored copy carries the flag.
        transferInfo.isNeoTransferIn = true;
        TransferInPeerDialog dialog = new TransferInPeerDialog();
        Bundle args = new Bundle();
        args.putParcelable("transfer_info", transferInfo);
        args.putDouble("neo_rate", rate);
        args.putDouble("neo_income", amount);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageInfo("2421", "Neo_Now_Add_Fund_Confirm_Page");
        setTitle(getString(R.string.common_confirm));
        Bundle bundle = getArguments();
        // With no arguments there is nothing to show, so the sheet dismisses at once and installs
        // no listeners.
        if (bundle == null) {
            dismiss();
            return;
        }

        transferInfo = bundle.getParcelable("transfer_info");
        double rate = bundle.getDouble("neo_rate");
        double amount = bundle.getDouble("neo_income");
        // If transfer_info is absent the text views keep their layout text; the rate and income
        // read as 0 when their keys are missing.
        if (transferInfo != null) {
            txtAmount.setText(AppUtils.formatMoney(transferInfo.transferAmount));
            txtRate.setText(
                    app.init.tracking.AppUtils.getFormattedString(
                            R.string.business_format_pa,
                            AppUtils.formatPercent(rate)
                    )
            );
            txtIncome.setText(AppUtils.formatMoney(amount));
            txtAccount.setText(
                    AppUtils.maskAccountNumber(transferInfo.settlementAccount)
            );
        }

        confirmBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                new ClickEventBuilder()
                        .withPageId(pageName)
                        .withPageName(pageParam)
                        .withElementId("2421001")
                        .withElementName("confirm_button")
                        .track2();
                if (AppUtils.isNetworkConnected(activity)) {
                    // The button is disabled before the sheet is dismissed, so a further tap can't
                    // start the PIN screen a second time.
                    confirmBtn.setEnabled(false);
                    dismissAllowingStateLoss();
                    Intent intent = new Intent(activity, PinConfirmActivity.class);
                    intent.putExtra("transfer_info", transferInfo);
                    startActivity(intent);
                } else {
                    ToastUtils.show(R.string.no_network_error);
                }
            }
        });

        // Replaces closeListener so that closing sends the cancel event before dismissing.
        closeListener = v -> {
            new ClickEventBuilder()
                    .withPageId(pageName)
                    .withPageName(pageParam)
                    .withElementId("2421002")
                    .withElementName("cancel_button")
                    .track2();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
    }
}
