/*
 * Shows a deposit's transfer details, looked up by the transaction id and related values passed
 * when the screen is routed to. initViews stops at once if the id is empty; otherwise it binds a
 * view model, enters the loading state and requests the detail. onDataLoaded fills in the amounts,
 * rate, tenor, dates and masked account numbers, and the rollover type decides what the received
 * amount and tips say. It also wires the check and tips buttons to their listeners, while onError
 * only leaves the loading state.
 */
package com.evdetec.finance.deposit.activity;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositDetailBean;

import app.arch.mvvm.binding.RecyclerBinder;
import app.arch.mvvm.binding.ViewCallback;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.widget.ExpandCollapseHelper;
import app.deposit.listener.ReceivedDetailClickListener;
import app.deposit.listener.RolloverTypeClickListener;
import finance.deposit.viewmodel.DepositDetailViewModel;

/**
 * The route path under which this screen is opened; its extras arrive through the four Autowired
 * keys below.
 */
@Route(path = "/finance/DepositReceived")
public class DepositReceivedActivity extends BaseAppActivity implements ViewCallback {
    @BindView(R.id.btn_expandable)
    public AppCompatImageView btnExpandable;
    @BindView(R.id.btn_tips)
    public AppCompatImageView btnTips;
    @BindView(R.id.label_amount_received)
    public TextView labelAmountReceived;
    @BindView(R.id.layout_expandable)
    public ConstraintLayout layoutExpandable;
    @BindView(R.id.btn_check)
    public Button checkBtn;

    /**
     * Filled from launch extras. Only id is checked, so these three values may be null when passed
     * to loadDetail.
     */
    @Autowired(name = "acctNo")
    public String acctNo;
    @Autowired(name = "chnlType")
    public String chnlType;
    @Autowired(name = "subAcctSeq")
    public String subAcctSeq;
    @BindView(R.id.txt_amount)
    public AppCompatTextView txtAmount;
    @BindView(R.id.txt_amount_received)
    public AppCompatTextView txtAmountReceived;
    @BindView(R.id.txt_maturity_time)
    public AppCompatTextView txtMaturityTime;
    @BindView(R.id.txt_principal)
    public AppCompatTextView txtPrincipal;
    @BindView(R.id.txt_rate)
    public AppCompatTextView txtRate;
    @BindView(R.id.txt_receiver_account)
    public AppCompatTextView txtReceiverAccount;
    @BindView(R.id.txt_rollover)
    public AppCompatTextView txtRollover;
    @BindView(R.id.txt_tenor)
    public AppCompatTextView txtTenor;
    @BindView(R.id.txt_tips)
    public TextView txtTips;
    @BindView(R.id.txt_total)
    public AppCompatTextView txtTotal;
    @BindView(R.id.txt_transfer_account)
    public AppCompatTextView txtTransferAccount;
    @BindView(R.id.txt_transfer_id)
    public AppCompatTextView txtTransferId;
    @BindView(R.id.txt_transfer_time)
    public AppCompatTextView txtTransferTime;

    @Autowired(name = "traxId")
    public String id;
    public DepositDetailViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_deposit_received;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_transfer_details);
    }

    @Override
    public void initViews(View view) {
        // Without a transaction id there is nothing to load, so the screen closes before the view
        // model or the expand/collapse helper is set up.
        if (TextUtils.isEmpty(this.id)) {
            finish();
            return;
        }
        new ExpandCollapseHelper(this.layoutExpandable, this.btnExpandable);
        this.viewModel = new ViewModelProvider(this).get(DepositDetailViewModel.class);
        new RecyclerBinder(this).bind(this.viewModel);
        onLoad();
        this.viewModel.loadDetail(this.id, this.chnlType, this.subAcctSeq, this.acctNo);
    }

    @Override
    public void onDataLoaded(Object o) {
        // A null bean only ends the loading state and leaves every field as laid out.
        DepositDetailBean depositDetailBean = (DepositDetailBean) o;
        onFinish();
        if (depositDetailBean != null) {
            TextView textView = this.txtAmount;
            double depositAmount = depositDetailBean.getDepositAmount();
            Double estimatedReturn = depositDetailBean.getEstimatedReturn();
            // d starts at 0 and is overwritten only when the estimated return is present; each
            // rollover branch reads it at most once.
            double d = 0.0d;
            // The headline amount is principal plus estimated return, with a missing return
            // counted as 0. For a deposit of 1000 with a return of 25.5, this shows 1025.5, while
            // txtPrincipal and txtTotal show 1000 and 25.5.
            textView.setText(AppUtils.formatMoney(depositAmount + (estimatedReturn == null ? 0.0d : depositDetailBean.getEstimatedReturn().doubleValue())));
            this.txtPrincipal.setText(AppUtils.formatMoney(depositDetailBean.getDepositAmount()));
            this.txtTotal.setText(AppUtils.formatMoney(depositDetailBean.getEstimatedReturn() == null ? 0.0d : depositDetailBean.getEstimatedReturn().doubleValue()));
            // Rollover type 1: the received amount is principal plus return, the same 1025.5 as
            // the headline in the example above. Both the tips button and the check button are
            // hidden.
            if (depositDetailBean.getRolloverType() == 1) {
                TextView textView2 = this.txtAmountReceived;
                double depositAmount2 = depositDetailBean.getDepositAmount();
                if (depositDetailBean.getEstimatedReturn() != null) {
                    d = depositDetailBean.getEstimatedReturn().doubleValue();
                }
                textView2.setText(AppUtils.formatMoney(depositAmount2 + d));
                this.txtReceiverAccount.setText(AppUtils.maskAccountNumber(depositDetailBean.getSettlementAccount()));
                this.txtTips.setText(R.string.finance_deposit_tips_no_extend);
                this.btnTips.setVisibility(8);
                this.txtRollover.setText(R.string.finance_rollover_title_none);
                this.checkBtn.setVisibility(8);
            } else if (depositDetailBean.getRolloverType() == 2) {
                TextView textView3 = this.txtAmountReceived;
                if (depositDetailBean.getEstimatedReturn() != null) {
                    d = depositDetailBean.getEstimatedReturn().doubleValue();
                }
                textView3.setText(AppUtils.formatMoney(d));
                this.txtReceiverAccount.setText(AppUtils.maskAccountNumber(depositDetailBean.getSettlementAccount()));
                this.txtTips.setText(R.string.finance_deposit_tips_principal);
                this.txtRollover.setText(R.string.finance_rollover_title_principal);
            } else {
                this.txtAmountReceived.setVisibility(8);
                this.labelAmountReceived.setVisibility(8);
                this.txtReceiverAccount.setVisibility(8);
                this.txtTips.setText(R.string.finance_deposit_tips_principal_interest);
                this.txtRollover.setText(R.string.finance_rollover_title_interest);
            }
            this.txtTransferId.setText(depositDetailBean.getDepoNo());
            this.txtTransferAccount.setText(AppUtils.maskAccountNumber(depositDetailBean.getSettlementAccount()));
            this.txtRate.setText(getString(R.string.business_format_pa, new Object[]{AppUtils.formatPercent(depositDetailBean.getRate())}));
            this.txtTenor.setText(AppUtils.formatDuration(depositDetailBean.getTenor(), depositDetailBean.getPeriod()));
            this.txtTransferTime.setText(AppUtils.formatDefaultDate(depositDetailBean.getSubmissionTime()));
            // A missing maturity is formatted as timestamp 0 rather than being left blank.
            this.txtMaturityTime.setText(AppUtils.formatDefaultDate(depositDetailBean.getMaturity() == null ? 0L : depositDetailBean.getMaturity().longValue()));
            // These listeners are set in every branch, including type 1, where the check button is
            // hidden.
            this.checkBtn.setOnClickListener(new ReceivedDetailClickListener(this, depositDetailBean));
            this.btnTips.setOnClickListener(new RolloverTypeClickListener(this));
        }
    }

    /**
     * Repeats the load with the same four values that initViews used.
     */
    @Override
    public void onRetryClick(View view) {
        onLoad();
        this.viewModel.loadDetail(this.id, this.chnlType, this.subAcctSeq, this.acctNo);
    }

    @Override
    public void onError(String str) {
        onCancel2();
    }
}
