/*
 * Shows the details of one deposit reward coupon, either extra interest ("A04") or an experience
 * fund ("A06"). start() copies five values from a DepositDetailBean into intent extras, and
 * initViews reads them back to choose labels, title, notes and the analytics page. getEventParams
 * and onBackPressed branch on the same type code for tracking. initViews dereferences component,
 * so onBindPresenter must have run before it.
 */
package com.evdetec.finance.deposit.activity;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositDetailBean;

import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;
import java.util.Map;

public class DepositCouponActivity extends BaseAppActivity {

    @BindView(R.id.tv_coupon_type)
    public TextView mCoupleType;
    @BindView(R.id.tv_coupon_value)
    public TextView mCoupleTypeValue;
    @BindView(R.id.tv_coupon_time)
    public TextView mCoupleTime;
    @BindView(R.id.tv_coupon_time_value)
    public TextView mTimeValue;
    @BindView(R.id.tv_coupon_income)
    public TextView mCouponIncome;
    @BindView(R.id.tv_coupon_income_value)
    public TextView mIncomeValue;
    @BindView(R.id.tv_increasing)
    public TextView mState;
    @BindView(R.id.tv_note_desc)
    public TextView mNoteDesc;

    /**
     * Toolbar styler cast from the bound ToolbarStyle; used in initViews to set the page title.
     */
    public ToolbarStyler component;

    /**
     * Reward type code from the intent; null when the extra is absent, and then every type check
     * below is false.
     */
    public String couponType;
    public String couponStatus;

    /**
     * Extra keys shared by start() and initViews; both sides must use the same key and value type,
     * for example a double for EXTRA_TYPE_VALUE.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_TYPE_VALUE = "extra_type_value";
    private static final String EXTRA_TIME = "extra_time";
    private static final String EXTRA_INCOME = "extra_income";
    private static final String EXTRA_STATE = "extra_state";

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_deposit_coupon_layout;
    }

    @Override
    public void onBindPresenter(ToolbarStyle component) {
        this.component = (ToolbarStyler) component;
    }

    /**
     * bean must not be null; its getters are called before the activity is launched.
     */
    public static void start(Activity activity, DepositDetailBean bean) {
        Intent intent = new Intent(activity, DepositCouponActivity.class);
        intent.putExtra(EXTRA_TYPE, bean.getRewardType());
        intent.putExtra(EXTRA_TYPE_VALUE, bean.getOfferAmount());
        intent.putExtra(EXTRA_TIME, bean.getDisplayPeriod());
        intent.putExtra(EXTRA_INCOME, bean.getDisplayIncome());
        intent.putExtra(EXTRA_STATE, bean.getCouponStatus());
        activity.startActivity(intent);
    }

    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> params = new HashMap<>();
        // Any type other than "A04", including "A06" and null, is reported with the
        // experience_status key.
        if ("A04".equalsIgnoreCase(couponType)) {
            params.put("add_interest_status"
                    , DepositDetailBean.COUPON_STATE_GOING.equals(couponStatus) ? "Extra interest is active" : "Extra interest end");
        } else {
            params.put("experience_status"
                    , DepositDetailBean.COUPON_STATE_GOING.equals(couponStatus) ? "Experience coupon is active" : "Experience end");
        }
        return params;
    }

    @Override
    public void initViews(View rootView) {
        Intent intent = getIntent();
        couponType = intent.getStringExtra(EXTRA_TYPE);
        // A missing value reads as 0, which is then shown as a percent or a money amount depending
        // on the type.
        double value = intent.getDoubleExtra(EXTRA_TYPE_VALUE, 0);
        String time = intent.getStringExtra(EXTRA_TIME);
        String income = intent.getStringExtra(EXTRA_INCOME);
        couponStatus = intent.getStringExtra(EXTRA_STATE);
        mTimeValue.setText(time);
        mIncomeValue.setText(income);

        // "A04" formats the value as a percent with a sign flag, and "A06" formats it as money.
        // Any other code leaves the type labels, title and notes at their layout defaults and
        // never calls setEventInfo.
        if ("A04".equalsIgnoreCase(couponType)) {
            setEventInfo("2201", "Extra_Interest_Page");
            mCoupleTypeValue.setText(AppUtils.formatPercentWithFlag(value, true));
            component.setTitleRes(R.string.finance_deposit_interest_title);
            mCoupleType.setText(R.string.finance_deposit_interest_rate);
            mCoupleTime.setText(R.string.finance_deposit_interest_time);
            mNoteDesc.setText(R.string.finance_deposit_coupon_notes);
            if (DepositDetailBean.COUPON_STATE_GOING.equals(couponStatus)) {
                mState.setText(R.string.finance_deposit_coupon_active);
            } else {
                mState.setText(R.string.finance_deposit_coupon_end);
            }
        } else if ("A06".equalsIgnoreCase(couponType)) {
            setEventInfo("2202", "Experience_Fund_Page");
            mCoupleTypeValue.setText(AppUtils.formatMoney(value));
            component.setTitleRes(R.string.finance_deposit_experience_title);
            mCoupleType.setText(R.string.finance_deposit_experience_amount);
            mCoupleTime.setText(R.string.finance_deposit_experience_time);
            mNoteDesc.setText(R.string.finance_deposit_experience_notes);
            if (DepositDetailBean.COUPON_STATE_GOING.equals(couponStatus)) {
                mState.setText(R.string.finance_deposit_experience_active);
            } else {
                mState.setText(R.string.finance_deposit_experience_end);
            }
        }

        // The income label is set for every coupon type, including unrecognised ones.
        mCouponIncome.setText(R.string.finance_experience_expected);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back-button element id follows the type: "A04" gets 2201001, and every other type,
        // including "A06", gets 2202001.
        if ("A04".equalsIgnoreCase(couponType)) {
            new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                    .withElementId("2201001").withElementName("back_button").track2();
        } else {
            new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName)
                    .withElementId("2202001").withElementName("back_button").track2();
        }
    }

}
