/*
 * Fills a time-deposit detail page from a DepositDetailBean delivered through the ViewModel
 * binding. onDataLoaded sets the account block, rate, rollover state, dates and settlement
 * account, then picks a coupon section from the roll number and the reward type. The four lookup
 * keys are read once in initViews and reused by onRetryClick, and onLoad precedes every loadDetail
 * request. The help and description taps open IllustrateDialogs and record click events. Stopping
 * the rollover goes through a confirm dialog, and the terminateLiveData observer then updates the
 * rollover views in place.
 */
package com.evdetec.finance.deposit.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.business.widget.AccountBlockView;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositDetailBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.deposit.listener.CouponClickListener;
import app.deposit.listener.RewardNoteClickListener;
import app.deposit.listener.RewardTrackClickListener;
import app.deposit.listener.TerminationDialogListener;
import finance.deposit.viewmodel.DepositDetailViewModel;
import app.analytics.event.ClickEventBuilder;
import app.illustrate.IllustrateDialog;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.widget.dialog.SimpleDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Detail page for one time deposit, loaded through DepositDetailViewModel with the four keys
 * passed to start(). Data arrives in onDataLoaded, and failures arrive in onError.
 */
public class DepositDetailActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R.id.finance_deposit_detail_block)
    public AccountBlockView mAccountBlockView;
    @BindView(R.id.finance_deposit_detail_bulan_id)
    public TextView mBulanView;

    @BindView(R.id.finance_deposit_detail_pa_id)
    public TextView mDetailPaView;
    @BindView(R.id.finance_deposit_detail_stop_constant)
    public ViewGroup mRenewalMaturity;
    @BindView(R.id.finance_deposit_detail_rollover_type_id)
    public TextView mRolloverValueView;
    @BindView(R.id.finance_deposit_detail_stop_switch)
    public ImageView mSwitch;
    @BindView(R.id.finance_deposit_detail_start_time_id)
    public TextView mStartTimeView;
    @BindView(R.id.finance_deposit_detail_maturity_id)
    public TextView mMaturityView;
    @BindView(R.id.finance_deposit_transaction_id)
    public TextView mTransactionIDView;
    @BindView(R.id.finance_deposit_payment_account_no_id)
    public TextView mPaymentNoView;

    @BindView(R.id.finance_coupon_desc)
    public TextView mCouponDesc;

    @BindView(R.id.finance_coupon_expected_value)
    public TextView mCouponExpectedValue;
    @BindView(R.id.finance_coupon_note)
    public TextView mCouponNote;
    @BindView(R.id.finance_deposit_detail_couple)
    public TextView mDetailCouple;

    @BindView(R.id.finance_coupon_expired)
    public TextView mCouponExpired;
    @BindView(R.id.finance_coupon_expired_value)
    public TextView mCouponExpiredValue;
    @BindView(R.id.finance_coupon_status)
    public TextView mCouponStatus;
    @BindView(R.id.finance_coupon_expected)
    public TextView mCouponExpected;

    public DepositDetailViewModel viewModel;

    public String depositNo;
    public String channelType;
    public String subAccountSeq;
    public String accountNo;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_deposit_detail_layout;
    }

    @Override
    public void configureOptions(ToolbarConfig config) {
        config.titleMode = 1;
        config.layoutMode = 1;
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ((ToolbarStyler) style).setTitleRes(R.string.finance_deposit_detail_title);
    }

    /**
     * The extra keys here must match the getStringExtra calls in initViews.
     */
    public static void start(Context context, String depoNo, String chnlType,
                             String subAcctSeq, String acctNo) {
        Intent intent = new Intent(context, DepositDetailActivity.class);
        intent.putExtra("depoNo", depoNo);
        intent.putExtra("chnlType", chnlType);
        intent.putExtra("subAcctSeq", subAcctSeq);
        intent.putExtra("acctNo", acctNo);
        context.startActivity(intent);
    }

    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> params = new HashMap<>();
        // Any channel other than "CBS" (ignoring case), including null, is reported as "icore".
        params.put("deposits_type", "CBS".equalsIgnoreCase(channelType) ? "cbs" : "icore");
        return params;
    }

    @Override
    public void initViews(View rootView) {
        // The ViewModel must exist and be bound before loadDetail runs, so the binder can deliver
        // results to onDataLoaded and onError.
        viewModel = new ViewModelProvider(this).get(DepositDetailViewModel.class);
        new RecyclerBinder(this).bind(viewModel);

        mAccountBlockView.setTopRightVisiable(false);
        mAccountBlockView.setRightBlockVisiable(true);

        // onLoad runs before each detail request; onDataLoaded later calls onFinish and onError
        // calls onCancel2.
        onLoad();
        Intent intent = getIntent();
        depositNo = intent.getStringExtra("depoNo");
        channelType = intent.getStringExtra("chnlType");
        subAccountSeq = intent.getStringExtra("subAcctSeq");
        accountNo = intent.getStringExtra("acctNo");
        setEventInfo("220", "Deposit_Detail_Page");

        mCouponNote.setText(HtmlCompat.fromHtml(getString(R.string.finance_transfer_notes_html), 63));
        viewModel.loadDetail(depositNo, channelType, subAccountSeq, accountNo);
        // Any value the observer receives is ignored; every emission simply calls
        // onRolloverStopped.
        viewModel.terminateLiveData.observe(this, this::onRolloverStopped);

    }

    /**
     * Sets the rollover label and renewal row to the same state onDataLoaded shows for rollover
     * type 1, without reloading the detail.
     */
    public void onRolloverStopped(Object data) {
        //刷新RolloverType为none
        showRolloverType(1);
        //刷新Renewal商品类型通知展示为隐藏
        mRenewalMaturity.setVisibility(View.GONE);
    }

    @Override
    public void onDataLoaded(Object data) {
        // Throws ClassCastException if the binder delivers anything other than a
        // DepositDetailBean.
        DepositDetailBean bean = (DepositDetailBean) data;
        onFinish();
        this.mAccountBlockView.setTopValue(AppUtils.formatMoney(bean.getDepositAmount()));
        this.mAccountBlockView.setDepositId(bean.getDepoNo());
        //ICORE
        if ("ICORE".equals(channelType)) {
            this.mAccountBlockView.setPhaseNo(bean.getRollNo());
            mBulanView.setText(app.init.tracking.AppUtils.getString2(R.string.finance_deposit_rate_label));
        } else {
            mBulanView.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_deposit_history_tenor,
                    AppUtils.formatDuration(bean.getTenor(), bean.getPeriod())));
        }

        // A null or zero estimate is shown as "--" instead of a formatted zero.
        if (bean.getYesterdayEstimated() == null || bean.getYesterdayEstimated().doubleValue() == 0) {
            this.mAccountBlockView.setLeftValue("--");
        } else {
            this.mAccountBlockView.setLeftValue(AppUtils.formatMoney(bean.getYesterdayEstimated()));
        }
        if (bean.getEstimatedReturn() == null || bean.getEstimatedReturn().doubleValue() == 0) {
            this.mAccountBlockView.setRightValue("--");
        } else {
            this.mAccountBlockView.setRightValue(AppUtils.formatMoney(bean.getEstimatedReturn()));
        }

        mAccountBlockView.setTopRightImageClick(this::showBalanceDescription);
        mDetailPaView.setText(getString(R.string.business_format_pa, AppUtils.formatPercent(bean.getRate())));
        //直接配置Rollover为none时的状态展示
        mRenewalMaturity.setVisibility(bean.getRolloverType() == 1 || "CBS".equalsIgnoreCase(channelType)
                ? View.GONE : View.VISIBLE);
        // The renewal row above is hidden for rollover type 1 and for every CBS deposit. The
        // switch's enabled state and its on or off image both follow isCanEndARO.
        boolean canEndARO = bean.isCanEndARO();
        mSwitch.setEnabled(canEndARO);
        if (canEndARO) {
            mSwitch.setImageResource(R.drawable.common_switch_on);
        } else {
            mSwitch.setImageResource(R.drawable.common_switch_off);
        }

        //RolloverType展示
        showRolloverType(bean.getRolloverType());

        //开始时间
        mStartTimeView.setText(AppUtils.formatDate(bean.getSubmissionTime()));
        //到期时间
        if (bean.getMaturity() == null || bean.getMaturity().longValue() == 0L) {
            // A null or zero maturity timestamp is shown as "--".
            mMaturityView.setText("--");
        } else {
            mMaturityView.setText(AppUtils.formatDate(bean.getMaturity().longValue()));
        }
        mTransactionIDView.setText(bean.getDepoNo());
        mPaymentNoView.setText(AppUtils.maskAccountNumber(bean.getSettlementAccount()));

        // For roll number "2", the label is hidden and the method returns early, so the coupon
        // fields and the two click listeners at the end are never set. For "1" the method
        // continues. A null or non-numeric value makes parseInt throw, which hides the label but
        // still continues.
        try {
            if (Integer.parseInt(bean.getRollNo()) > 1) {
                // 1 代表head，2 或者 2 以上不显示 coupon
                mDetailCouple.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            mDetailCouple.setVisibility(View.GONE);
        }

        mCouponDesc.setText(bean.getVoucherDesc());
        mCouponExpiredValue.setText(bean.getDisplayPeriod());
        // For "A04", active means COUPON_STATE_GOING, and the offer amount is shown as a percent
        // in the extra-interest label. Otherwise the label switches to its "off" text.
        if ("A04".equalsIgnoreCase(bean.getRewardType())) {
            mCouponExpired.setText(R.string.finance_deposit_coupon_expired);
            mCouponExpectedValue.setText(bean.getDisplayIncome());
            if (DepositDetailBean.COUPON_STATE_GOING.equals(bean.getCouponStatus())) {
                mCouponExpected.setText(R.string.finance_deposit_coupon_expected);
                mCouponStatus.setText(R.string.finance_deposit_coupon_active);
                String value = AppUtils.formatPercent(bean.getOfferAmount());
                mDetailCouple.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_deposit_extra_on, value));
            } else {
                mCouponExpected.setText(R.string.finance_deposit_coupon_profit);
                mCouponStatus.setText(R.string.finance_deposit_coupon_end);
                mDetailCouple.setText(R.string.finance_deposit_extra_off);
            }
        } else {
            // Every non-"A04" type hides the extra-interest label; only "A06" then fills the
            // coupon area on the account block, and other types hide it.
            mDetailCouple.setVisibility(View.GONE);
            if ("A06".equalsIgnoreCase(bean.getRewardType())) {
                // experience coupon state shown on the account block
                AccountBlockView blockView = this.mAccountBlockView;
                // The "A06" branch treats the literal "1" as active instead of comparing with
                // COUPON_STATE_GOING.
                boolean active = "1".equals(bean.getCouponStatus());
                String amount = AppUtils.formatMoney(bean.getOfferAmount());
                if (active) {
                    if (blockView.couponLayout.getVisibility() != View.VISIBLE) {
                        blockView.couponLayout.setVisibility(View.VISIBLE);
                    }
                    blockView.couponLabel.setText(com.cyvotix.business.R.string.business_experience_coupon);
                    blockView.couponAmountView.setText(app.init.tracking.AppUtils.getFormattedString(com.cyvotix.business.R.string.business_coupon_active_amount,
                            amount));
                } else {
                    if (blockView.couponLayout.getVisibility() != View.VISIBLE) {
                        blockView.couponLayout.setVisibility(View.VISIBLE);
                    }
                    blockView.couponLabel.setText(com.cyvotix.business.R.string.business_coupon_experience_state);
                    blockView.couponAmountView.setText(app.init.tracking.AppUtils.getString2(com.cyvotix.business.R.string.business_coupon_experience_end));
                }
                this.mAccountBlockView.setCouponAmountClick(new CouponClickListener(this, bean));
            } else {
                this.mAccountBlockView.setCouponAmountVisibility(false);
            }
        }
        // These listeners are installed on every path that reaches here: roll number 1 or less, or
        // a roll number that failed to parse.
        mCouponNote.setOnClickListener(new RewardNoteClickListener(this, bean));
        mDetailCouple.setOnClickListener(new RewardTrackClickListener(this, bean));
    }

    /**
     * Codes 1, 2 and 3 select the none, principal and interest titles. Any other code leaves
     * typeName null, and setText(null) shows empty text.
     */
    public final void showRolloverType(int typeCode) {
        String typeName = null;
        if (typeCode == 1) {
            typeName = app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_none);
        } else if (typeCode == 2) {
            typeName = app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_principal);
        } else if (typeCode == 3) {
            typeName = app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_interest);
        }
        mRolloverValueView.setText(typeName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("220008").withElementName("back_button").track2();
    }

    /**
     * The error text is not shown; only onCancel2 runs.
     */
    @Override
    public void onError(String error) {
        onCancel2();
    }

    /**
     * Repeats the original request with the same four keys read from the intent in initViews.
     */
    @Override
    public void onRetryClick(View view) {
        onLoad();
        viewModel.loadDetail(depositNo, channelType, subAccountSeq, accountNo);
    }


    @OnClick
    public void accountNoHelpClick(View view) {
        showNoteDialog(R.string.finance_deposit_detail_account_note);
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("220003").withElementName("question_mark3").track2();
    }

    /**
     * The dialog cannot be dismissed with back or an outside touch. The stop_rollover_button click
     * is tracked as soon as the dialog opens, whichever button is later chosen.
     */
    @OnClick
    public void onRenewalClick() {
        //弹窗提示：你确定要停止本金滚动吗？
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.message = getString(R.string.finance_termination_confirm);
        builder.negativeText = getString(R.string.common_do_late);
        builder.positiveText = getString(R.string.common_im_sure);
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.listener = new TerminationDialogListener(this);
        builder.build().show();

        new ClickEventBuilder().withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("220006")
                .withElementName("stop_rollover_button")
                .track2();
    }

    @OnClick
    public void rolloverStopHelpClick(View view) {
        showNoteDialog(R.string.finance_deposit_detail_rollover_stop_note);
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("220007").withElementName("termination_rules_button").track2();
    }

    @OnClick
    public void rolloverTypeClick(View view) {
        IllustrateDialog dialog = new IllustrateDialog();
        dialog.setTitleRes(R.string.finance_deposit_detail_rollover_type);
        dialog.contentText = HtmlCompat.fromHtml(getString(R.string.finance_deposit_rollover_type_description), 63);
        dialog.show(getSupportFragmentManager(), "");
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("220002").withElementName("question_mark2").track2();

    }

    /**
     * The tap is recorded twice, once through ClickEventBuilder and once through the Sensors
     * helper.
     */
    @SensorsDataInstrumented
    public void showBalanceDescription(View view) {
        IllustrateDialog dialog = new IllustrateDialog();
        dialog.setTitleRes(R.string.finance_time_deposit_description_title);
        dialog.contentText = HtmlCompat.fromHtml(getString(R.string.finance_deposit_detail_balance_description), 63);
        dialog.show(getSupportFragmentManager(), "");

        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("220001").withElementName("question_mark1").track2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Lets code that holds only an activity reference open a note dialog without calling the
     * instance method directly.
     */
    public static void showNote(DepositDetailActivity activity, int strId) {
        activity.showNoteDialog(strId);
    }

    /**
     * The title is always finance_transfer_notes. The content is the plain resolved string, not
     * parsed as HTML, unlike the other dialogs on this page.
     */
    public final void showNoteDialog(int strId) {
        IllustrateDialog dialog = new IllustrateDialog();
        dialog.setTitleRes(R.string.finance_transfer_notes);
        dialog.contentText = app.init.tracking.AppUtils.getString2(strId);
        dialog.show(getSupportFragmentManager(), "");
    }

}
