/*
 * Bottom dialog that confirms a QR payment before PIN entry. It reads a PayRequest and the
 * merchant name and address from its arguments and shows the total, goods and tip amounts. The
 * user picks a paying account through AccountChosenDialog, and confirming stores that account
 * number in the request and starts PayPinVerifyActivity. selectedAccount is the state shared by
 * the picker callback and the confirm handler.
 */
package com.evdetec.finance.qrcode.dialog;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;
import com.evdetec.finance.qrcode.activity.PayPinVerifyActivity;
import com.evdetec.finance.qrcode.bean.PayRequest;
import com.evdetec.finance.transfer.dialog.AccountChosenDialog;

import app.ui.click.ThrottledClickListener;
import app.ui.dialog.BaseBottomDialog;

/**
 * 确认付款
 */
public class PayConfirmDialog extends BaseBottomDialog {

    @BindView(R.id.account_layout)
    public View accountLayout;
    @BindView(R.id.tv_account)
    public TextView txtAccount;
    @BindView(R.id.tv_balance)
    public TextView txtBalance;
    @BindView(R.id.btn_confirm)
    public View btnConfirm;

    @BindView(R.id.tv_name)
    public TextView txtName;
    @BindView(R.id.tv_address)
    public TextView txtAddress;
    @BindView(R.id.tv_total_amount)
    public TextView txtTotalAmount;
    @BindView(R.id.tv_amount)
    public TextView txtAmount;
    @BindView(R.id.tv_tip)
    public TextView txtTips;

    /**
     * Request taken from the arguments; confirm writes the chosen account into it before passing
     * it on.
     */
    public PayRequest payRequest;
    /**
     * Stays null until the picker returns an acceptable account.
     */
    public AccountInfo selectedAccount;

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_pay_confirm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.finance_recipient));

        // Without arguments or a pay_request entry there is nothing to pay, so the dialog closes
        // rather than show empty fields and later fail on a null payRequest.
        Bundle extras = getArguments();
        if (extras == null) {
            dismiss();
            return;
        }

        payRequest = extras.getParcelable("pay_request");
        if (payRequest == null) {
            dismiss();
            return;
        }

        // A missing merchant_name or merchant_address leaves that text empty; all amounts come
        // from payRequest.
        txtName.setText(extras.getString("merchant_name"));
        txtAddress.setText(extras.getString("merchant_address"));
        txtTotalAmount.setText(AppUtils.formatMoney(payRequest.orderAmount));
        txtAmount.setText(AppUtils.formatMoney(payRequest.goodsAmount));
        txtTips.setText(AppUtils.formatMoney(payRequest.tipsAmount));

        accountLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Passes the current account number, or null before any choice, together with the
                // order amount; the chosen account comes back through setSelectedAccount.
                AccountChosenDialog dialog = AccountChosenDialog.newInstance(null,
                        selectedAccount == null ? null : selectedAccount.accountNo,
                        payRequest.orderAmount,
                        true,
                        true);
                dialog.listener = PayConfirmDialog.this::setSelectedAccount;
                // activity is cast to AppCompatActivity to reach the support fragment manager, so
                // the host must be one.
                dialog.showDialogSafely(((AppCompatActivity) activity).getSupportFragmentManager());
            }
        });

        btnConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // Confirming with no account only disables the button; setSelectedAccount enables
                // it again once a valid account is chosen.
                if (selectedAccount == null) {
                    btnConfirm.setEnabled(false);
                    return;
                }

                // The account number is copied into the request only at confirm time, so a later
                // change of account in the picker is still applied.
                payRequest.settlementAccount = selectedAccount.accountNo;
                PayPinVerifyActivity.start(activity, payRequest);
            }
        });

    }

    /**
     * Accepts the picker result only when it is non-null and its chnlType is not "CBS". A rejected
     * choice keeps the previous selectedAccount but disables confirm, so the user must pick again;
     * the balance text uses the finance_transfer_balance format string.
     */
    private void setSelectedAccount(final AccountInfo accountInfo) {
        if (accountInfo != null && !"CBS".equals(accountInfo.chnlType)) {
            selectedAccount = accountInfo;

            txtAccount.setText(AppUtils.maskAccountNumber(accountInfo.accountNo));
            txtBalance.setText(getString(R.string.finance_transfer_balance, AppUtils.formatMoney(accountInfo.accountBalance)));

            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }


}
