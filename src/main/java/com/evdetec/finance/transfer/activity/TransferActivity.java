/*
 * Drives a money-transfer screen that runs in one of two modes. In a plain transfer the user types
 * the receiver's account and picks a bank and an amount. In a VA payment, launched with an order,
 * the fields are prefilled and locked. initViews reads the intent extras, wires listeners and
 * observes TransferAccountViewModel, whose account, attribute, loading and summary live data feed
 * updateSelectedAccount, validateInput, the loading dialog and onSummaryLoaded. Text changes and
 * new accounts, banks or attributes rerun validateInput, which sets the confirm button's enabled
 * state. On confirm, a plain transfer first sends a receiver-name query and shows the confirm
 * dialog when the summary arrives, while a VA payment shows it at once.
 */
package com.evdetec.finance.transfer.activity;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.commom.event.EventType;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.export.bean.MigrateAccountEvent;
import com.evdetec.finance.export.bean.TransferCompletedEvent;
import com.evdetec.finance.transfer.bean.AccountSummary;
import com.evdetec.finance.transfer.bean.BankInfo;
import com.evdetec.finance.transfer.bean.BeneficiaryBean;
import com.evdetec.finance.transfer.bean.OrderInfoBean;
import com.evdetec.finance.transfer.bean.TransferAttribute;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.evdetec.finance.transfer.bean.TransferVAInfo;
import com.evdetec.finance.transfer.dialog.AccountChosenDialog;
import com.evdetec.finance.transfer.dialog.TransferConfirmDialog;
import com.evdetec.login.export.entity.UserInfo;
import com.google.android.material.textfield.TextInputLayout;

import app.arch.mvvm.binding.RecyclerBinder;
import app.ui.click.ThrottledClickListener;
import app.ui.widget.SoftKeyboardLayoutHelper;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import finance.dialog.SetPinDialog;
import app.transfer.request.TransferAttributeRequest;
import app.transfer.contact.AccountMatchCallback;
import app.transfer.contact.AccountSummaryCallback;
import app.transfer.contact.TransferAccountViewModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.analytics.event.TextInputEvent;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * transfer activity
 */
@Route(path = "/finance/Transfer")
public class TransferActivity extends BaseAppActivity implements
        TextWatcher, View.OnFocusChangeListener {

    /**
     * Set from the "acctNo" extra by TransferActivity$$ARouter$$Autowired.inject; when non-empty,
     * initViews writes it into the receiver account field.
     */
    @Autowired(name = "acctNo")
    public String presetAccountNo;
    @BindView(R2.id.receiverInput)
    public TextInputLayout receiverInput;
    @BindView(R2.id.accountInput)
    public TextInputLayout accountInput;
    @BindView(R2.id.bank_input_layout)
    public TextInputLayout bankInputLayout;
    @BindView(R2.id.btn_confirm)
    public View confirmBtn;
    @BindView(R2.id.header_layout)
    public View headerLayout;
    @BindView(R2.id.amount_layout)
    public ViewGroup amountLayout;
    @BindView(R2.id.edit_bank)
    public EditText editBank;
    @BindView(R2.id.edit_name)
    public CleanableEditText editName;
    @BindView(R2.id.edit_account)
    public CleanableEditText editAccount;
    @BindView(R2.id.txt_account)
    public TextView txtAccount;
    @BindView(R2.id.txt_balance)
    public TextView txtBalance;
    @BindView(R2.id.txt_amount_error)
    public TextView txtAmountError;
    @BindView(R2.id.security_tips)
    public TextView securityTips;
    @BindView(R2.id.vaFee)
    public TextView mTransferFee;
    @BindView(R2.id.icon_contact_person)
    public ImageView mIvContactPerson;
    @BindView(R2.id.edit_note)
    public CleanableEditText editNote;
    @BindView(R2.id.edit_amount)
    public AmountInputView editAmount;
    /**
     * Set in onBindPresenter; initOrderInfo dereferences it, so it must be set before initViews
     * reaches an order.
     */
    public ToolbarStyler titleBar;
    /**
     * Created on the first confirm by a logged-in, CIF-bound user who has no PIN, then reused on
     * later attempts.
     */
    public SetPinDialog securityDialog;
    /**
     * Non-empty only when launched through startWithVaOrder; it selects the analytics transaction
     * type, the beneficiary list type and goes into the VA confirm payload.
     */
    public String vaCode;
    public TransferVAInfo transferVaInfo;
    /**
     * A non-null order puts the screen in VA mode: fields are locked, validateInput returns true
     * at once, and confirm skips the receiver-name query.
     */
    public OrderInfoBean orderInfo;
    public BeneficiaryBean beneficiary;
    /**
     * Note text captured when the note field loses focus; confirm uses it unless the field still
     * has focus.
     */
    public String savedNotes;
    /**
     * Receiving bank, taken from the beneficiary, the order, the bank picker (request 1001) or the
     * beneficiary list (request 1002); its isBnc flag decides whether the amount limits apply, and
     * a null bank stops a plain-transfer confirm.
     */
    public BankInfo selectedBank;
    /**
     * Sender account; assigned only in updateSelectedAccount, which skips accounts whose chnlType
     * is "CBS".
     */
    public AccountInfo selectedAccount;
    /**
     * Built on a plain-transfer confirm and completed by onSummaryLoaded with fields from the
     * receiver-name response.
     */
    public TransferInfo transferInfo;
    /**
     * Limits and security reminder from the view model; while it is null, validateInput cannot
     * pass the amount check and requests attributes again.
     */
    public TransferAttribute transferAttribute;
    public TransferAccountViewModel viewModel;

    /**
     * Starts VA-payment mode: the order prefills and locks the form, and vaCode goes into
     * analytics and the confirm payload.
     */
    public static void startWithVaOrder(Context context, OrderInfoBean order, String vaCode) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("order_info", order);
        intent.putExtra("va_code", vaCode);
        context.startActivity(intent);
    }

    /**
     * Starts a plain transfer prefilled with a saved beneficiary's account and bank; the fields
     * stay editable.
     */
    public static void startWithBeneficiary(Context context, BeneficiaryBean beneficiary) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("beneficiary_info", beneficiary);
        context.startActivity(intent);
    }

    /**
     * Starts a plain transfer with this sender account preselected; initViews closes the screen
     * instead if its chnlType is "CBS".
     */
    public static void startWithAccount(Context context, AccountInfo account) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("account_info", account);
        context.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        titleBar = (ToolbarStyler) style;
        titleBar.setTitleRes(R.string.finance_transfer_title);
    }

    /**
     * An empty or null vaCode tags events as "transfer", any other value as "VA payment".
     */
    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> exParam = new HashMap<>();
        if (TextUtils.isEmpty(vaCode)) {
            exParam.put("transaction_type", "transfer");
        } else {
            exParam.put("transaction_type", "VA payment");
        }
        return exParam;
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_bank_transfer;
    }

    /**
     * The prefills from the order, beneficiary and presetAccountNo run before the text watchers
     * are added, so setting those fields does not call validateInput.
     */
    @Override
    public void initViews(View view) {
        AccountInfo account = null;
        new SoftKeyboardLayoutHelper(this);
        Intent intent = getIntent();
        // Without an intent all four extras stay null, which gives an empty plain transfer.
        if (intent != null) {
            account = intent.getParcelableExtra("account_info");
            vaCode = intent.getStringExtra("va_code");
            orderInfo = intent.getParcelableExtra("order_info");
            beneficiary = intent.getParcelableExtra("beneficiary_info");
        }
        setEventInfo("300", "Transfer_Page");
        headerLayout.setOnClickListener(clickListener);
        confirmBtn.setOnClickListener(clickListener);
        // The fee is shown as zero and nothing else in this class changes it.
        mTransferFee.setText(getString(R.string.finance_transfer_fee, AppUtils.formatMoney(0.0)));
        // Each of the three input events is tied to its field's focus and tagged with the page's
        // eventCategory and eventName.
        TextInputEvent mAcctEditEvent = new TextInputEvent();
        mAcctEditEvent.withPageId(eventCategory);
        mAcctEditEvent.withPageName(eventName);
        mAcctEditEvent.withElementId("300004");
        mAcctEditEvent.withElementName("Account Number输入");
        mAcctEditEvent.attachFocusListener(editAccount);
        TextInputEvent mTransaferEditEvent = new TextInputEvent();
        mTransaferEditEvent.withPageId(eventCategory);
        mTransaferEditEvent.withPageName(eventName);
        mTransaferEditEvent.withElementId("300006");
        mTransaferEditEvent.withElementName("Transfer amount输入");
        mTransaferEditEvent.attachFocusListener(editAmount);
        TextInputEvent mDescEditEvent = new TextInputEvent();
        mDescEditEvent.withPageId(eventCategory);
        mDescEditEvent.withPageName(eventName);
        mDescEditEvent.withElementId("300007");
        mDescEditEvent.withElementName("Descrption 输入");
        mDescEditEvent.attachFocusListener(editNote);
        // setup account view model
        viewModel = new ViewModelProvider(this).get(TransferAccountViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.owner = this;
        binder.bind(viewModel);

        // Accounts posted by the view model go through updateSelectedAccount, which ignores null
        // and "CBS" accounts.
        viewModel.accountLive.observe(this, this::updateSelectedAccount);

        // Each attribute replaces the stored limits and reruns validation; a null one clears them,
        // so the next amount check requests them again.
        viewModel.attributeLive.observe(this, attribute -> {
            this.transferAttribute = attribute;
            if (null != attribute) {
                securityTips.setText(attribute.securityReminder);
            }
            validateInput();
        });

        viewModel.loadingLiveData.observe(this, this::onLoadingChanged);
        // Summaries posted to summaryLive open the confirm dialog only while a plain transfer is
        // pending.
        viewModel.summaryLive.observe(this, this::onSummaryLoaded);

        // load attributes
        viewModel.loadAttributes();

        // An order takes priority over a beneficiary; only one of them prefills the form.
        if (null != orderInfo) {
            receiverInput.setVisibility(View.VISIBLE);
            initOrderInfo(orderInfo);
        } else if (null != beneficiary) {
            initBeneficiaryInfo(beneficiary);
        }

        // An account passed in the intent is used directly; otherwise the view model loads the
        // last one. A "CBS" account ends the screen, and the return also skips the subscriptions
        // and listener wiring below.
        if (null != account) {
            //do not allow cbs account
            if ("CBS".equals(account.chnlType)) {
                finish();
                return;
            }
            updateSelectedAccount(account);
        } else {
            viewModel.loadLastAccount();
        }

        // Both subscriptions are bound to this activity; a migration that touches the current
        // sender account reloads it, and any non-null completed-transfer event closes this screen.
        RxRequest migrateRequest = RxBus.ofType(MigrateAccountEvent.class);
        migrateRequest.bindActivity(this);
        migrateRequest.subscribe((Consumer<MigrateAccountEvent>) this::onMigrateAccount);

        RxRequest completedRequest = RxBus.ofType(TransferCompletedEvent.class);
        completedRequest.bindActivity(this);
        completedRequest.subscribe((Consumer<TransferCompletedEvent>) event -> {
            if (null != event) {
                finish();
            }
        });

        // This overwrites any account number already filled from an order or beneficiary.
        if (!TextUtils.isEmpty(presetAccountNo)) {
            editAccount.setText(presetAccountNo);
        }
        // Only plain transfers get the editable-field watchers, the bank picker and the contact
        // icon. In VA mode the button keeps its enabled state, and only the sender-account text
        // and note focus are tracked.
        if (orderInfo == null) {
            confirmBtn.setEnabled(false);
            // The contact icon shows only when no beneficiary was passed; with one, the account
            // field gets 12dp of vertical padding instead.
            if (beneficiary == null) {
                mIvContactPerson.setVisibility(View.VISIBLE);
            } else {
                int padding = AppUtils.dp2px(TransferActivity.this, 12.0F);
                editAccount.setPadding(0, padding, 0, padding);
            }
            bankInputLayout.setOnClickListener(clickListener);
            mIvContactPerson.setOnClickListener(clickListener);
            editAccount.addTextChangedListener(this);
            editBank.addTextChangedListener(this);
            editAmount.addTextChangedListener(this);
        }
        // The masked sender-account text is one of the validated conditions, so showing a new
        // account rechecks the form.
        txtAccount.addTextChangedListener(this);
        editNote.setOnFocusChangeListener(this);
    }

    /**
     * selectedBank is rebuilt from the beneficiary so that validation and the confirm request use
     * its bank code and isBnc flag.
     */
    private void initBeneficiaryInfo(BeneficiaryBean beneficiary) {
        editAccount.setText(beneficiary.getReceiverAccount());
        editBank.setText(beneficiary.getReceiverBankName());
        selectedBank = new BankInfo();
        selectedBank.isBnc = beneficiary.getIsBnc();
        selectedBank.bankName = beneficiary.getReceiverBankName();
        selectedBank.bankCode = beneficiary.getReceiverBankCode();
    }

    /**
     * Fills and disables every form field, detaches the bank picker and removes its end icon, and
     * builds a selectedBank from the order so the bank is non-null in VA mode.
     */
    private void initOrderInfo(OrderInfoBean order) {
        titleBar.setTitleRes(R.string.finance_va_title);
        editName.setText(order.getBeneficiaryName());
        editAccount.setText(order.getBeneficiaryAccount());
        editBank.setText(order.getBeneficiaryBank());
        editAmount.setInputNumber(order.getTransferAmount());
        editName.setClearIcon(false);
        editName.setEnabled(false);
        editAccount.setClearIcon(false);
        editAccount.setEnabled(false);
        editBank.setEnabled(false);
        editAmount.setEnabled(false);
        amountLayout.setBackgroundResource(R.drawable.finance_transfer_amount_bg);
        bankInputLayout.setOnClickListener(null);
        bankInputLayout.setEndIconDrawable(0);
        selectedBank = new BankInfo();
        selectedBank.bankName = order.getBeneficiaryName();
        selectedBank.bankCode = order.getBeneficiaryBank();
        selectedBank.isBnc = order.getIsBnc();
    }

    /**
     * Counts five conditions down from 5 and enables the confirm button only when all are met,
     * setting or clearing the account and amount error texts along the way. In VA mode it returns
     * true without touching the button.
     */
    public final boolean validateInput() {
        if (null != orderInfo) {
            return true;
        }
        // number of unmet conditions: receiver account, amount, sender account, sender text, bank
        int count = 5;
        String account = editAccount.getText().toString();
        boolean valid = false;

        // An empty account shows no error but fails. A length outside 8 to 32 shows the length
        // error. An account equal to the sender's own number shows the invalid error. For example,
        // 7 digits fails on length, while 10 digits that differ from the sender pass.
        if (TextUtils.isEmpty(account)) {
            accountInput.setError(null);
        } else if (account.length() < 8 || account.length() > 32) {
            accountInput.setError(getString(R.string.finance_transfer_error_account_no));
        } else if (selectedAccount == null || !account.equals(selectedAccount.accountNo)) {
            accountInput.setError(null);
            valid = true;
        } else {
            accountInput.setError(getString(R.string.finance_transfer_error_account_invalide));
        }

        if (valid) {
            count--;
        }

        valid = false;

        // Amount checks run in order and the first match wins: below 0.01 or no sender (silent),
        // above the balance, then min, single and daily limits. A null or BNC bank skips all three
        // limits.
        if (transferAttribute != null) {
            if (TextUtils.isEmpty(editAmount.getText())) {
                txtAmountError.setVisibility(View.GONE);
            } else {
                double amount = editAmount.getInputNumber();
                if (amount < 0.01 || selectedAccount == null) {
                    // too small or no sender account yet: invalid without a message
                    txtAmountError.setVisibility(View.GONE);
                } else if (amount > selectedAccount.accountBalance) {
                    txtAmountError.setVisibility(View.VISIBLE);
                    txtAmountError.setText(getString(R.string.finance_transfer_error_input_amount));
                } else if (selectedBank == null || selectedBank.isBnc()) {
                    valid = true;
                    txtAmountError.setVisibility(View.GONE);
                } else if (amount < transferAttribute.minLimit) {
                    txtAmountError.setVisibility(View.VISIBLE);
                    txtAmountError.setText(getString(R.string.finance_transfer_error_limit_min_amount, AppUtils.formatMoney(transferAttribute.minLimit)));
                } else if (amount > transferAttribute.onceLimit) {
                    txtAmountError.setVisibility(View.VISIBLE);
                    txtAmountError.setText(getString(R.string.finance_transfer_error_limit_amount, AppUtils.formatMoney(transferAttribute.onceLimit)));
                } else {
                    // Example: oneDayLimit 10000 and todayUsedBalance 9500 leave 500, so an amount
                    // of 600 fails and shows 500. If used exceeds the limit, the shown remainder
                    // is clamped to 0.
                    double surplus = transferAttribute.oneDayLimit - transferAttribute.todayUsedBalance;
                    if (amount > surplus) {
                        if (surplus < 0) {
                            surplus = 0;
                        }
                        txtAmountError.setVisibility(View.VISIBLE);
                        txtAmountError.setText(getString(R.string.finance_transfer_error_limit_one_day, AppUtils.formatMoney(surplus)));
                    } else {
                        valid = true;
                        txtAmountError.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // With no limits loaded, the amount condition fails and attributes are requested
            // again; the attribute observer then reruns this method.
            viewModel.loadAttributes();
        }

        if (valid) {
            count--;
        }

        if (selectedAccount != null) {
            count--;
        }

        // This checks the displayed sender-account text, separately from the selectedAccount check
        // above.
        if (!TextUtils.isEmpty(txtAccount.getText().toString())) {
            count--;
        }

        if (!CommonUtils.isEmpty(editBank)) {
            count--;
        }

        // Example: a valid receiver account and amount, a sender account, its shown number and
        // bank text bring count from 5 to 0; any one missing leaves at least 1 and disables the
        // button.
        valid = count == 0;
        confirmBtn.setEnabled(valid);
        return valid;
    }

    /**
     * Mirrors the view model's loading flag in the shared loading dialog; confirm sets it to true
     * before the receiver-name request.
     */
    public void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            AppUtils.showLoadingDialog();
        } else {
            AppUtils.dismissLoadingDialog();
        }
    }

    /**
     * Runs only when transferInfo was built by a confirm and a summary arrived. It copies
     * chnldate, chnlsqno, proccode, traxId and receiverName into transferInfo, then opens the
     * confirm dialog, flagged local when the selected bank isBnc.
     */
    public void onSummaryLoaded(AccountSummary summary) {
        if (null != transferInfo && null != summary) {
            transferInfo.chnldate = summary.chnldate;
            transferInfo.chnlsqno = summary.chnlsqno;
            transferInfo.proccode = summary.proccode;
            transferInfo.traxId = summary.traxId;
            transferInfo.receiverName = summary.receiverName;
            boolean localBank = selectedBank.isBnc();
            TransferConfirmDialog dialog = new TransferConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("transfer_info", transferInfo);
            bundle.putBoolean("local_bank", localBank);
            dialog.setArguments(bundle);
            dialog.showDialogSafely(getSupportFragmentManager());
        }
    }

    /**
     * Acts only when the event's from or to account equals the current sender account number; it
     * then requests the account list and passes that number to AccountMatchCallback.
     */
    public void onMigrateAccount(MigrateAccountEvent event) throws Exception {
        if (null != event && null != selectedAccount
                && !TextUtils.isEmpty(selectedAccount.accountNo)
                && (selectedAccount.accountNo.equals(event.fromAccountNo)
                || selectedAccount.accountNo.equals(event.toAccountNo))) {
            // account is migrated
            String accountNo = selectedAccount.accountNo;
            if (!TextUtils.isEmpty(accountNo)) {
                ((TransferAttributeRequest) viewModel.repository).requestAccountList(true, new AccountMatchCallback(viewModel, accountNo));
            }
        }
    }

    /**
     * Shared by the intent account, the view model and the account dialog. Null and "CBS" accounts
     * are ignored, so the previous sender stays. It revalidates because the balance caps the
     * amount.
     */
    public final void updateSelectedAccount(AccountInfo account) {
        if (null == account || "CBS".equals(account.chnlType)) {
            return;
        }
        selectedAccount = account;
        txtAccount.setText(AppUtils.maskAccountNumber(account.accountNo));
        txtBalance.setText(getString(R.string.finance_transfer_balance, AppUtils.formatMoney(account.accountBalance)));
        validateInput();
    }

    /**
     * Reports the bank field as BEGIN with empty content when the picker opens and as END with the
     * chosen name when it returns.
     */
    public final void trackBankNameEvent(EventType type, String bankName) {
        TextInputEvent mBankNameEvent = new TextInputEvent();
        mBankNameEvent.withPageId(eventCategory);
        mBankNameEvent.withPageName(eventName);
        mBankNameEvent.withElementId("300005");
        mBankNameEvent.withElementName("Beneficiary bank name 按钮");
        mBankNameEvent.putIsCopy(false);
        mBankNameEvent.withEventType(type);
        mBankNameEvent.withElementContent(bankName);
        mBankNameEvent.track2();
    }

    /**
     * Request 1001 returns from the bank picker with a "bank" extra, and 1002 returns from the
     * beneficiary list with "beneficiary_info"; cancelled or data-less results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && null != data) {
            if (1001 == requestCode) {
                selectedBank = data.getParcelableExtra("bank");
                if (null != selectedBank) {
                    editBank.setText(selectedBank.bankName);
                    trackBankNameEvent(EventType.END, selectedBank.bankName);
                }
                validateInput();
            } else if (1002 == requestCode) {
                BeneficiaryBean bean = data.getParcelableExtra("beneficiary_info");
                // A beneficiary result without a bean is ignored entirely, leaving the bank and
                // account unchanged.
                if (bean == null) {
                    return;
                }
                selectedBank = new BankInfo();
                selectedBank.bankName = bean.getReceiverBankName();
                selectedBank.bankCode = bean.getReceiverBankCode();
                selectedBank.isBnc = bean.getIsBnc();
                editAccount.setText(bean.getReceiverAccount());
                editBank.setText(selectedBank.bankName);
                validateInput();
            }
        }
    }

    /**
     * The back click is tracked before the default handling runs.
     */
    @Override
    public void onBackPressed() {
        ClickEventBuilder mExitEvent = new ClickEventBuilder();
        mExitEvent.withPageId(eventCategory);
        mExitEvent.withPageName(eventName);
        mExitEvent.withElementId("300009");
        mExitEvent.withElementName("返回按钮（左上角）");
        mExitEvent.track2();
        super.onBackPressed();
    }

    /**
     * Detaches this activity from the views it listens to before the base cleanup, null-checking
     * each view first.
     */
    @Override
    public void onDestroy() {
        if (null != editAccount) {
            editAccount.removeTextChangedListener(this);
        }
        if (null != editBank) {
            editBank.removeTextChangedListener(this);
        }
        if (null != editAmount) {
            editAmount.removeTextChangedListener(this);
        }
        if (null != txtAccount) {
            txtAccount.removeTextChangedListener(this);
        }
        if (null != editNote) {
            editNote.setOnFocusChangeListener(null);
        }
        super.onDestroy();
    }

    /**
     * Handles the note field only. On focus, the full saved note is restored. On blur, the text is
     * saved and, if non-empty, shortened to one ellipsized line, which is why confirm reads
     * savedNotes while the field is unfocused.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.edit_note) {
            if (hasFocus) {
                if (!TextUtils.isEmpty(savedNotes)) {
                    editNote.setText(savedNotes);
                }
            } else {
                if (null != editNote.getText()) {
                    savedNotes = editNote.getText().toString();
                }
                if (!TextUtils.isEmpty(savedNotes)) {
                    AppUtils.ellipsizeLines(editNote, 1);
                }
            }
        }
    }

    /**
     * Retry reloads the sender account through the view model.
     */
    @Override
    public void onRetryClick(View v) {
        viewModel.loadLastAccount();
    }

    /**
     * Any watched field change revalidates; the other two TextWatcher callbacks do nothing.
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        validateInput();
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    /**
     * Closes the dialog page view begun by the header click and clears the dialog's selection
     * listener.
     */
    private void onAccountDialogDismiss(AccountChosenDialog dialog, DialogInterface dialogInterface) {
        ScreenViewEventBuilder pageEvent = new ScreenViewEventBuilder();
        pageEvent.withPageId("340");
        pageEvent.withPageName("Select_Account_Dialogue");
        pageEvent.put("transaction_type", orderInfo == null ? "transfer" : "VA payment");
        pageEvent.withViewType(EventType.END);
        pageEvent.track2();
        dialog.listener = null;
    }

    /**
     * Throttled handler for the header, bank field, contact icon and confirm button; each branch
     * first logs its click.
     */
    public View.OnClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            if (v.getId() == R.id.header_layout) {
                ClickEventBuilder mSenderEvent = new ClickEventBuilder();
                mSenderEvent.withPageId(eventCategory);
                mSenderEvent.withPageName(eventName);
                mSenderEvent.withElementId("300002");
                mSenderEvent.withElementName("Sender account 按钮");
                mSenderEvent.track2();

                ScreenViewEventBuilder pageEvent = new ScreenViewEventBuilder();
                pageEvent.withPageId("340");
                pageEvent.withPageName("Select_Account_Dialogue");
                pageEvent.put("transaction_type", orderInfo == null ? "transfer" : "VA payment");
                pageEvent.withViewType(EventType.BEGIN);
                pageEvent.track2();

                // The dialog gets eventCategory, the current sender number to mark (null if none),
                // and the order amount in VA mode or 0 otherwise.
                String account = eventCategory;
                String currentAccount = selectedAccount != null ? selectedAccount.accountNo : null;
                double amount = orderInfo != null ? orderInfo.getTransferAmount() : 0D;

                AccountChosenDialog dialog =
                        AccountChosenDialog.newInstance(account, currentAccount, amount, true, true);

                dialog.migrateListener = progressFrom -> {
                    ClickEventBuilder migrateEvent = (ClickEventBuilder) CommonUtils.newClickEvent("340");
                    migrateEvent.withPageName("Select_Account_Dialogue");
                    migrateEvent.withElementId("340002");
                    migrateEvent.withElementName("340002");
                    migrateEvent.track2();
                };

                // A chosen account goes through updateSelectedAccount, so "CBS" accounts are
                // ignored here too.
                dialog.listener = TransferActivity.this::updateSelectedAccount;

                dialog.dismissListener = dialogInterface ->
                        onAccountDialogDismiss(dialog, dialogInterface);

                dialog.showDialogSafely(getSupportFragmentManager());
            } else if (v.getId() == R.id.bank_input_layout) {
                HashMap<String, Object> extraParams = new HashMap<>();
                // An unselected bank is reported with an empty id, and the current bank, possibly
                // null, is passed to the picker.
                extraParams.put("beneficiary_bank_id", selectedBank != null ? selectedBank.bankCode : "");
                ClickEventBuilder mBankEvent = new ClickEventBuilder();
                mBankEvent.withPageId(eventCategory);
                mBankEvent.withPageName(eventName);
                mBankEvent.withElementId("300005");
                mBankEvent.withElementName("Beneficiary bank name 按钮");
                mBankEvent.putAll(extraParams);
                mBankEvent.track2();
                Intent intent = new Intent(TransferActivity.this, BankChosenActivity.class);
                intent.putExtra("bank", selectedBank);
                startActivityForResult(intent, 1001);
                trackBankNameEvent(EventType.BEGIN, "");
            } else if (v.getId() == R.id.icon_contact_person) {
                ClickEventBuilder mContactEvent = new ClickEventBuilder();
                mContactEvent.withPageId(eventCategory);
                mContactEvent.withPageName(eventName);
                mContactEvent.withElementId("300010");//beneficiary_select_button
                mContactEvent.withElementName("beneficiary_select_button");
                mContactEvent.track2();
                // list type 2 for a VA payment, 1 for a plain transfer
                int type = TextUtils.isEmpty(vaCode) ? 1 : 2;
                TransferBeneficialListActivity.startForResult(TransferActivity.this, type, 1002);
            } else if (v.getId() == R.id.btn_confirm) {
                ClickEventBuilder mConfirmEvent = new ClickEventBuilder();
                mConfirmEvent.withPageId(eventCategory);
                mConfirmEvent.withPageName(eventName);
                mConfirmEvent.withElementId("300008");
                mConfirmEvent.withElementName("Next 按钮 输入");
                mConfirmEvent.track2();

                // Revalidates before acting; in VA mode this always passes.
                if (!validateInput()) {
                    return;
                }

                UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();

                // The PIN requirement applies only when a user exists, is bound to a CIF account
                // and is logged in.
                boolean notIncludeCifAcc = userInfo == null || !userInfo.isBindingCifAccount() || !AppUtils.getUserInfoService().isLoggedIn();

                // a verified CIF user without a PIN has to set one first
                if (!(notIncludeCifAcc || userInfo.isHasSetPin())) {
                    if (securityDialog == null) {
                        securityDialog = new SetPinDialog(TransferActivity.this);
                    }
                    securityDialog.show();
                    return;
                }
                // Plain transfer: the form is copied into transferInfo and the receiver-name query
                // is sent, with loading shown; the confirm dialog opens later from
                // onSummaryLoaded.
                if (null == orderInfo) {
                    if (null == selectedBank) {
                        confirmBtn.setEnabled(false);
                        return;
                    }
                    transferInfo = new TransferInfo();
                    transferInfo.receiverAccount = editAccount.getText().toString();
                    transferInfo.receiverBankName = selectedBank.bankName;
                    transferInfo.receiverBankCode = selectedBank.bankCode;
                    transferInfo.settlementAccount = selectedAccount.accountNo;
                    transferInfo.transferAmount = editAmount.getInputNumber();
                    // A focused note field still holds the full text, while an unfocused one may
                    // be ellipsized, so savedNotes is used then.
                    if (editNote.hasFocus()) {
                        Editable notes = editNote.getText();
                        transferInfo.notes = (notes != null) ? notes.toString() : "";
                    } else {
                        transferInfo.notes = savedNotes != null ? savedNotes : "";
                    }
                    viewModel.loadingLiveData.setValue(Boolean.TRUE);
                    TransferAttributeRequest repository = (TransferAttributeRequest) viewModel.repository;
                    AccountSummaryCallback callback = new AccountSummaryCallback(viewModel);
                    // BigDecimal.valueOf with toPlainString avoids exponent notation, so an amount
                    // of 1.0E7 is sent as 10000000.
                    BigDecimal transferAmount = BigDecimal.valueOf(transferInfo.transferAmount);
                    RequestBuilder request = HttpClient.request("app/private/transfer/receiverNameQuery");
                    request.params.put("receiverBankCode", transferInfo.receiverBankCode);
                    request.params.put("receiverAccount", transferInfo.receiverAccount);
                    request.params.put("transferAmount", transferAmount.toPlainString());
                    request.params.put("settlementAccount", transferInfo.settlementAccount);
                    repository.addRequest(request.enqueue(callback));
                } else {
                    // VA payment: nothing happens without a sender account. Otherwise the order
                    // fields go straight into the confirm dialog, always flagged local, with no
                    // receiver-name query.
                    if (null == selectedAccount) {
                        return;
                    }
                    transferVaInfo = new TransferVAInfo();
                    transferVaInfo.receiverName = orderInfo.getBeneficiaryName();
                    transferVaInfo.receiverAccount = orderInfo.getBeneficiaryAccount();
                    transferVaInfo.receiverBankName = orderInfo.getBeneficiaryBank();
                    transferVaInfo.vaCode = vaCode;
                    transferVaInfo.order = orderInfo.getOrderNo();
                    transferVaInfo.settlementAccount = selectedAccount.accountNo;
                    transferVaInfo.transferAmount = editAmount.getInputNumber();
                    if (editNote.hasFocus()) {
                        Editable notes = editNote.getText();
                        transferVaInfo.notes = (notes != null) ? notes.toString() : "";
                    } else {
                        transferVaInfo.notes = savedNotes != null ? savedNotes : "";
                    }
                    TransferConfirmDialog dialog = new TransferConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("transfer_va_info", transferVaInfo);
                    bundle.putBoolean("local_bank", true);
                    dialog.setArguments(bundle);
                    dialog.showDialogSafely(getSupportFragmentManager());
                }
            }
        }
    };
}
