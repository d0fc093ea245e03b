/*
 * Collects a recipient phone or card number, an amount and a note, then checks the account with
 * the server before showing a confirmation dialog. Text watchers and focus changes call
 * validateInput, which gates the confirm button; the confirm click validates again and posts the
 * account to a recognition endpoint through the view model's repository. The view model's LiveData
 * drive the loading dialog (transferEnabled), the confirm dialog (phoneTransferInfo) and the
 * invite flow (transferSuccess). The recipient field is also filled from the "phone" extra, from
 * TransferAccount events on RxBus, and from autocomplete suggestions backed by a synchronous
 * contact search.
 */
package com.evdetec.finance.transfer.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.common.bean.CommonConfig;
import com.cyvotix.business.common.bean.ContentBean;
import com.cyvotix.business.share.dialog.InviteShareDialog;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.transfer.bean.PhoneTransferInfo;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.evdetec.finance.transfer.bean.TransferInputItem;
import com.evdetec.finance.transfer.dialog.TransferBncConfirmDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.config.ConfigManager;
import app.rx.bind.RxRequest;
import app.rx.bind.LifecycleObservers;
import app.rx.bind.RxBus;
import app.core.check.request.CheckRequest;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.ui.click.ThrottledClickListener;
import app.module.common.helper.RxTransformers;
import app.ui.widget.SoftKeyboardLayoutHelper;
import app.ui2.SimpleTextWatcher;
import app.ui.toolbar.ToolbarStyler;
import app.ui.toolbar.ToolbarStyle;
import finance.transfer.adapter.TransferCompleteAdapter;
import app.transfer.model.TransferAccount;
import app.transfer.listener.PhoneTransferConfigCallback;
import app.transfer.listener.PhoneTransferDialogListener;
import app.transfer.listener.PhoneTransferFlagConsumer;
import app.transfer.request.TransferBankRequest;
import app.transfer.contact.ContactSearchCallback;
import app.transfer.contact.PhoneTransferCallback;
import app.transfer.contact.PhoneTransferViewModel;
import app.widget.dialog.SimpleDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账到BNC 手机号/卡号
 */
@Route(path = "/finance/PhoneTransferActivity")
public class PhoneTransferActivity extends BaseAppActivity implements View.OnFocusChangeListener {

    /**
     * Created in initViews; the confirm click and every contact search go through it, so it must
     * exist before either runs.
     */
    public PhoneTransferViewModel viewModel;
    /**
     * Autocomplete source for editPhone; its keyword follows the recipient text and its searcher
     * is searchContacts.
     */
    public TransferCompleteAdapter suggestionAdapter;
    /**
     * Full note text captured when editNote loses focus; showConfirmDialog falls back to it when
     * the note field is not focused.
     */
    public String savedNote;

    @BindView(R2.id.edit_note)
    public EditText editNote;

    @BindView(R2.id.phone_et)
    public AutoCompleteTextView editPhone;

    @BindView(R2.id.btn_confirm)
    public View btnConfirm;

    @BindView(R2.id.edit_amount)
    public AmountInputView editAmount;

    @BindView(R2.id.tv_error_no)
    public TextView errorText;

    @BindView(R2.id.btn_contacts)
    public View contactsBtn;

    /**
     * Filled from the "phone" intent extra by ARouter injection; start() only puts it there when
     * it is non-empty.
     */
    @Autowired(name = "phone")
    public String phone;

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ((ToolbarStyler) style).setTitleRes(R.string.finance_transfer_to_bnc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_phone_transfer;
    }

    @Override
    public void initViews(View root) {

        new SoftKeyboardLayoutHelper(this);

        // Event info has to be set before the TextInputEvents below, because they copy
        // eventCategory and eventName at the moment they are built.
        setEventInfo("360", "to_bnc_account_page");

        // The check result goes to PhoneTransferFlagConsumer, and the disposable joins the
        // lifecycle observer's set so the subscription is bound to this activity's lifecycle.
        Disposable disposable = new CheckRequest(this)
                .compose(RxTransformers.ioMain())
                .subscribe(new PhoneTransferFlagConsumer(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
        LifecycleObservers.getObserver(getLifecycle()).disposables.add(disposable);

        // Each of the three inputs gets its own focus-tracked input event with a distinct element
        // ID.
        TextInputEvent inputPhone = new TextInputEvent();
        inputPhone.withPageId(eventCategory);
        inputPhone.withPageName(eventName);
        inputPhone.withElementId("360001");
        inputPhone.withElementName("phoneorbank_number_input");
        inputPhone.attachFocusListener(editPhone);

        TextInputEvent inputAmount = new TextInputEvent();
        inputAmount.withPageId(eventCategory);
        inputAmount.withPageName(eventName);
        inputAmount.withElementId("360003");
        inputAmount.withElementName("enter_amount_input");
        inputAmount.attachFocusListener(editAmount);

        TextInputEvent inputNote = new TextInputEvent();
        inputNote.withPageId(eventCategory);
        inputNote.withPageName(eventName);
        inputNote.withElementId("360004");
        inputNote.withElementName("note_input");
        inputNote.attachFocusListener(editNote);

        viewModel = new ViewModelProvider(this).get(PhoneTransferViewModel.class);

        // transferEnabled toggles the loading dialog, phoneTransferInfo opens the confirm dialog,
        // and a true transferSuccess starts the invite flow.
        viewModel.transferEnabled.observe(this, this::onLoadingState);
        viewModel.phoneTransferInfo.observe(this, this::showConfirmDialog);
        viewModel.transferSuccess.observe(this, this::onInviteResult);

        // Account events posted on RxBus while this activity is bound fill the recipient field,
        // and empty account numbers are ignored. Setting the text fires phoneWatcher, which
        // validates again.
        RxRequest accountObserver = RxBus.ofType(TransferAccount.class);
        accountObserver.bindActivity(this);
        accountObserver.subscribe((Consumer<TransferAccount>) transferAccount -> {
            if (transferAccount != null && !TextUtils.isEmpty(transferAccount.accountNo)) {
                editPhone.setText(transferAccount.accountNo);
            }
        });

        editNote.setOnFocusChangeListener(this);
        editPhone.addTextChangedListener(phoneWatcher);
        editAmount.addTextChangedListener(amountWatcher);
        // Starts disabled; only validateInput turns it on.
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(PhoneTransferActivity.this.eventCategory)
                        .withPageName(PhoneTransferActivity.this.eventName)
                        .withElementId("360006")
                        .withElementName("next_button")
                        .track2();
                // recognizeAccount validates again itself, so nothing is sent unless the inputs
                // still pass at click time.
                recognizeAccount(PhoneTransferActivity.this);
            }
        });
        contactsBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(PhoneTransferActivity.this.eventCategory)
                        .withPageName(PhoneTransferActivity.this.eventName)
                        .withElementId("360002")
                        .withElementName("address_book_button")
                        .track2();
                FriendChosenActivity.launch(PhoneTransferActivity.this);
            }
        });

        suggestionAdapter = new TransferCompleteAdapter(this);

        // Suggestions start at three characters: for example "081" triggers filtering but "08"
        // does not.
        editPhone.setOnItemClickListener(this::onSuggestionClick);
        editPhone.setThreshold(3);
        editPhone.setAdapter(suggestionAdapter);
        // A phone from the intent is shown at once, and its text change runs phoneWatcher just
        // like typed input.
        if (!TextUtils.isEmpty(phone)) {
            editPhone.setText(phone);
        }

        suggestionAdapter.searcher = this::searchContacts;
    }

    /**
     * Updates the suggestion keyword and validates again on each change of the recipient field.
     */
    public TextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String input = PhoneTransferActivity.this.editPhone.getText().toString();
            // 忽略与包名相同的输入
            if (!TextUtils.isEmpty(input) && input.equals(PhoneTransferActivity.this.getPackageName())) {
                return;
            }
            PhoneTransferActivity activity = PhoneTransferActivity.this;
            activity.suggestionAdapter.keyword = input;
            activity.validateInput();
        }
    };

    public TextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The boolean result is ignored; only the button state and the error text matter here.
            PhoneTransferActivity.checkInput(PhoneTransferActivity.this);
        }
    };

    public static boolean checkInput(PhoneTransferActivity activity) {
        return activity.validateInput();
    }

    /**
     * The trimmed recipient must be 9 to 16 characters and the amount at least 0.01. For example,
     * "081234567890" (12 chars) with 50.0 returns true and leaves the button enabled. The same
     * number with 0 hides the error but falls through and disables the button. "12345678" (8
     * chars) shows the phone error and disables it. A null getText counts as empty.
     */
    public final boolean validateInput() {

        double amount = editAmount.getInputNumber();
        String phone;
        if (editPhone.getText() == null) {
            phone = "";
        } else {
            phone = editPhone.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(phone) && phone.length() > 8 && phone.length() < 17) {

            btnConfirm.setEnabled(true);
            errorText.setVisibility(View.GONE);

            if (amount >= 0.01) {
                return true;
            }
        } else {
            errorText.setText(R.string.finance_transfer_phone_error_input);
            errorText.setVisibility(View.VISIBLE);
        }

        // Reached both for a bad number and for a valid number with too small an amount, so the
        // button stays enabled only when both checks pass.
        btnConfirm.setEnabled(false);
        return false;
    }

    /**
     * Does nothing when validation fails. On success it sets transferEnabled to true, which shows
     * the loading dialog through onLoadingState, and posts the trimmed account as acctNo to the
     * recognition endpoint with a callback that holds the view model.
     */
    public static void recognizeAccount(PhoneTransferActivity activity) {

        if (activity.validateInput()) {
            // 验证成功，开始校验账号是否存在
            PhoneTransferViewModel viewModel = activity.viewModel;
            String account = activity.editPhone.getText().toString().trim();
            viewModel.transferEnabled.setValue(Boolean.TRUE);
            TransferBankRequest repository = viewModel.repository;
            PhoneTransferCallback callback = new PhoneTransferCallback(viewModel);
            RequestBuilder request = HttpClient.request("app/private/transfer/content/recognition");
            request.params.put("acctNo", account);
            repository.addRequest(request.enqueue(callback));
        }
    }

    /**
     * Returns a new list once the request is complete on the calling thread. ContactSearchCallback
     * has filled that list for this input.
     */
    public List searchContacts(String input) {
        PhoneTransferViewModel viewModel = this.viewModel;
        Disposable searchDisposable = viewModel.searchDisposable;
        // A still-live earlier search is disposed first, so the view model keeps the disposable of
        // only the newest search.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            viewModel.searchDisposable.dispose();
        }
        ArrayList list = new ArrayList<>();
        ContactSearchCallback callback = new ContactSearchCallback(viewModel, list, input);
        RequestBuilder request = HttpClient.request("app/private/transfer/contacts/search");
        request.params.put("searchContent", input);
        viewModel.searchDisposable = request.executeSync(callback);
        return list;
    }

    public void onLoadingState(Boolean show) {
        // true shows the shared loading dialog and false dismisses it.
        if (show) {
            AppUtils.showLoadingDialog();
        } else {
            AppUtils.dismissLoadingDialog();
        }
    }

    public void showConfirmDialog(PhoneTransferInfo info) {

        TransferInfo transferInfo = new TransferInfo();

        // While the note field is focused, savedNote may lag behind the typed text, so the live
        // text is read. Otherwise the saved copy is used, because the field may have been
        // ellipsized to one line when it lost focus.
        if (editNote.hasFocus()) {
            transferInfo.notes = editNote.getText() == null ?
                    "" : editNote.getText().toString();
        } else {
            transferInfo.notes = savedNote == null ? "" : savedNote;
        }
        // The amount is read again when the dialog opens, not taken from when the recognition
        // request was sent.
        transferInfo.transferAmount = editAmount.getInputNumber();
        transferInfo.receiverAccount = info.acctNo;
        transferInfo.receiverName = info.acctName;
        transferInfo.receiverNameMask = info.acctNameMask;
        transferInfo.receiverBankCode = info.bankCode;
        transferInfo.receiverBankName = info.bankName;
        // Only phone-number results carry the raw recipient input as receiverPhoneNumber; for
        // other results the field is left unset.
        if (info.isPhoneNumber()) {
            transferInfo.receiverPhoneNumber = editPhone.getText().toString();
        }

        TransferBncConfirmDialog dialog = new TransferBncConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("transfer_info", transferInfo);
        dialog.setArguments(bundle);
        dialog.showDialogSafely(getSupportFragmentManager());
    }

    public void onInviteResult(Boolean result) {
        // Only a true result registers the config listener; false does nothing.
        if (result) {
            ConfigManager.getInstance().addListener(new PhoneTransferConfigCallback(PhoneTransferActivity.this));
        }
    }

    public void showInviteTipsDialog(CommonConfig config) {

        // The amount falls back to an empty string for a null config, a null award bean or null
        // content, so the tip string is always formatted with a non-null value.
        String amount = "";
        if (config != null) {
            ContentBean amountBean = config.getAwardAmount();
            if (amountBean != null) {
                amount = amountBean.getContent();
            }
            if (amount == null) {
                amount = "";
            }
        }

        String text = getString(R.string.finance_transfer_invite_friend_tips, amount);

        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.message = HtmlCompat.fromHtml(text, 63);
        builder.negativeText = getString(R.string.common_cancel);
        builder.positiveText = getString(R.string.finance_transfer_invite_friend);
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.listener = new PhoneTransferDialogListener(PhoneTransferActivity.this);
        builder.build().show();
    }

    /**
     * Opens the invite share dialog, tagged with this page's event category.
     */
    public static void showInviteDialog(PhoneTransferActivity activity) {
        InviteShareDialog
                .newInstance(activity.eventCategory)
                .showDialogSafely(activity.getSupportFragmentManager());
    }

    /**
     * The extra is left out for a null or empty phone, so the injected phone field stays null and
     * initViews leaves the recipient blank.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, PhoneTransferActivity.class);
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Listeners are detached before super.onDestroy. The null checks cover fields that were
        // cleared or never bound.
        if (editNote != null) {
            editNote.setOnFocusChangeListener(null);
        }
        if (editAmount != null) {
            editAmount.removeTextChangedListener(amountWatcher);
        }
        if (editPhone != null) {
            editPhone.removeTextChangedListener(phoneWatcher);
        }
        super.onDestroy();
    }

    @SensorsDataInstrumented
    public void onSuggestionClick(AdapterView parent, View view, int position, long id) {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("360005")
                .withElementName("select_recommended_contact_button")
                .track2();
        TransferInputItem item = suggestionAdapter.getItem(position);
        if (item != null) {
            editPhone.setText(item.receiverAccount);
        }
        // Clearing the results and notifying the adapter empties the dropdown after a pick; the
        // notify runs even when results is null.
        TransferCompleteAdapter adapter = suggestionAdapter;
        ArrayList<TransferInputItem> items = adapter.results;
        if (items != null) {
            items.clear();
        }
        adapter.notifyDataSetChanged();
        // Reports the list click to the analytics SDK, matching the instrumentation annotation on
        // this method.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the note field gets special handling, though validateInput runs for any view. On
        // focus loss the text is saved and, if non-empty, shown on one line; on focus gain the
        // saved full text is put back.
        if (v.getId() == R.id.edit_note) {
            if (!hasFocus) {
                if (editNote.getText() != null) {
                    savedNote = editNote.getText().toString();
                }
                if (!TextUtils.isEmpty(savedNote)) {
                    AppUtils.ellipsizeLines(editNote, 1);
                }
            } else if (!TextUtils.isEmpty(savedNote)) {
                editNote.setText(savedNote);
            }
        }
        validateInput();
    }
}
