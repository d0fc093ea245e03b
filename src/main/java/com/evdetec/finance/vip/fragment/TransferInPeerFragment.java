/*
 * Drives a screen that moves money from an account the user picks into the user's SVIP account.
 * During setup it wires up the account picker, the amount field and the confirm button. It then
 * loads the deposit rate, the receiving bank and the SVIP account in one combined request, and the
 * result is stored in prodRate, bankInfo and svipAccount. Before a transfer can be confirmed, its
 * amount must be priced by an interest-estimate request. The confirm handler, the estimate
 * response and the pendingTransfer flag together decide when the transfer dialog opens. Users
 * without a PIN are sent to set one instead.
 */
package com.evdetec.finance.vip.fragment;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BankInfo;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.evdetec.finance.transfer.dialog.AccountChosenDialog;
import com.evdetec.finance.vip.bean.EstimatedInterestBean;
import com.evdetec.finance.vip.bean.ProdRateBean;
import com.evdetec.finance.vip.dialog.TransferInPeerDialog;
import com.evdetec.login.export.entity.UserInfo;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.keyboard.KeyboardVisibilityWatcher;
import f.i.b.n.viewmodel.AccountDetailCallback;
import f.i.b.n.viewmodel.AccountListViewModel;
import f.i.b.n.viewmodel.EstimatedInterestCallback;
import f.i.b.n.model.TransferInSnapshot;
import f.i.b.n.callback.TransferInPeerCallback;
import f.i.b.n.repository.TransferInDataMerger;
import finance.dialog.SetPinDialog;
import app.arch.mvvm.binding.RecyclerBinder;
import io.reactivex.Observable;
import app.ui.base.BaseStatusFragment;
import app.ui.click.ThrottledClickListener;
import app.ui2.SimpleTextWatcher;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.format.NumberFormatter;

public class TransferInPeerFragment extends BaseStatusFragment {

    @BindView(R.id.header_layout)
    public View mSelectAccount;
    @BindView(R.id.txt_account)
    public TextView mTvAccount;
    @BindView(R.id.txt_balance)
    public TextView mTvBalance;
    @BindView(R.id.tv_confirm)
    public TextView mTvConfirm;
    @BindView(R.id.edit_amount)
    public AmountInputView mEtAmount;
    @BindView(R.id.txt_amount_error)
    public TextView mTvAmountError;

    @BindView(R.id.transfer_income_value)
    public TextView mTvIncomeValue;

    public AccountListViewModel viewModel;

    public ProdRateBean prodRate;
    /**
     * Estimate from the latest response, truncated to two decimals; it is handed to the transfer
     * dialog.
     */
    public double estimatedInterest;
    /**
     * Amount the most recent estimate request was sent for; the confirm handler compares it with
     * the current input to tell whether estimatedInterest is stale.
     */
    public double lastAmount;

    /**
     * Receiving account from the initial load; its svipRate drives the estimate and its number
     * becomes the transfer target.
     */
    public AccountInfo svipAccount;

    /**
     * Source account; assigned only through showAccount, which rejects SVIP-type and CBS-channel
     * accounts.
     */
    public AccountInfo selectedAccount;
    public AccountInfo defaultAccount;

    public BankInfo bankInfo;
    /**
     * Read once at construction, whereas isPinSetupRequired reads the user info afresh on each
     * call.
     */
    public UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
    /**
     * Armed when confirm is pressed with a stale estimate; onEstimatedInterest clears it and opens
     * the transfer dialog.
     */
    public boolean pendingTransfer = false;
    public KeyboardVisibilityWatcher subscription;
    public SetPinDialog setPinDialog;

    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_neo_now_transfer_in_peer;
    }

    @Override
    public void initViews(View view) {
        mSelectAccount.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // let the user pick the account to transfer from
                AccountChosenDialog dialog = AccountChosenDialog.newInstanceWithFilter(
                        pageName, selectedAccount != null ? selectedAccount.accountNo : null,
                        true, true, "SVIP");
                dialog.listener = account -> onAccountChosen(account);
                // Drops the chosen-account callback on dismiss so the dialog stops calling into
                // this fragment.
                dialog.dismissListener = d -> clearDialogListener(dialog, d);
                dialog.showDialogSafely(getFragmentManager());

                // select account button click track
                new ClickEventBuilder()
                        .withPageId("242")
                        .withPageName("Neo_Now_Add_Fund_Page")
                        .withElementId("242002")
                        .withElementName("select_account_button")
                        .track2();
            }
        });

        // transfer amount input track
        new TextInputEvent()
                .withPageId("242")
                .withPageName("Neo_Now_Add_Fund_Page")
                .withElementId("242003")
                .withElementName("transfer_amount_input")
                .attachFocusListener(mEtAmount);

        mEtAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-checks the amount against the selected balance.
                updateConfirmState();
            }
        });
        mTvConfirm.setOnClickListener(new ThrottledClickListener() {

            @Override
            public void onThrottledClick(View view) {

                // Blocks the transfer for a logged-in, CIF-bound user who has no PIN yet, and
                // shows one reused dialog instead.
                if (isPinSetupRequired(TransferInPeerFragment.this)) {

                    if (setPinDialog == null) {
                        setPinDialog = new SetPinDialog(getActivity());
                    }
                    setPinDialog.show();
                    return;
                }

                CommonUtils.trackClick("242", "Neo_Now_Add_Fund_Page", "242005", "next_button");
                // Example: an estimate was fetched for 100 and the input now reads 150, so 100 !=
                // 150 and the stored estimate does not match the amount.
                if (lastAmount != mEtAmount.getInputNumber()) {
                    // the estimate is stale: the dialog opens once a new one has arrived
                    if (!pendingTransfer) {
                        // The first stale press only arms the flag and hides the keyboard, without
                        // sending a request.
                        pendingTransfer = true;
                        AppUtils.hideKeyboard(mEtAmount);
                        return;
                    }
                    // With the flag already armed, a further press requests the estimate here; if
                    // the rate has not loaded yet, nothing is sent.
                    if (prodRate != null) {
                        fetchEstimatedInterest();
                    }
                    return;
                }
                openTransferDialog();
            }

        });

        // Has no effect when no default account was set before setup, because showAccount ignores
        // null.
        showAccount(defaultAccount);

        subscription = new KeyboardVisibilityWatcher(activity);
        // The watcher's callback holds this fragment; onDestroyView stops the watcher.
        subscription.listener = new TransferInPeerCallback(this);
        // view model
        viewModel = new ViewModelProvider(this).get(AccountListViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        viewModel.getLiveData().observe(this, this::applyInitialData);
        viewModel.estimatedInterest.observe(this, this::onEstimatedInterest);

        // load the deposit rate, the receiving bank and the SVIP account together
        viewModel.showLoading();
        AccountDetailCallback callback = new AccountDetailCallback(viewModel);
        RequestBuilder rateRequest = HttpClient.request("app/option/current-deposit/rate");
        rateRequest.params.put("prodType", 1);
        Observable rateSource = rateRequest.asObservable(ProdRateBean.class);
        Observable bankSource = HttpClient.request("app/public/transfer/bank/490").asObservable(BankInfo.class);
        RequestBuilder accountRequest = HttpClient.request("app/private/bank/svip/account");
        accountRequest.params.put("unmask", Boolean.TRUE);
        // zip emits one merged snapshot only after all three requests have answered; an error from
        // any of them ends the stream with that error instead.
        Observable.zip(rateSource, bankSource, accountRequest.asObservable(AccountInfo.class), TransferInDataMerger::mergeTransferInData)
                .subscribe(callback);
    }

    public static boolean isPinSetupRequired(TransferInPeerFragment fragment) {

        UserInfo info = AppUtils.getUserInfoService().getUserInfo();
        // True only if user info exists, the user is bound to a CIF account, is logged in and has
        // not set a PIN; the fragment argument is not read.
        return info != null && info.isBindingCifAccount() && AppUtils.getUserInfoService().isLoggedIn()
                && !info.isHasSetPin();
    }

    public static void clearDialogListener(AccountChosenDialog dialog, DialogInterface d) {
        dialog.listener = null;
    }

    public static void onAmountChanged(TransferInPeerFragment fragment) {
        fragment.updateConfirmState();
    }

    /**
     * Enabled only for a positive amount within the selected balance. Example: with a balance of
     * 500, an amount of 600 shows the error and disables confirm, 500 enables it, and 0 or no
     * account hides the error and disables it.
     */
    public final void updateConfirmState() {
        double amount = mEtAmount.getInputNumber();
        if (amount > 0 && selectedAccount != null) {
            if (amount > selectedAccount.accountBalance) {
                mTvAmountError.setVisibility(View.VISIBLE);
                mTvAmountError.setText(
                        this.getString(R.string.finance_transfer_error_input_amount));
                mTvConfirm.setEnabled(false);
            } else {
                mTvAmountError.setVisibility(View.GONE);
                mTvConfirm.setEnabled(true);
            }
        } else {
            mTvAmountError.setVisibility(View.GONE);
            mTvConfirm.setEnabled(false);
        }
    }

    public void onAccountChosen(final AccountInfo account) {
        showAccount(account);
    }

    public final void fetchEstimatedInterest() {

        // Skipped before the SVIP account has loaded or after the views are unbound.
        if (mEtAmount != null && svipAccount != null) {

            // Recorded when the request is sent, not when it answers, so the confirm check
            // compares against the amount that was priced.
            lastAmount = mEtAmount.getInputNumber();

            double svipRate = svipAccount.svipRate;
            // Sends the full input text rather than the parsed double.
            String fullInputNumber = mEtAmount.getFullInputNumber();
            AppUtils.showLoadingDialog();
            BaseModel repository = viewModel.repository;
            EstimatedInterestCallback callback = new EstimatedInterestCallback(viewModel);
            RequestBuilder request = HttpClient.request("app/option/svip/interest/estimated");
            request.params.put("prodInterest", svipRate);
            request.params.put("depositAmt", fullInputNumber);
            // The pending call is registered with the view model's repository instead of being
            // held here.
            repository.addRequest(request.enqueue(callback));
        }
    }

    public final void showAccount(final AccountInfo account) {
        // Ignores null accounts, CBS-channel accounts, SVIP-type accounts (the receiving side) and
        // calls made while the views are unbound, leaving the previous selection unchanged.
        if (account == null || "CBS".equals(account.chnlType) || "SVIP".equals(account.type)
                || mTvAccount == null || mTvBalance == null) {
            return;
        }
        selectedAccount = account;
        mTvAccount.setText(AppUtils.maskAccountNumber(account.accountNo));
        mTvBalance.setText(getString(R.string.finance_transfer_balance,
                AppUtils.formatMoney(account.accountBalance)));
        updateConfirmState();
    }

    public final void openTransferDialog() {
        // Requires svipAccount, bankInfo and selectedAccount to be set, that is after the initial
        // load and an account choice.
        final double transferAmount = mEtAmount.getInputNumber();

        TransferInfo info = new TransferInfo();
        info.receiverName = userInfo.getCustomerName();
        info.receiverAccount = svipAccount.accountNo;
        info.receiverBankName = bankInfo.bankName;
        info.receiverBankCode = bankInfo.bankCode;
        info.settlementAccount = selectedAccount.accountNo;
        info.transferAmount = transferAmount;
        TransferInPeerDialog transferDialog = TransferInPeerDialog.newInstance(
                info, svipAccount.svipRate, estimatedInterest);
        transferDialog.showDialogSafely(getFragmentManager());
    }

    public final void applyInitialData(TransferInSnapshot data) {

        prodRate = data.prodRateBean;

        bankInfo = data.bankInfo;

        svipAccount = data.accountInfo;
    }

    public final void onEstimatedInterest(final EstimatedInterestBean data) {

        // truncated to two decimals
        this.estimatedInterest = ((int) (data.estimatedInterest * 100)) / 100.0d;
        // The label is formatted from the untruncated value, not from estimatedInterest.
        String interest = ((NumberFormatter) AppUtils.getCommonHelper()).formatNumber(data.estimatedInterest, true,
                false);
        mTvIncomeValue.setText("+ " + interest);

        mTvConfirm.setEnabled(data.estimatedInterest > 0);
        // Recomputes the enabled state from amount and balance, so its result is the state that
        // remains.
        updateConfirmState();

        // Completes a confirm that was deferred while the estimate was stale.
        if (pendingTransfer) {
            pendingTransfer = false;
            openTransferDialog();
        }
    }

    @Override
    public void onDestroyView() {

        if (subscription != null) {
            // Stops keyboard callbacks before the view is torn down.
            subscription.stopWatching();
        }
        super.onDestroyView();
    }
}
