/*
 * Screen for moving money out of a given account, either to one of the user's own accounts at the
 * same bank (transferType 0) or to a typed account number at another bank (any other type).
 * initViews checks the injected account, wires the view model and fires three zipped requests;
 * their merged snapshot lands in onDataLoaded, which stores the same-bank bank info and limits and
 * presets a beneficiary. Every text edit, bank pick, account pick or type switch reruns
 * switchTransferTypeState, the only place that enables the confirm button. The binding class's
 * submit handler fills transferInfo and starts a receiver-name query, and each AccountSummary the
 * view model posts is merged into transferInfo by showConfirmDialog before the confirmation dialog
 * opens.
 */
package com.evdetec.finance.vip.activity;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.transfer.bean.AccountSummary;
import com.evdetec.finance.transfer.bean.BankInfo;
import com.evdetec.finance.transfer.bean.BeneficiaryBean;
import com.evdetec.finance.transfer.bean.TransferAttribute;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.evdetec.finance.transfer.dialog.TransferConfirmDialog;
import com.evdetec.finance.vip.bean.ProdRateBean;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.Observable;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import finance.dialog.SetPinDialog;
import f.i.b.n.model.TransferOutSnapshot;
import f.i.b.n.repository.TransferDataMerger;
import f.i.b.n.viewmodel.AccountSummaryViewModel;
import f.i.b.n.viewmodel.InterestDetailCallback;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui2.SimpleTextWatcher;
import app.arch.mvvm.binding.RecyclerBinder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class NeoNowTransferOutActivity extends BaseAppActivity {
    @BindView(R2.id.edit_amount)
    public AmountInputView mEditAmount;
    @BindView(R2.id.tv_amount_error)
    public TextView mTvAmountError;
    @BindView(R2.id.tv_bank)
    public TextView mTvBankType;
    @BindView(R2.id.group_bank_other)
    public Group mBankOtherGroup;
    @BindView(R2.id.beneficiary_account_layout)
    public LinearLayout mBeneficiaryAccountLayout;
    @BindView(R2.id.beneficiary_account)
    public TextView mBeneficiaryAccount;
    @BindView(R2.id.account_layout)
    public TextInputLayout mAccountInputLayout;
    @BindView(R2.id.account_no)
    public EditText mAccountNo;
    @BindView(R2.id.bank_name)
    public EditText mBankName;
    @BindView(R2.id.tv_balance)
    public TextView mTvBalance;
    @BindView(R2.id.tv_confirm)
    public TextView mTvConfirm;
    @BindView(R2.id.tv_hint)
    public TextView mTvHint;
    @BindView(R2.id.tv_all)
    public TextView mTvAll;

    /**
     * Filled by the generated injector from the "account" extra; initViews closes the screen when
     * it is null.
     */
    @Autowired(name = "account")
    public AccountInfo accountInfo;
    @Autowired(name = "rate")
    public ProdRateBean rateInfo;

    /**
     * Created in initViews; its live data drives both onDataLoaded and showConfirmDialog.
     */
    public AccountSummaryViewModel viewModel;

    /**
     * Same-bank destination bank from the initial load; same-bank mode cannot enable confirm until
     * it arrives.
     */
    public BankInfo neoBankInfo;
    /**
     * Transfer limits from the initial load; while null, other-bank mode never treats the amount
     * as valid.
     */
    public TransferAttribute transferAttribute;
    /**
     * Other-bank destination, set from the bank picker (request 1001) or built from a saved
     * beneficiary (request 1002); while null, other-bank amounts stay invalid.
     */
    public BankInfo otherBankInfo;
    /**
     * Own account that receives a same-bank transfer, preset by onDataLoaded and replaceable
     * through the account dialog.
     */
    public AccountInfo beneficiaryAccount;

    /**
     * 0 selects same-bank mode; any other value selects other-bank mode.
     */
    public int transferType = 0;
    public SetPinDialog setPinDialog;
    /**
     * Shared across the flow: submit writes receiver, bank and amount, showConfirmDialog adds the
     * summary fields, then it is passed to the confirm dialog.
     */
    public TransferInfo transferInfo = new TransferInfo();

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_neo_now_transfer_out_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_neo_now_transfer_out;
    }


    @Override
    public void initViews(View rootView) {
        setEventInfo("243", "Neo_Now_Transfer_Now_Page");
        // Balance display and every amount check read accountInfo, so without it the screen closes
        // before anything else is wired.
        if (accountInfo == null) {
            finish();
            return;
        }
        mTvBalance.setText(AppUtils.formatMoney(accountInfo.accountBalance));
        viewModel = new ViewModelProvider(this).get(AccountSummaryViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        // Snapshots from the zipped initial load go to onDataLoaded; account summaries go to
        // showConfirmDialog.
        viewModel.getLiveData().observe(this, (Observer<TransferOutSnapshot>) this::onDataLoaded);
        viewModel.accountSummary.observe(this, this::showConfirmDialog);
        viewModel.showLoading();
        InterestDetailCallback callback = new InterestDetailCallback(viewModel);
        // bank info, transfer limits and the user's own accounts are requested together
        Observable bankRequest = HttpClient.request("app/public/transfer/bank/490").asObservable(BankInfo.class);
        Observable attributeRequest = HttpClient.request("app/private/transfer/attribute").asObservable(TransferAttribute.class);
        RequestBuilder accountListRequest = HttpClient.request("app/private/bank/account/list");
        // Full account numbers are needed because beneficiaryAccount.accountNo is sent as
        // receiverAccount on submit; the numbers are masked only when shown.
        accountListRequest.params.put("unmask", Boolean.TRUE);
        // zip emits once it has one result from each request and combines them with
        // mergeTransferData; if any request fails, no snapshot is merged.
        Observable.zip(bankRequest, attributeRequest, accountListRequest.asObservable(AccountListInfo.class),
                TransferDataMerger::mergeTransferData).subscribe(callback);
        // The same watcher sits on all three fields, so any edit revalidates the whole form.
        mAccountNo.addTextChangedListener(amountWatcher);
        mBeneficiaryAccount.addTextChangedListener(amountWatcher);
        mEditAmount.addTextChangedListener(amountWatcher);
        new TextInputEvent().withPageId(eventCategory).withPageName(eventName).withElementId("243001")
                .withElementName("transfer_amount").attachFocusListener(mEditAmount);
        new TextInputEvent().withPageId(eventCategory).withPageName(eventName).withElementId("243006")
                .withElementName("beneficiary_account_input").attachFocusListener(mAccountNo);
    }

    /**
     * Checks the entered amount only against the source balance and shows or hides the error text
     * as a side effect; with balance 100, input 150 shows the error and returns false, while input
     * 100 passes because the test is strictly greater.
     */
    public final boolean isAmountValid() {
        if (mEditAmount.getInputNumber() > accountInfo.accountBalance) {
            mTvAmountError.setVisibility(View.VISIBLE);
            mTvAmountError.setText(getString(R.string.finance_transfer_error_input_amount));
            return false;
        } else {
            mTvAmountError.setVisibility(View.GONE);
        }
        return true;
    }


    public SimpleTextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            switchTransferTypeState();
        }
    };

    /**
     * Recomputes the confirm button state from the current mode and inputs, refreshing the amount
     * and account error messages on the way.
     */
    public final void switchTransferTypeState() {
        boolean isConfirmBtnEnable = false;
        // isAmountValid runs first so its error text updates even when other conditions fail;
        // same-bank mode applies no per-transfer or daily limits.
        if (transferType == 0) {
            boolean isAmount = isAmountValid() && beneficiaryAccount != null && neoBankInfo != null
                    && mEditAmount.getInputNumber() > 0;
            isConfirmBtnEnable = isAmount;
        } else {
            boolean isAmountValid = false;
            // With no limits loaded the amount stays invalid and the error text is left as it was.
            if (transferAttribute != null) {
                double input = mEditAmount.getInputNumber();
                // An amount below 0.01 fails without calling isAmountValid and hides the error text.
                if (input < 0.01) {
                    isAmountValid = false;
                    mTvAmountError.setVisibility(View.GONE);
                } else if (!isAmountValid()) {
                    isAmountValid = false;
                } else if (otherBankInfo != null) {
                    // isBnc destinations skip the minimum, single-transfer and daily checks once
                    // the balance check has passed.
                    if (otherBankInfo.isBnc()) {
                        isAmountValid = true;
                        mTvAmountError.setVisibility(View.GONE);
                    } else {
                        // Checks run in the order minimum, single transfer, remaining daily
                        // allowance, so only the first failing one is shown.
                        if (input < transferAttribute.minLimit) {
                            isAmountValid = false;
                            mTvAmountError.setVisibility(View.VISIBLE);
                            mTvAmountError.setText(getString(R.string.finance_transfer_error_limit_min_amount,
                                    AppUtils.formatMoney(transferAttribute.minLimit)));
                        } else if (input > transferAttribute.onceLimit) {
                            isAmountValid = false;
                            mTvAmountError.setVisibility(View.VISIBLE);
                            mTvAmountError.setText(getString(R.string.finance_transfer_error_limit_amount,
                                    AppUtils.formatMoney(transferAttribute.onceLimit)));
                        } else if (input > transferAttribute.oneDayLimit - transferAttribute.todayUsedBalance) {
                            isAmountValid = false;
                            // The shown remainder is clamped at zero: a 5000 limit with 5200
                            // already used shows 0 rather than -200.
                            double limit = (transferAttribute.oneDayLimit - transferAttribute.todayUsedBalance) < 0
                                    ? 0 : (transferAttribute.oneDayLimit - transferAttribute.todayUsedBalance);
                            mTvAmountError.setVisibility(View.VISIBLE);
                            mTvAmountError.setText(getString(R.string.finance_transfer_error_limit_one_day,
                                    AppUtils.formatMoney(limit)));
                        } else {
                            isAmountValid = true;
                            mTvAmountError.setVisibility(View.GONE);
                        }
                    }
                }
            }


            // The typed account must be 8 to 32 characters and differ from the source account; an
            // empty field disables confirm without showing an error.
            boolean isBeneficiary = true;
            String account = mAccountNo.getText().toString();
            if (TextUtils.isEmpty(account)) {
                mAccountInputLayout.setError(null);
                isBeneficiary = false;
            } else if (account.length() < 8 || account.length() > 32) {
                mAccountInputLayout.setError(getString(R.string.finance_transfer_error_account_no));
                isBeneficiary = false;
            } else if (accountInfo != null && account.equals(accountInfo.accountNo)) {
                mAccountInputLayout.setError(getString(R.string.finance_transfer_error_account_invalide));
                isBeneficiary = false;
            } else {
                mAccountInputLayout.setError(null);
            }
            // In other-bank mode both the amount and the typed account must pass.
            isConfirmBtnEnable = isAmountValid && isBeneficiary;
        }
        mTvConfirm.setEnabled(isConfirmBtnEnable);
    }

    public void onAccountChosen(AccountInfo accountInfo) {
        setBeneficiaryAccount(accountInfo);
    }

    public void onBankTypeChanged(int type) {
        switchTransferType(type);
    }

    /**
     * Replaces the same-bank beneficiary, shows its masked number and revalidates; account must be
     * non-null because its number is read.
     */
    public final void setBeneficiaryAccount(AccountInfo account) {
        beneficiaryAccount = account;
        mBeneficiaryAccount.setText(AppUtils.maskAccountNumber(account.accountNo));
        switchTransferTypeState();
    }

    /**
     * Runs for each AccountSummary the view model posts and writes its channel and receiver fields
     * into the shared transferInfo, so the dialog gets whatever submit stored there earlier.
     */
    public final void showConfirmDialog(AccountSummary accountSummary) {
        TransferInfo transferInfo = this.transferInfo;
        if (transferInfo == null || accountSummary == null) {
            return;
        }
        transferInfo.chnldate = accountSummary.chnldate;
        transferInfo.chnlsqno = accountSummary.chnlsqno;
        transferInfo.proccode = accountSummary.proccode;
        transferInfo.traxId = accountSummary.traxId;
        transferInfo.receiverName = accountSummary.receiverName;
        transferInfo.isNeoTransferOut = true;
        // local_bank tells the dialog whether the transfer is same-bank.
        boolean isSameBank = transferType == 0;
        TransferConfirmDialog dialog = new TransferConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("transfer_info", transferInfo);
        bundle.putBoolean("local_bank", isSameBank);
        dialog.setArguments(bundle);
        dialog.showDialogSafely(getSupportFragmentManager());
    }


    /**
     * Stores bank info and limits, then presets the beneficiary to the first listed account whose
     * chnlType is "ICORE" and whose type is not "SVIP"; when none matches, the beneficiary is left
     * as it was and the form is not revalidated here.
     */
    public final void onDataLoaded(TransferOutSnapshot snapshot) {
        neoBankInfo = snapshot.bankInfo;
        transferAttribute = snapshot.transferAttribute;

        AccountListInfo accountListInfo = snapshot.accountListInfo;
        if (accountListInfo != null && accountListInfo.accounts != null) {
            for (AccountInfo accountInfo : accountListInfo.accounts) {
                if ("ICORE".equals(accountInfo.chnlType) &&
                        !"SVIP".equals(accountInfo.type)) {
                    beneficiaryAccount = accountInfo;
                    mBeneficiaryAccount.setText(AppUtils.maskAccountNumber(accountInfo.accountNo));
                    switchTransferTypeState();
                    break;
                }
            }
        }
    }

    /**
     * Shows either the other-bank fields with their hint or the own-account picker, then
     * revalidates because each mode checks different inputs.
     */
    public final void switchTransferType(int type) {
        transferType = type;
        if (type == 0) {
            mBankOtherGroup.setVisibility(View.GONE);
            mTvHint.setVisibility(View.GONE);
            mBeneficiaryAccountLayout.setVisibility(View.VISIBLE);
            mTvBankType.setText(R.string.finance_neo_transfer_bank_neo);
        } else {
            mBankOtherGroup.setVisibility(View.VISIBLE);
            mTvHint.setVisibility(View.VISIBLE);
            mBeneficiaryAccountLayout.setVisibility(View.GONE);
            mTvBankType.setText(R.string.finance_neo_transfer_bank_other);
        }
        switchTransferTypeState();
    }

    /**
     * The extra keys must match the names the generated injector reads.
     */
    public static void launch(Activity activity, AccountInfo account, ProdRateBean rate) {
        Intent intent = new Intent(activity, NeoNowTransferOutActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("rate", rate);
        activity.startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data are handled; 1001 comes from the bank picker and
        // 1002 from the saved-beneficiary list, both started in the binding class.
        if (RESULT_OK == resultCode && data != null) {
            if (1001 == requestCode) {
                BankInfo bank = data.getParcelableExtra("bank");
                // Assigned before the null check, so a result without a bank clears any earlier
                // choice.
                otherBankInfo = bank;
                if (bank != null) {
                    mBankName.setText(bank.bankName);
                    switchTransferTypeState();
                }
            } else if (1002 == requestCode) {
                BeneficiaryBean bene = data.getParcelableExtra("beneficiary_info");
                if (null == bene) {
                    return;
                }
                // The saved beneficiary becomes a BankInfo with name, code and isBnc; isBnc
                // decides whether limit checks apply.
                otherBankInfo = new BankInfo();
                otherBankInfo.bankName = bene.getReceiverBankName();
                otherBankInfo.bankCode = bene.getReceiverBankCode();
                otherBankInfo.isBnc = bene.getIsBnc();
                // Setting this text also fires amountWatcher, after otherBankInfo is already in
                // place.
                mAccountNo.setText(bene.getReceiverAccount());
                mBankName.setText(otherBankInfo.bankName);
                switchTransferTypeState();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked after the default back handling.
        super.onBackPressed();
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName).withElementId("243009")
                .withElementName("back_button").track2();
    }
}
