/*
 * Shows the outcome of opening a time deposit, either by submitting the order handed over in a
 * ConfirmRequestBean or by looking up an existing deposit record from routed identifiers.
 * initViews reads the request, binds the view model and its observers, then either posts an
 * incoming error to pendingOrder or calls requestData. A successful response arrives in
 * onDataLoaded, which fills the success panel and the reward rows, while the pendingOrder observer
 * and onError take the failure path. Both outcomes fill resultParams before page events are
 * enabled, and fromOthers decides whether the toolbar gets a Done action and whether leaving opens
 * main tab 1.
 */
package com.evdetec.finance.opendeposit.activity;

import app.toast.ToastUtils;
import framework.mvvm.core.BaseModel;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositResultBean;
import com.evdetec.finance.opendeposit.bean.ConfirmRequestBean;
import com.hss01248.image.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.router.annotation.ServiceRoute;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import opendeposit.ui.AdvertClickListener;
import opendeposit.ui.ExpandToggleListener;
import app.finance.presenter.OpenDepositPresenter;
import app.finance.viewmodel.AdvertCallback;
import app.finance.viewmodel.DepositCallback;
import app.finance.viewmodel.DepositResultCallback;
import app.finance.viewmodel.OpenDepositViewModel;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ServiceRoute
@Route(path = "/finance/OpenDepositResultActivity")
public class OpenDepositResultActivity extends BaseAppActivity implements ViewCallback {
    /**
     * Launches the screen for a fresh order: the request travels as the request_data parcelable,
     * which makes requestData submit it, and from_others is set to false so the Done button and
     * the return to main tab 1 are enabled.
     */
    public static void start(Context context, ConfirmRequestBean requestBean) {
        Intent intent = new Intent(context, OpenDepositResultActivity.class);
        intent.putExtra("request_data", requestBean);
        intent.putExtra("from_others", false);
        context.startActivity(intent);
    }

    @BindView(R.id.finance_amount_value)
    public TextView mAmountView;
    @BindView(R.id.finance_coupon_amount)
    public TextView mCouponAmountView;
    @BindView(R.id.finance_coupon_bottom_div)
    public View mCouponDivView;
    @BindView(R.id.finance_customer_service_id)
    public TextView mCustomerServiceView;
    @BindView(R.id.finance_customer_service_id_2)
    public TextView mCustomerServiceView2;
    @BindView(R.id.finance_open_deposit_deduction_amount_tv)
    public TextView mDeductionAmountView;
    @BindView(R.id.finance_open_deposit_experience_tenor_tv)
    public TextView mExperienceAmountTenorView;
    @BindView(R.id.finance_open_deposit_experience_amount_tv)
    public TextView mExperienceAmountValueView;
    @BindView(R.id.finance_open_deposit_fail_group_id)
    public View mFailGroup;
    @BindView(R.id.finance_deposit_fail_tv_id)
    public TextView mFailTipsView;
    @BindView(R.id.finance_confirm_settlement_account_value_id)
    public TextView mPaymentAccountView;
    @BindView(R.id.finance_open_deposit_interest_rate_increase_group)
    public View mRateIncreaseGroup;
    @BindView(R.id.finance_open_deposit_interest_tenor_tv)
    public TextView mRateIncreaseTenorView;
    @BindView(R.id.finance_open_deposit_interest_rate_increase_tv)
    public TextView mRateIncreaseView;
    @BindView(R.id.finance_confirm_rate_value_id)
    public TextView mRateView;
    @BindView(R.id.finance_confirm_rollover_type_value_id)
    public TextView mRolloverTypeView;
    @BindView(R.id.finance_open_deposit_expected_return_time)
    public TextView mSuccessExpectedTimeView;
    @BindView(R.id.finance_open_deposit_expected_return_value)
    public TextView mSuccessExpectedValueView;
    @BindView(R.id.finance_open_deposit_time)
    public TextView mSuccessOpenTimeView;
    @BindView(R.id.finance_open_deposit_scroll_group_id)
    public View mSuccessViewGroup;
    @BindView(R.id.finance_confirm_tenor_value_id)
    public TextView mTenorView;
    @BindView(R.id.finance_tranaction_id_value)
    public TextView mTranactionIdView;
    /**
     * Read from the request_data extra in initViews; it is null when the screen is reached without
     * start, which sends requestData down the record lookup path.
     */
    public ConfirmRequestBean confirmRequest;
    /**
     * Stays true when the Intent has no from_others extra; start sets it to false, which adds the
     * Done button, formats the tenor from tenor and period, and opens main tab 1 on back.
     */
    @Autowired(name = "from_others")
    public boolean fromOthers = true;
    /**
     * Page event properties returned by getEventParams; null until showFailResult or onDataLoaded
     * replaces it with a fresh map.
     */
    public HashMap<String, Object> resultParams;
    /**
     * traxId is sent as depoNo in the record lookup, together with chnlType, subAcctSeq and
     * acctNo.
     */
    @Autowired(name = "traxId")
    public String traxId;
    @Autowired(name = "chnlType")
    public String chnlType;
    @Autowired(name = "subAcctSeq")
    public String subAcctSeq;
    @BindView(R.id.layout_expandable) public ViewGroup layoutExpand;
    @BindView(R.id.txt_expand) public TextView txtExpand;
    @Autowired(name = "acctNo")
    public String acctNo;
    /**
     * A non-empty errorCode skips the network request: initViews posts it with errorMsg to
     * pendingOrder, and the failure panel shows errorMsg.
     */
    @Autowired(name = "errorCode")
    public String errorCode;
    @Autowired(name = "errorMsg")
    public String errorMsg;
    @BindView(R.id.iv_ad)
    public ImageView imgAd;
    public OpenDepositViewModel viewModel;

    @BindView(R.id.finance_open_deposit_deduction_amount_group)
    public View mDeductionAmountGroupView;
    @BindView(R.id.finance_open_deposit_experience_amount_group)
    public View mExperienceAmountGroup;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_open_deposit_result_layout;
    }

    @Override
    public Map<String, Object> getEventParams() {
        return resultParams;
    }

    @Override
    public void initViews(View view) {
        // Page events stay off until a result is known. showFailResult and onDataLoaded turn them
        // back on after filling resultParams.
        setSendEvents(false);
        setEventInfo("403", "Deposit_Buy_Result_Page");
        confirmRequest = getIntent().getParcelableExtra("request_data");
        viewModel = new ViewModelProvider(this).get(OpenDepositViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        // Failure path: the array is read as code then message, and only index 1 is shown, as the
        // fail tip text; the failure group's customer service line is filled too.
        viewModel.pendingOrder.observe(this, ss -> {
            onFinish();
            showFailResult();

            mSuccessViewGroup.setVisibility(View.GONE);
            mFailGroup.setVisibility(View.VISIBLE);
            mFailTipsView.setText(ss[1]);
            bindCustomerService(mCustomerServiceView2);
        });

        // Only an advert with a non-empty imgUrl makes the banner visible and clickable; a null
        // advert or an empty URL leaves imgAd as the layout defines it.
        viewModel.advert.observe(this, bean -> {
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.imgUrl)) {
                    imgAd.setVisibility(View.VISIBLE);
                    ImageLoader.with(this).url(bean.imgUrl)
                            .placeHolder(R.drawable.finance_img_advert_place_holder).into(imgAd);
                    imgAd.setOnClickListener(new AdvertClickListener(this, bean));
                }
            }
        });
        // The observers are registered before this post, and LiveData keeps the latest value, so
        // the posted pair is delivered once the activity is at least started.
        if (!TextUtils.isEmpty(errorCode)) {
            viewModel.pendingOrder.postValue(new String[] { errorCode, errorMsg });
        } else {
            requestData();
        }
    }

    /**
     * Serves the success panel's and the failure group's customer service lines; the TextView is
     * captured by the callback and updated whenever the text is delivered.
     */
    public void bindCustomerService(TextView customerService) {
        // The text is set inside the callback given to AppContext.z, not at the time of this call.
        AppContext.loadServiceText(s -> customerService.setText(s));
    }

    @Override public void onBindPresenter(ToolbarStyle titleBar) {
        ((ToolbarStyler) titleBar).setTitleRes(R.string.finance_open_deposit_result_title);
        // Only screens with fromOthers false get the Done menu; its custom view sends clicks to
        // onDoneClick.
        if (!fromOthers) {
            ((ToolbarStyler) titleBar).inflateRightContainer(R.layout.finance_transfer_menu_done);
            ((ToolbarStyler) titleBar).customView.setOnClickListener(this::onDoneClick);
            ((ToolbarStyler) titleBar).resetNavigationIcon();
        }
    }

    /**
     * A retry repeats whichever branch requestData picks, so a failed submission is sent again
     * with the same order number, account and PIN from confirmRequest.
     */
    @Override
    public void onRetryClick(View view) {
        requestData();
    }

    @SensorsDataInstrumented
    public void onDoneClick(View view) {
        // Done records a click event, switches to main tab 1 and closes the screen; the
        // SensorsData view-click tracking runs last.
        new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                .withElementId("403001").withElementName("Done按钮").track2();
        AppUtils.openMainTab(1);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Picks the request from confirmRequest: with it, the order goes to the open-account endpoint
     * as parameters and DepositResultCallback gets the order number and account; without it, the
     * deposit record is fetched with a JSON body and DepositCallback. Either enqueued call is
     * handed to the view model's repository through addRequest. onLoad runs first; onDataLoaded
     * and the pendingOrder observer call onFinish, and onError calls onCancel2.
     */
    public final void requestData() {
        onLoad();
        ConfirmRequestBean request = this.confirmRequest;
        String body = null;
        if (request != null) {
            OpenDepositViewModel model = viewModel;
            String orderNo = request.getOrderNo();
            String paymentAccount = confirmRequest.getPaymentAccount();
            String pin = confirmRequest.getPin();
            BaseModel repository = (OpenDepositPresenter) model.repository;
            DepositResultCallback callback = new DepositResultCallback(model, orderNo, paymentAccount);
            RequestBuilder builder = HttpClient.request("app/private/time-deposit/v2/open-account");
            builder.params.put("orderNo", orderNo);
            builder.params.put("settlementAccount", paymentAccount);
            builder.params.put("pin", pin);
            repository.addRequest(builder.enqueue(callback));
        } else {
            OpenDepositViewModel model = viewModel;
            BaseModel repository = (OpenDepositPresenter) model.repository;
            DepositCallback callback = new DepositCallback(model);
            RequestBuilder builder = HttpClient.request("app/private/time-deposit/detail/record");
            // Example: traxId T1, chnlType null, subAcctSeq empty and acctNo 9 give a body with
            // only depoNo T1 and acctNo 9; key order follows the HashMap and is not fixed.
            HashMap<String, String> map = new HashMap<>();
            map.put("depoNo", traxId);
            map.put("chnlType", chnlType);
            map.put("subAcctSeq", subAcctSeq);
            map.put("acctNo", acctNo);
            if (!map.isEmpty()) {
                JSONObject object = new JSONObject();
                try {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // empty values are left out of the request body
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
            builder.body(body);
            repository.addRequest(builder.enqueue(callback));
        }
    }

    /**
     * Network failure path: event params get the failure status, the message is toasted, and
     * onCancel2 is called instead of onFinish.
     */
    @Override
    public void onError(String message) {
        showFailResult();
        ToastUtils.show(message);
        onCancel2();
    }

    /**
     * Builds failure-only event params holding just result_status, with the same failure label
     * onDataLoaded uses for a status other than 1, then enables page events so getEventParams no
     * longer returns null.
     */
    public final void showFailResult() {
        resultParams = new HashMap<>(16);
        resultParams.put("result_status", "购买失败");
        setSendEvents(true);
    }

    /**
     * Success handler; obj must be a DepositResultBean. It requests the completion advert, swaps
     * the panels, fills the deposit summary, shows at most one reward row by reward type, and
     * finally builds resultParams and enables events.
     */
    @Override
    public void onDataLoaded(Object obj) {
        DepositResultBean depositResult = (DepositResultBean) obj;
        onFinish();

        ((OpenDepositPresenter) viewModel.repository).requestAdvert("purchase-fixed-deposit-cmpl",
                new AdvertCallback(viewModel));
        mSuccessViewGroup.setVisibility(View.VISIBLE);
        mFailGroup.setVisibility(View.GONE);
        mSuccessOpenTimeView.setText(AppUtils.formatDateTime(depositResult.getDataCreateTime()));
        mSuccessExpectedTimeView.setText(
                app.init.tracking.AppUtils.getFormattedString(R.string.finance_expected_return_time,
                        AppUtils.formatDate(depositResult.getMaturity().longValue())));
        // The expected return line is the label followed by the amount, with only the amount
        // coloured; a null estimated return is shown as formatted 0.0.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(new SpannableString(app.init.tracking.AppUtils.getString2(R.string.finance_estimate_total_interest)));
        SpannableString string = new SpannableString(AppUtils.formatMoney(depositResult.getEstimatedReturn() == null ? 0.0
                : depositResult.getEstimatedReturn().doubleValue()));
        string.setSpan(new ForegroundColorSpan(app.init.tracking.AppUtils.getColor(R.color.common_f7a700)), 0,
                string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(string);
        mSuccessExpectedValueView.setText(builder);
        mAmountView.setText(AppUtils.formatMoney(depositResult.getDepositAmount()));
        mTranactionIdView.setText(depositResult.getDepoNo());
        // Routed launches show the server's term text, while launches through start format tenor
        // and period locally.
        if (fromOthers) {
            mTenorView.setText(depositResult.getTermTxt());
        } else {
            mTenorView.setText(AppUtils.formatDuration(depositResult.getTenor(), depositResult.getPeriod()));
        }
        mRateView.setText(AppUtils.formatPercent(depositResult.getRate()));

        mRolloverTypeView.setText(AppUtils.getRolloverTitle(depositResult.getRolloverType()));
        mPaymentAccountView.setText(depositResult.getSettlementAccount());
        mCouponAmountView.setText(AppUtils.formatMoney(depositResult.getPaymentAmt()));

        // Reward types are compared case-insensitively, so a04 also matches; each known type shows
        // its own row and hides the other two.
        if ("A04".equalsIgnoreCase(depositResult.getRewardType())) { // 加息
            mRateView.setText(AppUtils.formatPercent(depositResult.getRate()));
            String rateStr = AppUtils.formatPercentWithFlag(depositResult.getOfferAmount(), true);
            String tenor = depositResult.getDisplayPeriod();
            mRateIncreaseGroup.setVisibility(View.VISIBLE);
            mRateIncreaseView.setText(rateStr);
            mRateIncreaseTenorView.setText(tenor);

            mDeductionAmountGroupView.setVisibility(View.GONE);
            mExperienceAmountGroup.setVisibility(View.GONE);
        } else if ("A01".equalsIgnoreCase(depositResult.getRewardType())) {
            String incomingYield = AppUtils.formatMoney(depositResult.getOfferAmount());

            mDeductionAmountGroupView.setVisibility(View.VISIBLE);
            mDeductionAmountView.setText(incomingYield);

            mRateIncreaseGroup.setVisibility(View.GONE);
            mExperienceAmountGroup.setVisibility(View.GONE);
        } else if ("A06".equalsIgnoreCase(depositResult.getRewardType())) {
            String incomingYield = AppUtils.formatMoney(depositResult.getOfferAmount());
            String tenor = depositResult.getDisplayPeriod();
            mExperienceAmountValueView.setText(incomingYield);
            mExperienceAmountTenorView.setText(tenor);

            mRateIncreaseGroup.setVisibility(View.GONE);
            mDeductionAmountGroupView.setVisibility(View.GONE);
            mExperienceAmountGroup.setVisibility(View.VISIBLE);
        } else {
            // An unknown or null reward type ends here, since equalsIgnoreCase(null) is false: all
            // three reward rows and the coupon divider are hidden.
            mCouponDivView.setVisibility(View.GONE);
            mDeductionAmountGroupView.setVisibility(View.GONE);
            mRateIncreaseGroup.setVisibility(View.GONE);
            mExperienceAmountGroup.setVisibility(View.GONE);
        }

        // The expandable section starts hidden each time a result is shown; ExpandToggleListener
        // receives the activity.
        layoutExpand.setVisibility(View.GONE);
        txtExpand.setOnClickListener(new ExpandToggleListener(this));
        bindCustomerService(mCustomerServiceView);

        // Only traxStatus 1 is reported as success and any other value gets the failure label,
        // while the panel shown above does not depend on it.
        boolean success = (depositResult.getTraxStatus() == 1);
        resultParams = new HashMap<>(16);
        resultParams.put("result_status", success ? "购买成功" : "购买失败");
        resultParams.put("tranaction_id", depositResult.getDepoNo());
        resultParams.put("product_name", depositResult.getProdName());
        resultParams.put("deposit_rate", depositResult.getRate() + "");
        resultParams.put("financial_money_min", "");
        resultParams.put("deposit_tenor", depositResult.getTenor());
        resultParams.put("maturity_type", AppUtils.getRolloverTitle(depositResult.getRolloverType()));
        resultParams.put("deposit_amount", depositResult.getDepositAmount());
        resultParams.put("estimate_return", depositResult.getEstimatedReturn());
        resultParams.put("maturity_date", depositResult.getMaturity());
        // Events are enabled only after the map is complete, so the page event carries these
        // properties.
        setSendEvents(true);
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the screen is already finishing when main tab 1 is opened; that
        // redirect applies only when fromOthers is false, as in onDoneClick.
        super.onBackPressed();
        if (!fromOthers) {
            AppUtils.openMainTab(1);
        }
    }
}
