/*
 * Shows a confirmation sheet for the transfer passed as "transfer_info" and lets the user choose
 * the account to pay from before PIN entry. onViewCreated fills in the receiver, amount and notes.
 * If no settlement account is set yet, it requests the last used account, and the answer is
 * watched through the view model's selectedAccount observer. The user can also change the account
 * through AccountChosenDialog, whose choice reaches onAccountSelected. Both paths write the
 * settlement account into transferInfo and then call updateConfirmButton, which enables confirm
 * only once an account is set. Confirm passes transferInfo to PinConfirmActivity.
 */
package com.evdetec.finance.transfer.dialog;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.click.ThrottledClickListener;
import app.ui.dialog.BaseBottomDialog;
import app.transfer.contact.AccountSelectViewModel;
import app.transfer.contact.AccountListCallback;
import app.http.HttpClient;

public class TransferBncConfirmDialog extends BaseBottomDialog {

    @BindView(R.id.label_name) public TextView txtName;
    @BindView(R.id.label_number) public TextView txtNumber;
    @BindView(R.id.txt_amount) public TextView txtAmount;
    @BindView(R.id.txt_account) public TextView txtAccount;
    @BindView(R.id.txt_balance) public TextView txtAccountBalance;
    @BindView(R.id.txt_notes) public TextView txtNotes;
    @BindView(R.id.trans_to_line3) public View txtNotesLine;
    @BindView(R.id.btn_confirm) public View confirmBtn;
    @BindView(R.id.label_notes) public TextView labelNotes;

    /**
     * Changed in place by the observer and by onAccountSelected, and sent as it is to
     * PinConfirmActivity.
     */
    public TransferInfo transferInfo;

    public AccountSelectViewModel viewModel;

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_confirm_transfer_bnc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageInfo("310", "Transfer_Confirm_Page");

        Bundle arguments = getArguments();
        // Without arguments or transfer info the sheet closes at once, with no views filled and no
        // listeners set.
        if (arguments == null) {
            dismiss();
            return;
        }

        transferInfo = arguments.getParcelable("transfer_info");
        if (transferInfo == null) {
            dismiss();
            return;
        }

        viewModel = new ViewModelProvider(this).get(AccountSelectViewModel.class);
        // Example: an amount of 500.0 and a last-account balance of 300.0 make this return early,
        // so the settlement account stays empty and confirm stays disabled until the user picks
        // one. An account equal to the receiver is skipped the same way. This path takes the
        // balance from accountBalance.
        viewModel.selectedAccount.observe(this, account -> {
            // Use the last account only if it covers the amount and is not the receiver
            if (account.accountBalance < transferInfo.transferAmount) {
                return;
            }
            if (account.accountNo.equals(transferInfo.receiverAccount)) {
                return;
            }
            transferInfo.settlementAccount = account.accountNo;
            transferInfo.settlementAccountBalance = account.accountBalance;
            txtAccount.setText(AppUtils.maskAccountNumber(transferInfo.settlementAccount));
            txtAccountBalance.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_transfer_balance,
                    AppUtils.formatMoney(account.accountBalance)));
            updateConfirmButton();
        });

        setTitle(getString(R.string.finance_transfer_confirm_title2));

        // The masked name is shown only when both it and a phone number are present; otherwise the
        // plain receiver name is shown.
        if (TextUtils.isEmpty(transferInfo.receiverNameMask) || TextUtils.isEmpty(transferInfo.receiverPhoneNumber)) {
            txtName.setText(transferInfo.receiverName);
        } else {
            txtName.setText(transferInfo.receiverNameMask);
        }
        // When a phone number is present it replaces the account number, and the leading icon
        // switches from the card icon to the phone icon.
        if (TextUtils.isEmpty(transferInfo.receiverPhoneNumber)) {
            txtNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.finance_icon_transfer_home_card, 0, 0, 0);
            txtNumber.setText(transferInfo.receiverAccount);
        } else {
            txtNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.finance_icon_transfer_home_phone, 0, 0, 0);
            txtNumber.setText(transferInfo.receiverPhoneNumber);
        }
        txtAmount.setText(AppUtils.formatMoney(transferInfo.transferAmount));
        // A settlement account that is already set is shown directly, and no request is made.
        if (!TextUtils.isEmpty(transferInfo.settlementAccount)) {
            txtAccount.setText(AppUtils.maskAccountNumber(transferInfo.settlementAccount));
            txtAccountBalance.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_transfer_balance,
                    AppUtils.formatMoney(transferInfo.settlementAccountBalance)));
        } else {
            // Request the last used settlement account
            AppUtils.showLoadingDialog();
            AccountListCallback callback = new AccountListCallback(viewModel);
            // The request goes through the repository's addRequest, with a callback built on the
            // same view model whose selectedAccount is observed above.
            viewModel.repository.addRequest(HttpClient.request("app/private/transfer/last/account").enqueue(callback));
        }
        // The notes label, divider and text are hidden together when there are no notes; setText
        // still runs either way.
        if (TextUtils.isEmpty(transferInfo.notes)) {
            labelNotes.setVisibility(View.GONE);
            txtNotesLine.setVisibility(View.GONE);
            txtNotes.setVisibility(View.GONE);
        }
        txtNotes.setText(transferInfo.notes);

        confirmBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (AppUtils.isNetworkConnected(activity)) {
                    // The button is disabled and the sheet dismissed before the PIN screen starts;
                    // dismissAllowingStateLoss lets the dismissal go through even after the state
                    // has been saved.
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
        // The account text and the balance text both open the same picker.
        txtAccount.setOnClickListener(v -> {
            showAccountPicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        txtAccountBalance.setOnClickListener(v -> {
            showAccountPicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeListener = v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };

        // Sets the starting state: confirm stays disabled while no settlement account is known.
        updateConfirmButton();
    }

    public final void updateConfirmButton() {
        if (TextUtils.isEmpty(transferInfo.settlementAccount)) {
            confirmBtn.setEnabled(false);
        } else {
            confirmBtn.setEnabled(true);
        }
    }

    /**
     * The picker preselects the current settlement account, uses the transfer amount as its limit
     * and sets unMask and disableCbs to true. CBS-channel accounts can never be chosen, and with
     * any positive amount itemType 2 items cannot be chosen either. The picker is hosted in the
     * child fragment manager.
     */
    public final void showAccountPicker() {
        AccountChosenDialog dialogFragment = AccountChosenDialog
                .newInstance(this.pageName, transferInfo.settlementAccount, transferInfo.transferAmount, true, true);
        dialogFragment.listener = this::onAccountSelected;
        dialogFragment.showDialogSafely(getChildFragmentManager());
    }

    /**
     * Here the balance comes from clearBalance, not accountBalance. Picking the receiver's own
     * account shows a toast and changes nothing. An empty account number also changes nothing, but
     * the button state is still refreshed.
     */
    public void onAccountSelected(AccountInfo account) {
        if (!TextUtils.isEmpty(account.accountNo)) {
            if (account.accountNo.equals(transferInfo.receiverAccount)) {
                ToastUtils.show(R.string.finance_transfer_error_account_invalide);
                return;
            }

            transferInfo.settlementAccount = account.accountNo;
            transferInfo.settlementAccountBalance = account.clearBalance;
            txtAccount.setText(AppUtils.maskAccountNumber(transferInfo.settlementAccount));
            txtAccountBalance.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_transfer_balance,
                    AppUtils.formatMoney(account.clearBalance)));
        }
        updateConfirmButton();
    }
}
