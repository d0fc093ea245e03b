/*
 * Drives the time-deposit purchase screen. It shows a product's rate, tenor and minimum, lets the
 * user enter an amount, pick a coupon and a rollover option, and submits an order. Amount edits
 * are checked by validateAmountInput and, when there is no error, lead to requestEstimate. Its
 * result comes back through OpenDepositViewModel LiveData and updates the estimated return, the
 * payment amount and the coupon description. hasInputError, estimateError, estimating and the
 * terms checkbox are combined by canSubmit, which handlers re-apply to the Open Now button.
 * Opening a deposit passes terms, coupon, PIN, login and binding checks before the confirm dialog
 * calls submitOrder.
 */
package com.evdetec.finance.opendeposit.activity;

import app.log.AppLog;
import app.toast.ToastUtils;
import framework.mvvm.core.BaseModel;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.cyvotix.business.deposit.bean.DepositProduct;
import com.cyvotix.business.deposit.bean.DepositProductTag;
import com.cyvotix.commom.event.EventType;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.MontserratTextView;
import com.evdetec.finance.R;
import com.evdetec.finance.bindingaccount.activity.BindingAccountActivity;
import com.evdetec.finance.common.widget.AmountEditorView;
import com.evdetec.finance.export.bean.BindingFailEvent;
import com.evdetec.finance.export.bean.BindingSuccessEvent;
import com.evdetec.finance.opendeposit.bean.EstimateBean;
import com.evdetec.finance.opendeposit.bean.RolloverTermBean;
import com.evdetec.finance.opendeposit.bean.TimeDepositDetailBean;
import com.evdetec.finance.payment.activity.PaymentActivity;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.evdetec.promotion.coupon.bean.CouponBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.keyboard.KeyboardVisibilityWatcher;
import app.ui.click.DelayedTask;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.dialog.DelegateBottomDialog;
import app.coupon.tabs.CouponListPage;
import app.finance.base.FlagHolder;
import framework.app.finance.opendeposit.activity.AmountChangeListener;
import opendeposit.ui.AmountEditorListener;
import opendeposit.ui.CouponCancelListener;
import opendeposit.ui.DepositLinkSpan;
import opendeposit.ui.MinAmountChecker;
import opendeposit.ui.RolloverCloseListener;
import opendeposit.ui.RolloverTermClickListener;
import finance.dialog.ConfirmDepositDialog;
import finance.dialog.RolloverTermDialog;
import finance.dialog.SetPinDialog;
import app.finance.viewmodel.EstimateCallback;
import app.finance.viewmodel.OpenDepositViewModel;
import app.finance.viewmodel.OrderNoCallback;
import f.i.g.a.bean.CouponHolder;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.illustrate.IllustrateDialog;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.widget.dialog.SimpleDialog;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenDepositActivity extends BaseAppActivity implements ViewCallback {

    /**
     * The ARouter syringe injects this from the "deposit_product" extra. initViews then reassigns
     * it from the "depositDetail" extra that launch writes, and that value is the one the rest of
     * the screen uses.
     */
    @Autowired(name = "deposit_product")
    public TimeDepositDetailBean product;

    @BindView(R.id.view_product_min_investment)
    public TextView mMinInvestmentView;

    @BindView(R.id.view_product_estimated_view)
    public TextView mEstimatedReturnView;

    @BindView(R.id.view_coupon_select)
    public TextView mCouponSelectView;

    @BindView(R.id.view_product_agree)
    public AppCompatCheckBox mConditionsCheck;

    @BindView(R.id.view_product_terms_conditions)
    public TextView mConditionsView;

    @BindView(R.id.view_product_open_deposit)
    public View mOpenDepositView;

    @BindView(R.id.view_coupon_help)
    public View mCouponHelpView;

    @BindView(R.id.view_coupon_help_ext)
    public View mCouponHelpViewExt;

    @BindView(R.id.view_product_rate)
    public MontserratTextView mRateView;

    @BindView(R.id.view_duration)
    public TextView mTenorBulanView;

    @BindView(R.id.view_coupon_desc)
    public TextView mCouponDesc;

    @BindView(R.id.view_product_payment_value)
    public TextView mPaymentValueView;

    @BindView(R.id.view_product_used_amount)
    public AmountEditorView mAmountEditorView;

    @BindView(R.id.view_coupon_select_error)
    public TextView mCouponSelectErrorView;

    public OpenDepositViewModel viewModel;

    /**
     * Coupon currently applied, or null when none. It is reset to null whenever a new coupon list
     * arrives, and it is read by validation, estimate requests and order submission.
     */
    public CouponBean selectedCoupon;
    /**
     * Last successful estimate from the view model. Its payment amount, total, tenor and maturity
     * feed the payment row and the confirm dialog.
     */
    public EstimateBean estimate;
    /**
     * Label for the coupon row when nothing is selected. It is recomputed with each coupon list so
     * that clearing a coupon can restore it.
     */
    public String couponSelectText = "";
    /**
     * Coupon list as last delivered by the view model, handed to the coupon picker.
     */
    public List<CouponBean> coupons;

    @BindView(R.id.view_product_tag)
    public TextView mTagView;

    @BindView(R.id.view_product_rollover)
    public TextView mRolloverView;

    /**
     * Chosen rollover option. initViews defaults it to the last code in the product's
     * expProcGroup.
     */
    public RolloverTermBean selectedRollover;
    /**
     * Amount to pay as returned by the last estimate. submitOrder sends this as payAmount, not the
     * typed amount.
     */
    public double paymentAmount;
    /**
     * Set by validateAmountInput when the amount is off the step grid or below the starting
     * amount, and it disables Open Now through canSubmit.
     */
    public boolean hasInputError;
    /**
     * True after the view model reports an estimate error, and cleared by the next estimate
     * result.
     */
    public boolean estimateError;
    /**
     * Set when a selected coupon's minimum investment exceeds the typed amount, and checked by
     * hasError before a re-estimate.
     */
    public boolean hasCouponError;
    /**
     * Starts true, so Open Now stays disabled until the view model's depositSuccess signal clears
     * it. requestEstimate sets it again before each request.
     */
    public boolean estimating = true;

    // 估算请求的延时任务
    public DelayedTask refreshTimer;

    /**
     * Built on the first rollover dialog and then reused, so later opens show the same bean
     * objects.
     */
    public List<RolloverTermBean> rolloverTerms;

    @BindView(R.id.view_product_rollover_error)
    public TextView mInputErrorView;

    /**
     * Created on the first Open Now tap that needs a PIN, then reused on later taps.
     */
    public SetPinDialog pinDialog;
    /**
     * Keyboard watcher whose listener is a MinAmountChecker. onDestroy stops it.
     */
    public KeyboardVisibilityWatcher tipHelper;

    /**
     * Static wrapper around validateAmountInput for callers that hold only an activity reference.
     */
    public static void checkAmountInput(OpenDepositActivity activity) {
        activity.validateAmountInput();
    }

    /**
     * Starts the screen with the product under the "depositDetail" extra, the key initViews reads
     * back.
     */
    public static void launch(Context context, TimeDepositDetailBean depositDetailBean) {
        Intent intent = new Intent(context, OpenDepositActivity.class);
        intent.putExtra("depositDetail", depositDetailBean);
        context.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ToolbarStyler toolbarStyler = (ToolbarStyler) toolbarStyle;
        toolbarStyler.setTitleRes(R.string.finance_open_deposit_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_open_deposit_layout;
    }

    /**
     * Analytics parameters for this page. product_type_name is always sent empty and the rate is
     * sent as its string form.
     */
    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> map = new HashMap<>(4);
        map.put("product_type_name", "");
        map.put("product_name", product.getProdName());
        map.put("deposit_rate", product.getRate() + "");
        return map;
    }

    @Override
    public void initViews(View savedInstanceState) {
        // Replaces whatever the ARouter injection put into product with the "depositDetail" extra.
        product = (TimeDepositDetailBean) getIntent().getParcelableExtra("depositDetail");
        setEventInfo("402", "Deposit_Buy_Page");
        String str = getString(R.string.finance_open_deposit_terms_conditions_2);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The click span starts right after the left-hand part of the terms text, so only the
        // trailing portion, from that offset to the end, reacts to taps.
        int start = app.init.tracking.AppUtils.getString2(R.string.finance_open_deposit_terms_conditions_left_2).length();
        builder.setSpan(new DepositLinkSpan(this), start, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//监听点击事件
        // LinkMovementMethod is what routes taps on the TextView to the clickable span. Without it
        // the span is drawn but never clicked.
        mConditionsView.setMovementMethod(LinkMovementMethod.getInstance());
        mConditionsView.setText(builder);
        // The view model is scoped to this activity, and a RecyclerBinder with this activity as
        // its ViewCallback is bound to it.
        viewModel = new ViewModelProvider(this).get(OpenDepositViewModel.class);
        RecyclerBinder binder = new RecyclerBinder(this);
        binder.bind(viewModel);

        mAmountEditorView.setEditChangeListener(new AmountChangeListener(this));
        mAmountEditorView.setPlusMinusCallback(new AmountEditorListener(this));

        // The default rollover is the last code in expProcGroup. For example, [1, 3] selects code
        // 3, the interest option. With a null or empty group the selection stays null and the
        // rollover row keeps its layout text.
        if (product != null && product.getExpProcGroup() != null && !product.getExpProcGroup().isEmpty()) {
            List<Integer> expProcGroup = product.getExpProcGroup();
            int maxExpProcGroup = expProcGroup.get(expProcGroup.size() - 1);
            selectedRollover = createRolloverTerm(maxExpProcGroup);
            selectedRollover.setCheck(true);
            mRolloverView.setText(selectedRollover.getTitle());
        }
        // A successful estimate clears estimateError and shows the total return and payment
        // amount. It sets the coupon description by type: hidden for A01, a formatted tenor and
        // discount line for A04 and A06, and untouched for other types. It does not clear
        // estimating; only the depositSuccess observer does that.
        viewModel.estimateLiveData.observe(this, result -> {
            estimateError = false;
            estimate = result;
            mEstimatedReturnView.setText(AppUtils.formatMoney(result.getTotalEstimated()));
            mOpenDepositView.setEnabled(canSubmit());
            // paymentAmount is kept for the confirm dialog, analytics and submitOrder.
            paymentAmount = estimate.getPaymentAmt();
            mPaymentValueView.setText(AppUtils.formatMoney(paymentAmount));
            if (selectedCoupon != null) {
                if ("A01".equalsIgnoreCase(selectedCoupon.getCouponType())) {

                    mCouponDesc.setVisibility(View.GONE);
                } else if ("A04".equalsIgnoreCase(selectedCoupon.getCouponType())) {
                    String formattedString = app.init.tracking.AppUtils.getFormattedString(R.string.finance_coupon_interest_desc,
                            estimate.getTenor(), AppUtils.formatMoney(estimate.getDiscountAmt()));
                    mCouponDesc.setText(formattedString);
                    mCouponDesc.setVisibility(View.VISIBLE);
                } else if ("A06".equalsIgnoreCase(selectedCoupon.getCouponType())) {
                    mCouponDesc.setVisibility(View.VISIBLE);
                    String formattedString = app.init.tracking.AppUtils.getFormattedString(R.string.finance_coupon_experience_fund_miliar_desc,
                            estimate.getTenor(), AppUtils.formatMoney(estimate.getDiscountAmt()));
                    mCouponDesc.setText(formattedString);
                }
            }
        });
        // Any estimate failure sets estimateError, shows the generic estimate error with both
        // amount rows dashed out, and disables Open Now.
        viewModel.errorMessage.observe(this, code -> {
            estimateError = true;
            showError(app.init.tracking.AppUtils.getString2(R.string.finance_estimated_error));
            mOpenDepositView.setEnabled(canSubmit());
        });
        // A new coupon list clears the selection and builds the label from how many coupons list
        // this product's id in prodIds. For example, 5 coupons of which 2 name the product give
        // the available text with "2"; zero matches, a null list or an empty list give the
        // no-coupon text.
        viewModel.couponList.observe(this, list -> {
            coupons = list;
            selectedCoupon = null;
            if (coupons == null || coupons.isEmpty()) {
                couponSelectText = getString(R.string.finance_no_avail_coupon);
            } else {
                long filteredCount = coupons.stream()
                        .filter(coupon -> coupon.getProdIds() != null && coupon.getProdIds().contains(product.getProductId()))
                        .count();

                if (filteredCount > 0) {
                    couponSelectText = getString(R.string.finance_avail_coupon, "" + filteredCount);
                } else {
                    couponSelectText = getString(R.string.finance_no_avail_coupon);
                }
            }
            mCouponSelectView.setText(couponSelectText);
        });
        // Ends the estimating phase, re-evaluates Open Now and closes the loading dialog shown by
        // scheduleEstimate or onCouponSelected.
        viewModel.depositSuccess.observe(this, code -> {
            this.estimating = false;
            mOpenDepositView.setEnabled(canSubmit());
            AppUtils.dismissLoadingDialog();
        });

        viewModel.openOrder.observe(this, orderNoBean -> {
            // The order number from the view model opens payment with request code 100.
            PaymentActivity.launch(this, orderNoBean.orderNo, 100);
        });

        // These RxBus subscriptions are bound to this activity. A login event may resume a pending
        // action, and both binding success and binding failure close this screen.
        RxRequest loginRequest = RxBus.ofType(LoginSuccessEvent.class);
        loginRequest.bindActivity(this);
        loginRequest.subscribe((Consumer<LoginSuccessEvent>) this::onLoginEvent);

        RxRequest bindingEventRequest = RxBus.ofType(BindingSuccessEvent.class);
        bindingEventRequest.bindActivity(this);
        bindingEventRequest.subscribe((Consumer<BindingSuccessEvent>) event -> finish());

        RxRequest bindingFailEventRequest = RxBus.ofType(BindingFailEvent.class);
        bindingFailEventRequest.bindActivity(this);
        bindingFailEventRequest.subscribe((Consumer<BindingFailEvent>) event -> finish());

        // Coupon choices are moved to the main thread before delivery because onCouponSelected
        // changes views and starts a request.
        RxRequest couponRequest = RxBus.ofType(CouponHolder.class);
        couponRequest.bindActivity(this);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        couponRequest.source = couponRequest.source.observeOn(mainThread);
        couponRequest.subscribe((Consumer<CouponHolder>) this::onCouponSelected);

        RxRequest accountStatusRequest = RxBus.ofType(FlagHolder.class);
        accountStatusRequest.bindActivity(this);
        accountStatusRequest.subscribe((Consumer<FlagHolder>) this::onAccountStatusEvent);

        // The rate text is the base rate at full size, followed by the prime rate only when it is
        // non-zero and then a per-annum suffix. Both of the later parts are shrunk to 24dp. Only
        // the first product tag is shown, and the tag view is hidden when there are none.
        if (product != null) {
            mOpenDepositView.setEnabled(canSubmit());
            mTenorBulanView.setText(product.getTermTxt());
            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            builder2.append(new SpannableString(AppUtils.formatPercent(product.getRate())));
            if (product.getPrimeRate() != 0) {
                SpannableString spannablePrime = new SpannableString(AppUtils.formatPercentWithFlag(product.getPrimeRate(), true));
                spannablePrime.setSpan(new AbsoluteSizeSpan(AppUtils.dp2px(AppContext.context, 24.0F)), 0, spannablePrime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder2.append(spannablePrime);
            }

            SpannableString suffix = new SpannableString(" " + app.init.tracking.AppUtils.getString2(R.string.business_suffix_pa));
            suffix.setSpan(new AbsoluteSizeSpan(AppUtils.dp2px(AppContext.context, 24.0F)), 0, suffix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder2.append(suffix);
            mRateView.setText(builder2);
            List<DepositProductTag> tags = product.getTag();
            if (tags == null || tags.isEmpty()) {
                mTagView.setVisibility(View.GONE);
            } else {
                mTagView.setVisibility(View.VISIBLE);
                mTagView.setText(tags.get(0).getDesc());
            }
            mMinInvestmentView.setText(AppUtils.formatAbbreviatedMoney(product.getStartingAmount()));

            // The editor's minimum and initial value are both the starting amount, and its step is
            // the product step. An estimate for that starting amount is then scheduled at once.
            mAmountEditorView.setMinValue(product.getStartingAmount());
            mAmountEditorView.setInputNumber(product.getStartingAmount());
            mAmountEditorView.setStepValue(getStepSize());
            // This 0 also becomes the delay for every later scheduleEstimate call, because the
            // DelayedTask is created only on the first call.
            scheduleEstimate(0);
        }
        // Coupons are loaded whether or not the user is logged in. A logged-out user first sees
        // the login prompt in the coupon row.
        if (!AppUtils.getUserInfoService().isLoggedIn()) {
            mCouponSelectView.setText(R.string.finance_coupon_no_login);
        }
        viewModel.loadCoupons();
        tipHelper = new KeyboardVisibilityWatcher(this);
        tipHelper.listener = new MinAmountChecker(this);
        // Ticking or unticking the terms box only re-evaluates whether Open Now is enabled.
        mConditionsCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOpenDepositView.setEnabled(canSubmit());
        });
    }

    @Override
    public void onRetryClick(View v) {
        // A retry reloads coupons only; no estimate is re-requested here.
        viewModel.loadCoupons();
    }

    @Override
    public void onError(String error) {
        onEnter();
    }

    /**
     * True when the amount breaks a product rule or a selected coupon's minimum. Coupon handling
     * uses it to skip re-estimating.
     */
    public final boolean hasError() {
        return hasInputError || hasCouponError;
    }

    /**
     * A sale is blocked only when all of these hold: a user exists, that user is not on first
     * deposit 1, the account is already CIF-bound, and the product has saleCustAttr 1. A missing
     * user, first deposit 1, an unbound account or a null product all allow it.
     */
    public final boolean isSaleAllowed() {
        final UserInfo user = AppUtils.getUserInfoService().getUserInfo();
        if (user == null) {
            return true;
        }
        if (user.getFirstDeposit() == 1) {
            return true;
        }
        // 未开户
        if (!user.isBindingCifAccount()) {
            return true;
        }
        return product == null || product.getSaleCustAttr() != 1;
    }

    /**
     * Open Now is enabled only when the amount is valid, the last estimate did not fail, the terms
     * are ticked, the sale is allowed and no estimate is in flight.
     */
    public final boolean canSubmit() {
        return !hasInputError && !estimateError && mConditionsCheck.isChecked() && isSaleAllowed() && !estimating;
    }

    /**
     * Codes 1, 2 and 3 fill the title, detail text and code from the none, principal and interest
     * string resources. Any other code returns a bean with none of these set.
     */
    public RolloverTermBean createRolloverTerm(int code) {
        RolloverTermBean bean = new RolloverTermBean();
        switch (code) {
            case 1: {
                bean.setTitle(app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_none));
                bean.setData(app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_none_content));
                bean.setCode(code);
                break;
            }
            case 2: {
                bean.setTitle(app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_principal));
                bean.setData(app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_principal_content));
                bean.setCode(code);
                break;
            }
            case 3: {
                bean.setTitle(app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_interest));
                bean.setData(app.init.tracking.AppUtils.getString2(R.string.finance_rollover_title_interest_content));
                bean.setCode(code);
                break;
            }
            default:
                break;
        }
        return bean;
    }

    public boolean isRolloverSelected(int items) {
        // With no selection nothing counts as selected; otherwise the codes are compared.
        if (selectedRollover == null) {
            return false;
        }
        return selectedRollover.getCode() == items;
    }

    /**
     * Validates the typed amount against the product and any selected coupon, updating error views
     * and flags. Both amount rows are dashed out when either error is set, and Open Now is
     * re-evaluated at the end.
     */
    public final void validateAmountInput() {

        String amount1 = mAmountEditorView.getFullInputNumber();
        // Longer inputs get a smaller font: more than 17 characters switch the field to 16sp,
        // otherwise it uses 18sp.
        if (amount1.length() > 17) {
            mAmountEditorView.getEditTextView().setTextSize(16);
        } else if (amount1.length() > 14) {
            mAmountEditorView.getEditTextView().setTextSize(18);
        } else {
            mAmountEditorView.getEditTextView().setTextSize(18);
        }
        double amount = 0;
        // An empty field counts as 0.
        if (!TextUtils.isEmpty(amount1)) {
            amount = Double.valueOf(amount1);
        }
        // The amount must sit on the step grid above the starting amount. With start 1,000,000 and
        // step 500,000, 1,700,000 leaves 200,000 and is rejected, while 2,000,000 leaves 0 and
        // passes. Amounts below the start give a negative or zero remainder and fall to the next
        // branch. With a step of 0 the remainder is NaN, so this check never fires.
        if ((amount - (product == null ? 0 : product.getStartingAmount())) % getStepSize() > 0) {
            hasInputError = true;
            String gap = AppUtils.formatMoneyWithFlag(getStepSize(), false);
            String error = app.init.tracking.AppUtils.getFormattedString(R.string.finance_input_value_integer_multiple_2, gap);
            showError(error);

        } else if (product != null && product.getStartingAmount() > amount) {
            // Below the starting amount the input is flagged but the error text is hidden, leaving
            // only the dashed amount rows and the disabled button.
            hasInputError = true;
            mInputErrorView.setVisibility(View.GONE);

        } else {
            hasInputError = false;
            mInputErrorView.setVisibility(View.GONE);
        }

        // A selected coupon whose minimum investment is above the amount raises a coupon error,
        // for example a minimum of 5,000,000 against 2,000,000.
        if (selectedCoupon != null && amount < selectedCoupon.getMinInvsetAmt()) {
            hasCouponError = true;
            mCouponSelectErrorView.setVisibility(View.VISIBLE);
            mCouponSelectErrorView.setText(app.init.tracking.AppUtils.getString2(R.string.finance_coupon_min_investment));
        } else {
            hasCouponError = false;
            mCouponSelectErrorView.setVisibility(View.GONE);
        }

        if (hasInputError || hasCouponError) {
            mEstimatedReturnView.setText(R.string.finance_estimate_error_whiffletree);
            mPaymentValueView.setText(R.string.finance_estimate_error_whiffletree);
        }
        mOpenDepositView.setEnabled(canSubmit());
    }

    public final double getStepSize() {
        // The step is truncated to a whole number before use, so 250000.75 becomes 250000.0. A
        // null product gives 0.
        return product == null ? 0 : (int) product.getDeptStepSize();
    }

    @Override
    public void onDataLoaded(Object o) {
        final DepositProduct product = (DepositProduct) o;
        refreshData();
    }

    public void refreshData() {
        onFinish();
    }

    public void onLoginEvent(LoginSuccessEvent event) throws Exception {
        // Resumes whatever started the login. open_time_deposit goes through the binding check to
        // the confirm dialog, or to the new-user notice when the sale is not allowed. click_coupon
        // reloads coupons.
        mOpenDepositView.setEnabled(canSubmit());
        if ("open_time_deposit".equals(event.action)) {
            checkBindingThen(() -> {
                if (isSaleAllowed()) {
                    showConfirmDialog();
                } else {
                    showNewUserDialog();
                }
            });
        } else if ("click_coupon".equals(event.action)) {
            viewModel.loadCoupons();
        }
    }


    /**
     * @param holder 设置相应的优惠券
     */
    public void onCouponSelected(CouponHolder holder) throws Exception {
        new ClickEventBuilder()
                .withPageId("402")
                .withPageName("Deposit_Buy_Page")
                .withElementId("402014")
                .withElementName("select_coupon_dialogue_choose")
                .track2();
        selectedCoupon = holder.coupon;
        // A null coupon, or one not locally checked, means the choice was cleared. The row reverts
        // to the saved label, the help views are hidden and the amount is revalidated. A new
        // estimate without a coupon is requested unless an error remains.
        if (selectedCoupon == null || !selectedCoupon.getLocalCheck()) {
            selectedCoupon = null;
            mCouponDesc.setVisibility(View.GONE);
            mCouponSelectView.setSelected(false);
            mCouponSelectView.setText(couponSelectText);
            mCouponHelpView.setVisibility(View.GONE);
            mCouponHelpViewExt.setVisibility(View.INVISIBLE);
            validateAmountInput();
            if (!hasError()) {
                AppUtils.showLoadingDialogWithListener(false, null);
                requestEstimate();// 重新请求数据
            }
            return;
        }

        if (selectedCoupon == null) {
            return;
        }
        // For a kept coupon the row shows its voucher text. A04 and A06 also reveal both help
        // views, and other types hide them.
        mCouponSelectView.setSelected(true);
        if ("A01".equalsIgnoreCase(selectedCoupon.getCouponType())) {
            mCouponHelpView.setVisibility(View.GONE);
            mCouponHelpViewExt.setVisibility(View.INVISIBLE);
            mCouponSelectView.setText(selectedCoupon.getVoucherDesc());
        } else if ("A04".equalsIgnoreCase(selectedCoupon.getCouponType())) {
            mCouponHelpView.setVisibility(View.VISIBLE);
            mCouponHelpViewExt.setVisibility(View.VISIBLE);
            mCouponSelectView.setText(selectedCoupon.getVoucherDesc());
        } else if ("A06".equalsIgnoreCase(selectedCoupon.getCouponType())) {
            // 体验金
            mCouponHelpView.setVisibility(View.VISIBLE);
            mCouponHelpViewExt.setVisibility(View.VISIBLE);
            mCouponSelectView.setText(selectedCoupon.getVoucherDesc());
        } else {
            mCouponHelpView.setVisibility(View.GONE);
            mCouponHelpViewExt.setVisibility(View.INVISIBLE);
            mCouponSelectView.setText(selectedCoupon.getVoucherDesc());
        }

        // The description is cleared here and refilled by the estimate observer once the new
        // estimate arrives.
        validateAmountInput();
        mCouponDesc.setText("");
        mCouponDesc.setVisibility(View.GONE);
        if (!hasError()) {
            AppUtils.showLoadingDialogWithListener(false, null);
            requestEstimate();// 重新请求数据
        }
    }


    public void onAccountStatusEvent(FlagHolder holder) throws Exception {
        // Coupons are reloaded only when the holder's flag is set.
        if (holder.enabled) {
            viewModel.loadCoupons();
        }
    }

    @OnClick(R.id.view_coupon_select)
    public void onClickCoupon() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("402011")
                .withElementName("select_coupon_button")
                .track2();
        // Logged-out users are sent to login tagged click_coupon, which onLoginEvent turns into a
        // coupon reload.
        if (!AppUtils.getUserInfoService().isLoggedIn()) {
            LoginConfig config = new LoginConfig();
            config.action = "click_coupon";
            AppUtils.getLoginService().loginWithConfig(this, config);
            return;
        }
        // The picker gets the product id, the current selection and the cached list. Closing the
        // dialog goes to a CouponCancelListener.
        CouponListPage couponPage = new CouponListPage(product.getProductId(), selectedCoupon, coupons);
        DelegateBottomDialog dialog = new DelegateBottomDialog();
        dialog.strategy = couponPage;
        dialog.setTitle(null);
        dialog.setTitle(getResources().getString(R.string.finance_coupon));
        dialog.closeListener = new CouponCancelListener(this);
        dialog.showDialogSafely(getSupportFragmentManager());
    }

    @OnClick(R.id.view_coupon_help)
    public void onClickCouponHelp() {
        new ClickEventBuilder()
                .withPageId("402")
                .withPageName("Deposit_Buy_Page")
                .withElementId("402016")
                .withElementName("icon_coupon_right_button")
                .track2();
        IllustrateDialog dialog = new IllustrateDialog();
        dialog.setTitleRes(R.string.finance_transfer_notes);
        dialog.contentText = app.init.tracking.AppUtils.getString2(R.string.finance_coupon_help);
        dialog.showIn(getSupportFragmentManager());
    }

    @OnClick(R.id.view_product_open_deposit)
    public void onClickDeposit() {
        // The tap is tracked first. The checks then run in order: terms ticked, an A06 coupon plus
        // the amount reaching the start, the coupon minimum, PIN setup, and finally login and
        // account binding before the confirm dialog.
        HashMap<String, Object> map = new HashMap<>(8);
        map.put("product_name", product.getProdName());
        map.put("deposit_rate", product.getRate() + "");
        map.put("payment_amount", paymentAmount);
        map.put("deposit_tenor", product != null ? product.tenor : 0);
        map.put("coupon_type", selectedCoupon != null ? selectedCoupon.getCouponType() : "");
        map.put("maturity_type", selectedRollover != null ? selectedRollover.getTitle() + "" : "");
        map.put("deposit_amount", mAmountEditorView.getInputNumber());
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("402007")
                .withElementName("点击Open Now")
                .putAll(map)
                .track2();
        if (!mConditionsCheck.isChecked()) {
            ToastUtils.show(app.init.tracking.AppUtils.getString2(R.string.finance_read_term));
            return;
        }

        // For an A06 coupon, the denomination plus the typed amount must reach the starting
        // amount. For example, 500,000 plus 400,000 against a 1,000,000 start stops here with the
        // requirement text.
        if (selectedCoupon != null && "A06".equalsIgnoreCase(selectedCoupon.getCouponType())
                && (selectedCoupon.getCouponDenomination() + mAmountEditorView.getInputNumber()) < product.getStartingAmount()) {
            mInputErrorView.setText(app.init.tracking.AppUtils.getString2(R.string.finance_coupon_experience_min_requirement));
            return;
        }

        if (selectedCoupon != null && mAmountEditorView.getInputNumber() < selectedCoupon.getMinInvsetAmt()) {
            mCouponSelectErrorView.setVisibility(View.VISIBLE);
            mCouponSelectErrorView.setText(app.init.tracking.AppUtils.getString2(R.string.finance_coupon_min_investment));
            return;
        }

        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // A CIF-bound, logged-in user without a PIN must set one first, and the tap ends after the
        // PIN dialog runs.
        final boolean hasPinVerifier = userInfo != null
                && userInfo.isBindingCifAccount()
                && AppUtils.getUserInfoService().isLoggedIn()
                && !userInfo.isHasSetPin();
        if (hasPinVerifier) {
            if (pinDialog == null) {
                pinDialog = new SetPinDialog(this);
            }
            pinDialog.run();
            return;
        }

        Runnable r = this::showConfirmDialog;
        // Logged-out users go to login tagged open_time_deposit with abortToBindingAccount set,
        // and onLoginEvent resumes from there.
        if (AppUtils.getUserInfoService().isLoggedIn()) {
            checkBindingThen(r);
        } else {
            LoginConfig config = new LoginConfig();
            config.action = "open_time_deposit";
            config.abortToBindingAccount = true;
            AppUtils.getLoginService().loginWithConfig(this, config);
        }
    }

    public final void checkBindingThen(Runnable r) {
        // Runs r at once for a CIF-bound user. Otherwise it opens account binding and registers a
        // shared callback that switches to main tab 1 and finishes this screen.
        if (AppUtils.getUserInfoService().getUserInfo().isBindingCifAccount()) {
            r.run();
        } else {
            BindingAccountActivity.sharedCallback = () -> {
                AppUtils.openMainTab(1);
                finish();
            };
            startActivity(new Intent(this, BindingAccountActivity.class));
        }
    }

    public final void showConfirmDialog() {
        UserInfo info = AppUtils.getUserInfoService().getUserInfo();
        if (info == null) {
            return;
        }
        // Users without a current account are sent to the open-account flow instead of the dialog.
        if (!info.isHasCurrentAccount()) {
            AppUtils.getOpenAccountService().openAccountByType(this, "402");
            return;
        }

        // The analytics map is filled once and captured by both dialog listeners, so confirm and
        // close events report the values from when the dialog opened.
        HashMap<String, Object> map = new HashMap<>(16);

        map.put("product_name", product.getProdName());
        map.put("deposit_rate", product.getRate() + "");
        map.put("payment_amount", paymentAmount);
        map.put("coupon_type", selectedCoupon != null ? selectedCoupon.getCouponType() : "");
        map.put("maturity_type", selectedRollover != null ? selectedRollover.getTitle() : "");
        map.put("deposit_amount", mAmountEditorView.getInputNumber());
        map.put("estimate_return", estimate == null ? 0 : estimate.getEstimatedReturn());
        map.put("maturity_date", estimate == null ? 0 : estimate.getMaturity());
        map.put("deposit_tenor", product != null ? product.tenor : 0);

        ConfirmDepositDialog dialog = new ConfirmDepositDialog();
        dialog.coupon = selectedCoupon;
        // The coupon tenor text prefers the estimate's tenor, then the coupon's display period,
        // and is otherwise null.
        dialog.couponTenorText = estimate != null ? estimate.getTenor() : (selectedCoupon != null ? selectedCoupon.getDisplayPeriod() : null);
        dialog.denominationAmount = paymentAmount;
        dialog.amountText = AppUtils.formatMoney(mAmountEditorView.getInputNumber());
        dialog.tenorText = product.getTermTxt();
        // The shown rate is base plus prime rate, the same sum requestEstimate sends as efftInrt.
        dialog.rateText = AppUtils.formatPercent(product.getRate() + product.getPrimeRate());
        dialog.rolloverTypeText = mRolloverView.getText().toString();

        // Without an estimate, both the return text and the maturity text fall back to "0".
        dialog.estimatedReturnText = estimate == null ? "0" : AppUtils.formatMoney(estimate.getTotalEstimated());
        dialog.maturityText = estimate == null ? "0" : AppUtils.formatDate(estimate.getMaturity());


        dialog.confirmClickListener = v -> {
            new ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("402008")
                    .withElementName("定存确定弹窗-点击确认按钮")
                    .putAll(map)
                    .track2();
            submitOrder();
        };

        dialog.closeListener = v -> {
            new ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("402009")
                    .withElementName("定存确定弹窗-点击关闭按钮")
                    .putAll(map)
                    .track2();
        };

        dialog.showDialogSafely(getSupportFragmentManager());

    }

    public final void submitOrder() {
        // Builds the order from the product id, the typed amount as orderAmount, the
        // estimate-derived payAmount and interest, the rollover code and the coupon serial. The
        // request is queued on the view model's repository with an OrderNoCallback given the view
        // model.
        String productId = product.getProductId();
        String fullInputNumber = mAmountEditorView.getFullInputNumber();
        double payAmount = paymentAmount;
        double estimatedInterest = estimate != null ? estimate.getTotalEstimated() : 0.0;
        // initViews sets selectedRollover only when the product has a non-empty expProcGroup.
        // Without it, rolloverType is sent as null.
        Integer rolloverType = selectedRollover != null ? selectedRollover.getCode() : null;
        String couponSerialNo = selectedCoupon != null ? selectedCoupon.getCouponSerialNo() : null;
        BaseModel repository = viewModel.repository;
        OrderNoCallback callback = new OrderNoCallback(viewModel);
        // BigDecimal.valueOf followed by toPlainString keeps large doubles out of exponent form,
        // so 1.0E7 is sent as "10000000".
        String payAmountText = BigDecimal.valueOf(payAmount).toPlainString();
        String estimatedInterestText = BigDecimal.valueOf(estimatedInterest).toPlainString();
        RequestBuilder request = HttpClient.request("app/private/time-deposit/order/generate");
        request.params.put("productId", productId);
        request.params.put("orderAmount", fullInputNumber);
        request.params.put("payAmount", payAmountText);
        request.params.put("estimatedInterest", estimatedInterestText);
        Integer rolloverTypeValue = rolloverType;
        // rolloverType and couponSerialNo are put into params even when they are null.
        request.params.put("rolloverType", rolloverTypeValue);
        request.params.put("couponSerialNo", couponSerialNo);
        repository.addRequest(request.enqueue(callback));
    }

    public final boolean isRolloverEnabled(int code) {
        // A rollover code is offered only if the product's expProcGroup contains it. A null or
        // empty group disables all three codes.
        if (product == null || product.getExpProcGroup() == null || product.getExpProcGroup().isEmpty()) {
            return false;
        }
        return product.getExpProcGroup().contains(code);
    }


    @OnClick(R.id.view_product_rollover)
    public void onClickRollover() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("402004")
                .withElementName("点击Maturity Extend Option箭头")
                .track2();
        RolloverTermDialog rolloverDialog = new RolloverTermDialog();
        // The three options are built on the first open, with enable and check flags taken from
        // expProcGroup and the current selection. Later opens reuse that list as it stands.
        if (rolloverTerms == null) {
            rolloverTerms = new ArrayList<>();
            RolloverTermBean noRollover = createRolloverTerm(1);
            noRollover.setEnable(isRolloverEnabled(1));
            noRollover.setCheck(isRolloverSelected(noRollover.getCode()));
            RolloverTermBean principal = createRolloverTerm(2);
            principal.setEnable(isRolloverEnabled(2));
            principal.setCheck(isRolloverSelected(principal.getCode()));
            RolloverTermBean interest = createRolloverTerm(3);
            interest.setEnable(isRolloverEnabled(3));
            interest.setCheck(isRolloverSelected(interest.getCode()));
            rolloverTerms.add(noRollover);
            rolloverTerms.add(principal);
            rolloverTerms.add(interest);
        }
        rolloverDialog.termList = rolloverTerms;
        rolloverDialog.itemClickListener = new RolloverTermClickListener(this);
        rolloverDialog.closeListener = new RolloverCloseListener(this);
        rolloverDialog.showDialogSafely(getSupportFragmentManager());
    }

    public final void requestEstimate() {
        // The disable is posted to the view because this method also runs on the DelayedTask's
        // executor thread, off the UI thread.
        estimating = true;
        mOpenDepositView.post(() -> {
            mOpenDepositView.setEnabled(false);
        });
        String fullInputNumber = mAmountEditorView.getFullInputNumber();
        // Without a selected coupon every coupon value is null. The effective rate is base plus
        // prime rate as text.
        String couponProdId = selectedCoupon != null ? selectedCoupon.getCouponProdId() : null;
        String couponDenomination = selectedCoupon != null ? "" + selectedCoupon.getCouponDenomination() : null;
        String couponType = selectedCoupon != null ? selectedCoupon.getCouponType() : null;
        String combiProdId = product.getCombiProdId();
        String termCode = product.getTermCode();
        String trxnCcy = product.getTrxnCcy();
        String effectiveRate = "" + (product.getRate() + product.getPrimeRate());
        String couponTenorCode = selectedCoupon != null ? selectedCoupon.getCouponTenorCode() : null;
        BaseModel repository = viewModel.repository;
        EstimateCallback callback = new EstimateCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/public/time-deposit/estimate");
        Map<String, String> map = new HashMap<>();
        // The coupon id, denomination and type are added only when a coupon product id exists; all
        // three depend on couponProdId.
        if (!TextUtils.isEmpty(couponProdId)) {
            map.put("couponProdId", couponProdId);
        }
        if (!TextUtils.isEmpty(couponProdId)) {
            map.put("couponDenomination", couponDenomination);
        }
        if (!TextUtils.isEmpty(couponProdId)) {
            map.put("couponType", couponType);
        }
        map.put("combiProdId", combiProdId);
        map.put("ccyCode", trxnCcy);
        map.put("tenorCode", termCode);
        map.put("openAcctAmt", fullInputNumber);
        map.put("efftInrt", effectiveRate);
        map.put("couponTenorCode", couponTenorCode);
        String body;
        if (map.isEmpty()) {
            body = null;
        } else {
            // 只提交非空参数
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // Entries with a null or empty value are dropped, so a missing couponTenorCode
                    // or coupon field never appears in the JSON body.
                    if (TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    object.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            body = object.toString();
        }
        request.body(body);
        repository.addRequest(request.enqueue(callback));
    }

    public final void scheduleEstimate(long delayMillis) {
        // Debounces estimates. Amounts of 0 or less are ignored. Otherwise a loading dialog shows,
        // a pending estimate is cancelled and a new one is scheduled on a single-thread executor.
        // The delay is fixed by whichever call first creates refreshTimer.
        if (mAmountEditorView.getInputNumber() <= 0) {
            return;
        }
        AppUtils.showLoadingDialogWithListener(false, null);

        if (refreshTimer == null) {
            refreshTimer = new DelayedTask(delayMillis, TimeUnit.MILLISECONDS);
            refreshTimer.task = this::requestEstimate;
        }
        DelayedTask timer = refreshTimer;
        Runnable task = timer.task;
        if (task != null) {
            if (timer.executor == null) {
                timer.executor = Executors.newSingleThreadScheduledExecutor();
            }
            // 取消未完成的估算请求后重新调度
            ScheduledFuture future = timer.future;
            if (future != null && !future.isDone()) {
                timer.future.cancel(true);
                AppLog.logDebug("mFuture is not done cancel");
            }
            // Each call replaces the stored future, so only the latest scheduled estimate is left
            // to run.
            timer.future = timer.executor.schedule(task, timer.delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    public void showError(String error) {
        // Shows the message under the amount and dashes out both the return and payment values.
        mInputErrorView.setVisibility(View.VISIBLE);
        mInputErrorView.setText(error);
        mEstimatedReturnView.setText(R.string.finance_estimate_error_whiffletree);
        mPaymentValueView.setText(R.string.finance_estimate_error_whiffletree);
    }

    public final void showNewUserDialog() {
        // Notice for users the product is not sold to. Back and outside taps cannot dismiss it,
        // and its only button opens main tab 1 and closes this screen.
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.message = app.init.tracking.AppUtils.getString2(R.string.finance_new_user_deposit_tip);
        builder.context = this;
        builder.positiveText = app.init.tracking.AppUtils.getString2(R.string.finance_new_user_deposit_know);
        builder.dialogType = 3;
        builder.delaySecond = 5;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                new ClickEventBuilder()
                        .withPageId("4011")
                        .withPageName("Non_Newcomer_Dialogue")
                        .withElementId("4011001")
                        .withElementName("I_know_button")
                        .track2();
                AppUtils.openMainTab(1);
                OpenDepositActivity.this.finish();
            }

            @Override
            public void onSecond() {
            }

            @Override
            public void onShow() {
                super.onShow();
                // Begin and end screen-view events bracket the time the dialog is visible.
                new ScreenViewEventBuilder()
                        .withPageId("4011")
                        .withPageName("Non_Newcomer_Dialogue")
                        .withViewType(EventType.BEGIN)
                        .track2();
            }

            @Override
            public void onDismiss() {
                super.onDismiss();
                new ScreenViewEventBuilder()
                        .withPageId("4011")
                        .withPageName("Non_Newcomer_Dialogue")
                        .withViewType(EventType.END)
                        .track2();
            }
        };
        builder.build().show();
    }

    @Override
    public void onBackPressed() {
        HashMap<String, Object> map = new HashMap<>(4);
        // The raw amount string is tracked with the back tap.
        map.put("amount", mAmountEditorView.getFullInputNumber());
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("402010")
                .withElementName("返回按钮（左上角）")
                .putAll(map)
                .track2();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the keyboard watcher and shuts down the estimate executor. shutdownNow drops
        // queued estimates and interrupts a running one, so none starts after the screen is gone.
        if (tipHelper != null) {
            tipHelper.stopWatching();
        }
        if (refreshTimer != null && refreshTimer.executor != null) {
            refreshTimer.executor.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 returning RESULT_OK ticks the terms box. If that changes the state,
        // the checkbox listener re-evaluates Open Now.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mConditionsCheck.setChecked(true);
        }
    }
}
