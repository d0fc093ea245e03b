/*
 * Runs the payment screen for a merchant QR code whose parsed content arrives as qrContent.
 * initViews fills in the merchant details and fixes the goods amount when the code carries one. It
 * also sets up the tip area according to tipsType. Every text change in the amount or tip field,
 * and every tip choice, goes through updateConfirmState, which calls updateTotalAndValidate to
 * recompute the tip and total into the tipsAmount and totalAmount fields and enable or disable the
 * confirm button. Confirming either opens PIN setup or builds a PayRequest from those fields and
 * shows PayConfirmDialog, and a TransferCompletedEvent closes the screen.
 */
package com.evdetec.finance.qrcode.activity;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.export.bean.TransferCompletedEvent;
import com.evdetec.finance.qrcode.bean.PayRequest;
import com.evdetec.finance.qrcode.bean.QRISContent;
import com.evdetec.finance.qrcode.dialog.PayConfirmDialog;
import com.evdetec.login.export.entity.UserInfo;

import finance.dialog.SetPinDialog;
import app.core.biz.payment.adapter.FeeAdapter;
import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarStyler;
import app.ui.toolbar.ToolbarStyle;
import app.ui.widget.SoftKeyboardLayoutHelper;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;

import java.util.List;

public class ScanPayActivity extends BaseAppActivity implements TextWatcher,
        View.OnFocusChangeListener {

    /**
     * Filled from the "qr_content" extra, the same key start() writes; initViews closes the screen
     * when it is null.
     */
    @Autowired(name = "qr_content")
    public QRISContent qrContent;

    /**
     * Raw scanned string, copied unchanged into PayRequest.qrCode on confirm.
     */
    @Autowired(name = "qr_code")
    public String qrCode;

    @BindView(R2.id.tv_receive_name)
    public TextView receiveNameTxt;
    @BindView(R2.id.tv_receive_address)
    public TextView receiveAddressTxt;
    @BindView(R2.id.edit_amount)
    public AmountInputView editAmount;
    @BindView(R2.id.amount_layout)
    public View amountLayout;
    @BindView(R2.id.edit_fee_amount)
    public AmountInputView editFee;
    @BindView(R2.id.txt_amount_error)
    public TextView txtAmountError;
    @BindView(R2.id.btn_confirm)
    public View confirmBtn;
    @BindView(R2.id.fee_layout)
    public View feeLayout;
    @BindView(R2.id.tip_fee)
    public TextView tipFeeTxt;
    @BindView(R2.id.fee_recycler)
    public RecyclerView feeRecycler;
    @BindView(R2.id.amount_fee_layout)
    public View feeInputLayout;

    @BindView(R2.id.tv_total_amount)
    public TextView totalAmountTxt;

    /**
     * True while the typed tip field is the tip source, false once a preset tip is clicked;
     * onFocusChange and the grid click listener set it.
     */
    public boolean feeInputSelected;
    public FeeAdapter feeAdapter;

    /**
     * Written only by updateTotalAndValidate and read by the confirm click, so they reflect the
     * most recent recompute.
     */
    public double totalAmount;
    public double tipsAmount;

    /**
     * Created on the first confirm that needs a PIN and reused on later clicks.
     */
    public SetPinDialog setPinHelper;

    /**
     * True only when user info exists, isBindingCifAccount is true, the user is logged in and no
     * PIN has been set yet.
     */
    public boolean needsPinSetup() {
        UserInfo info = AppUtils.getUserInfoService().getUserInfo();
        return info != null && info.isBindingCifAccount()
                && AppUtils.getUserInfoService().isLoggedIn() && !info.isHasSetPin();
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_scan_pay;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_payment);
    }

    @Override
    public void initViews(View root) {
        if (qrContent == null) {
            finish();
            return;
        }
        new SoftKeyboardLayoutHelper(this);
        // Both fields report changes through onTextChanged, so typing in either one revalidates;
        // focus on the tip field switches the tip source.
        editAmount.addTextChangedListener(this);
        editFee.addTextChangedListener(this);
        editFee.setOnFocusChangeListener(this);
        confirmBtn.setOnClickListener(confirmClickListener);
        RxRequest rxRequest = RxBus.ofType(TransferCompletedEvent.class);
        rxRequest.bindActivity(this);
        // Any non-null TransferCompletedEvent on the bus closes this screen.
        rxRequest.subscribe(event -> {
            if (event != null) {
                finish();
            }
        });
        receiveNameTxt.setText(qrContent.merchantName);
        receiveAddressTxt.setText(qrContent.merchantCity);
        // A goodsAmount of 0 means the code carries no amount, so the user types it; otherwise the
        // amount is shown fixed and the field is disabled.
        if (qrContent.goodsAmount == 0) {
            editAmount.setEnabled(true);
            amountLayout.setBackgroundResource(R.drawable.common_bg_input_layout);
        } else {
            editAmount.setEnabled(false);
            editAmount.setInputNumber(qrContent.goodsAmount);
            amountLayout.setBackgroundResource(R.drawable
                    .finance_input_disable_bg);
        }
        // Values other than 0 to 3 leave the tip area as inflated.
        switch (qrContent.tipsType) {
            // tips chosen from a list or typed in
            case 1:
                List<Double> tipsList = qrContent.tipsList;
                // With no presets the grid is hidden and only the typed tip field remains.
                if (tipsList != null && !tipsList.isEmpty()) {
                    feeAdapter = new FeeAdapter();
                    GridLayoutManager manager = new GridLayoutManager(this, 3);
                    feeRecycler.setLayoutManager(manager);
                    feeAdapter.attachTo(feeRecycler);
                    // Picking a preset drops focus from the typed field and clears
                    // feeInputSelected, so updateTotalAndValidate reads the selected item instead.
                    feeAdapter.onItemClickListener = (adapter, view, position) -> {
                        feeAdapter.select(position);
                        editFee.clearFocus();
                        feeInputSelected = false;
                        updateConfirmState();
                    };
                    SpaceItemDecoration.Builder config = new
                            SpaceItemDecoration.Builder();
                    config.space = AppUtils.dp2px(this, 5.0F);
                    SpaceItemDecoration decoration = new SpaceItemDecoration
                            (config);
                    feeRecycler.addItemDecoration(decoration);
                    feeAdapter.setData(tipsList);
                } else {
                    feeRecycler.setVisibility(View.GONE);
                }
                break;
            // fixed tip amount
            case 2:
                tipFeeTxt.setText(HtmlCompat.fromHtml
                        (getString(R.string.finance_qrcode_fee_tip,
                        AppUtils.formatMoney(qrContent.tipsAmount)), HtmlCompat.FROM_HTML_MODE_COMPACT));
                feeInputLayout.setVisibility(View.GONE);
                break;
            // tip as a rate of the goods amount
            case 3:
                // A positive tipsAmount from the code is shown as is; otherwise it is derived,
                // e.g. goodsAmount 100000 × tipsRate 0.05 = 5000. updateTotalAndValidate later
                // rewrites this text using the rate times the current input amount.
                double tipsAmount = qrContent.tipsAmount;
                if (tipsAmount <= 0) {
                    tipsAmount = qrContent.goodsAmount * qrContent.tipsRate;
                }
                tipFeeTxt.setText(HtmlCompat.fromHtml(getString(R.string
                        .finance_qrcode_fee_rate_tip, AppUtils.formatPercent
                        (qrContent.tipsRate * 100), AppUtils.formatMoney(tipsAmount)), HtmlCompat.FROM_HTML_MODE_COMPACT));
                feeInputLayout.setVisibility(View.GONE);
                break;
            // no tip
            case 0:
                feeLayout.setVisibility(View.GONE);
                break;
        }
        // Without a preset order total, the total text stays as inflated until the first
        // recompute.
        if (qrContent.orderAmount > 0) {
            totalAmountTxt.setText(getString(R.string.finance_total_rp,
                    AppUtils.formatMoney(qrContent.orderAmount)));
        }
    }

    public View.OnClickListener confirmClickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View view) {
            if (view.getId() == R.id.btn_confirm) {
                // The PIN check comes first, so no payment request is built until a PIN exists.
                if (needsPinSetup()) {
                    if (setPinHelper == null) {
                        setPinHelper = new SetPinDialog(ScanPayActivity.this);
                    }
                    setPinHelper.show();
                } else {
                    // Recomputed right before building the request so tipsAmount and totalAmount
                    // match the current inputs; the result is not checked here, and the button's
                    // enabled state from updateConfirmState decides whether clicks arrive.
                    updateTotalAndValidate();
                    PayRequest request = new PayRequest();
                    request.bankMerchantId = qrContent.bankMerchantId;
                    request.aspiMerchantId = qrContent.aspiMerchantId;
                    request.merchantBank = qrContent.merchantBank;
                    request.goodsAmount = editAmount.getInputNumber();
                    request.tipsAmount = tipsAmount;
                    request.tipsType = qrContent.tipsType;
                    request.qrCode = qrCode;
                    request.orderAmount = totalAmount;
                    String merchantName = qrContent.merchantName;
                    String merchantCity = qrContent.merchantCity;
                    PayConfirmDialog dialog = new PayConfirmDialog();
                    Bundle bundle = new Bundle();
                    // The request and the merchant labels travel to the dialog as its arguments
                    // under these keys.
                    bundle.putParcelable("pay_request", request);
                    bundle.putString("merchant_name", merchantName);
                    bundle.putString("merchant_address", merchantCity);
                    dialog.setArguments(bundle);
                    dialog.showDialogSafely(getSupportFragmentManager());
                }
            }
        }
    };

    /**
     * Tip by type plus the typed amount gives the total, which is stored in the fields and checked
     * against maxLimitAmount. For example, with tipsType 1, a preset 2000 and an input of 50000,
     * the total is 52000; with a limit of 50000 the error shows and the method returns false.
     * Types 0 and others add no tip.
     */
    public final boolean updateTotalAndValidate() {
        double amount = 0;
        double inputAmount = editAmount.getInputNumber();
        double tipsAmount = 0;
        switch (qrContent.tipsType) {
            case 1:
                // The typed tip wins while feeInputSelected is set; with neither source active the
                // tip stays 0.
                if (feeInputSelected) {
                    tipsAmount = editFee.getInputNumber();
                } else if (feeAdapter != null && feeAdapter
                        .selectedPosition >= 0) {
                    // Items are the Doubles from qrContent.tipsList that were handed to the
                    // adapter.
                    Double tips = (Double) feeAdapter.getItem(feeAdapter
                            .selectedPosition);
                    if (tips != null) {
                        tipsAmount = tips;
                    }
                }
                tipFeeTxt.setText(HtmlCompat.fromHtml(getString(
                        R.string.finance_qrcode_fee_tip,
                        AppUtils.formatMoney(tipsAmount)), HtmlCompat.FROM_HTML_MODE_COMPACT));
                amount += tipsAmount;
                break;
            case 2:
                tipsAmount = qrContent.tipsAmount;
                amount += tipsAmount;
                break;
            case 3:
                // The rate applies to the current input, e.g. 0.1 × 20000 = 2000.
                tipsAmount = qrContent.tipsRate * inputAmount;
                tipFeeTxt.setText(HtmlCompat.fromHtml(getString(
                        R.string.finance_qrcode_fee_rate_tip, AppUtils
                                .formatPercent(qrContent.tipsRate * 100),
                        AppUtils.formatMoney(tipsAmount)), HtmlCompat.FROM_HTML_MODE_COMPACT));
                amount += tipsAmount;
                break;
        }
        amount += inputAmount;
        // The local tipsAmount shadows the field, so this copies it out explicitly.
        this.tipsAmount = tipsAmount;
        this.totalAmount = amount;
        boolean validate = true;
        // The comparison is strict, so a total equal to the limit passes.
        if (amount > qrContent.maxLimitAmount) {
            validate = false;
            txtAmountError.setVisibility(View.VISIBLE);
            txtAmountError.setText(getString(R.string
                            .finance_pay_error_limit_amount,
                    AppUtils.formatMoney(qrContent.maxLimitAmount)));
        } else {
            txtAmountError.setVisibility(View.GONE);
        }
        // The total text is refreshed even when the limit is exceeded.
        totalAmountTxt.setText(getString(R.string.finance_total_rp,
                AppUtils.formatMoney(amount)));
        return validate;
    }

    /**
     * 更新用户是否可点击
     */
    public final void updateConfirmState() {
        boolean valid = true;
        // An empty amount disables confirming and hides the error.
        if (TextUtils.isEmpty(editAmount.getText())) {
            txtAmountError.setVisibility(View.GONE);
            valid = false;
        } else {
            double inputAmount = editAmount.getInputNumber();
            // Amounts under 0.01, including 0, disable the button without a message.
            if (inputAmount < 0.01) {
                valid = false;
            } else if (inputAmount > qrContent.maxLimitAmount) {
                txtAmountError.setVisibility(View.VISIBLE);
                txtAmountError.setText(getString(R.string
                                .finance_pay_error_limit_amount,
                        AppUtils.formatMoney(qrContent.maxLimitAmount)));
                valid = false;
            } else {
                txtAmountError.setVisibility(View.GONE);
            }
        }
        // It runs on every path and always sets txtAmountError's visibility itself, so its check
        // on the total decides the final error state.
        if (!updateTotalAndValidate()) {
            valid = false;
        }
        confirmBtn.setEnabled(valid);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the tip field registers this listener; losing focus changes nothing.
        if (view.getId() == R.id.edit_fee_amount) {
            if (hasFocus) {
                // Clears the preset selection and redraws that row so no preset stays highlighted
                // once the typed field takes over.
                if (feeAdapter != null && feeAdapter.selectedPosition != -1) {
                    int position = feeAdapter.selectedPosition;
                    feeAdapter.selectedPosition = -1;
                    if (position >= 0) {
                        feeAdapter.notifyItemChanged(position);
                    }
                }
                feeInputSelected = true;
                updateConfirmState();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each edit in either amount field revalidates and refreshes the total.
        updateConfirmState();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public static void start(Activity context, QRISContent data, String qrCode) {
        Intent intent = new Intent(context, ScanPayActivity.class);
        intent.putExtra("qr_content", data);
        intent.putExtra("qr_code", qrCode);
        context.startActivity(intent);
    }
}
