/*
 * A bottom-sheet dialog that shows a summary of a deposit before it is opened, then hands the
 * confirm tap to a listener set by the caller. The caller fills the public text fields, coupon,
 * denomination and listener before the view is created, because onViewCreated reads them all once
 * to fill the views. After the base deposit rows are filled, the coupon type picks which one of
 * three coupon detail groups is visible (rate increase, deduction or experience amount). A null or
 * unrecognised coupon hides all three groups and the divider below them.
 */
package finance.dialog;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdetec.finance.R;
import com.evdetec.promotion.coupon.bean.CouponBean;

import app.ui.click.ThrottledClickListener;
import app.ui.dialog.BaseBottomDialog;

public class ConfirmDepositDialog extends BaseBottomDialog {
    /**
     * Selected coupon, or null when none is applied; its type and denomination drive the coupon
     * rows in onViewCreated.
     */
    public CouponBean coupon;
    /**
     * Shown through formatMoney in couponAmountView whether or not a coupon is present.
     */
    public double denominationAmount;
    public String amountText;
    public String tenorText;
    public String rateText;
    public String rolloverTypeText;
    public String estimatedReturnText;
    public String maturityText;
    public String couponTenorText;  // 券期限信息

    /**
     * Invoked after the dialog dismisses itself on confirm; must be set before the button can be
     * tapped, since it is called without a null check.
     */
    public View.OnClickListener confirmClickListener;

    public TextView amountView;
    public TextView tenorView;
    public TextView rateView;
    public TextView rolloverTypeView;
    public TextView estimatedReturnView;
    public TextView maturityView;

    public TextView openDepositButton;

    public TextView couponAmountView;
    // 抵扣金额
    public TextView deductionAmountText;
    public View deductionAmountGroup;
    // 利率增益
    public TextView interestRateIncreaseText;
    public TextView interestTenorText;
    public View interestRateIncreaseGroup;
    // 体验金
    public TextView experienceAmountText;
    public TextView experienceTenorText;
    public View experienceAmountGroup;
    public View couponBottomDivider;

    /**
     * Finds every view, wires the confirm button, copies the prepared strings into the views, then
     * runs the coupon branches; each branch returns early, so only one coupon layout is applied.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(app.init.tracking.AppUtils.getString2(R.string.finance_confirm_deposit_title));
        amountView = view.findViewById(R.id.finance_amount_value);
        tenorView = view.findViewById(R.id.finance_confirm_tenor_value_id);
        rateView = view.findViewById(R.id.finance_confirm_rate_value_id);
        rolloverTypeView = view.findViewById(R.id.finance_confirm_rollover_type_value_id);
        estimatedReturnView = view.findViewById(R.id.finance_confirm_esimate_return_value_id);
        maturityView = view.findViewById(R.id.finance_confirm_maturity_value_id);
        openDepositButton = view.findViewById(R.id.finance_confirm_opening_deposit);
        couponAmountView = view.findViewById(R.id.finance_coupon_amount);
        couponBottomDivider = view.findViewById(R.id.finance_open_deposit_coupon_bottom_div);
        // 利率增益
        interestRateIncreaseGroup = view.findViewById(R.id.finance_open_deposit_interest_rate_increase_group);
        interestRateIncreaseText = view.findViewById(R.id.finance_open_deposit_interest_rate_increase_tv);
        interestTenorText = view.findViewById(R.id.finance_open_deposit_interest_tenor_tv);
        // 体验金
        experienceAmountGroup = view.findViewById(R.id.finance_open_deposit_experience_amount_group);
        experienceAmountText = view.findViewById(R.id.finance_open_deposit_experience_amount_tv);
        experienceTenorText = view.findViewById(R.id.finance_open_deposit_experience_tenor_tv);
        // 抵扣金额
        deductionAmountGroup = view.findViewById(R.id.finance_open_deposit_deduction_amount_group);
        deductionAmountText = view.findViewById(R.id.finance_open_deposit_deduction_amount_tv);
        // The throttled listener filters rapid repeat taps. Disabling the button first also blocks
        // any further tap while the dialog is closing.
        openDepositButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                openDepositButton.setEnabled(false);
                // Dismissing with state loss allowed avoids a failure if the host's state is
                // already saved; the caller's listener runs only after the dialog is gone.
                dismissAllowingStateLoss();
                confirmClickListener.onClick(view);
            }
        });

        amountView.setText(amountText);
        tenorView.setText(tenorText);
        rateView.setText(rateText);
        rolloverTypeView.setText(rolloverTypeText);
        estimatedReturnView.setText(estimatedReturnText);
        maturityView.setText(maturityText);

        // Clears the inherited content view's bottom margin when it has layout params; the cast
        // assumes they are margin params.
        if(contentView != null && contentView.getLayoutParams() != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)contentView.getLayoutParams();
            params.bottomMargin = 0;
            contentView.setLayoutParams(params);
        }

        couponAmountView.setText(AppUtils.formatMoney(denominationAmount));
        // With no coupon, every coupon detail group and the divider are hidden; only the
        // denomination row keeps its text.
        boolean noCoupon = coupon == null;
        if (noCoupon) {
            deductionAmountGroup.setVisibility(View.GONE);
            interestRateIncreaseGroup.setVisibility(View.GONE);
            experienceAmountGroup.setVisibility(View.GONE);
            couponBottomDivider.setVisibility(View.GONE);
            return;
        }

        // Type codes are compared without regard to case. This branch shows the rate increase as a
        // signed percent plus the coupon tenor text; the divider keeps its layout visibility.
        if ("A04".equalsIgnoreCase(coupon.getCouponType())) {
            // 利率增益
            rateView.setText(rateText);
            String rate = AppUtils.formatPercentWithFlag(coupon.getCouponDenomination(), true);
            String couponTenor = couponTenorText;
            interestRateIncreaseGroup.setVisibility(View.VISIBLE);
            interestRateIncreaseText.setText(rate);
            interestTenorText.setText(couponTenor);
            deductionAmountGroup.setVisibility(View.GONE);
            experienceAmountGroup.setVisibility(View.GONE);
            return;
        }

        // This type shows only the deduction amount, formatted as money from the coupon
        // denomination.
        if ("A01".equalsIgnoreCase(coupon.getCouponType())) {
            // 抵扣金额
            String amount = AppUtils.formatMoney(coupon.getCouponDenomination());
            deductionAmountGroup.setVisibility(View.VISIBLE);
            deductionAmountText.setText(amount);
            interestRateIncreaseGroup.setVisibility(View.GONE);
            experienceAmountGroup.setVisibility(View.GONE);
            return;
        }

        // This type shows the denomination as an experience amount with the same coupon tenor text
        // used by the rate-increase branch.
        if ("A06".equalsIgnoreCase(coupon.getCouponType())) {
            String amount = AppUtils.formatMoney(coupon.getCouponDenomination());
            String couponTenor = couponTenorText;
            experienceAmountText.setText(amount);
            experienceTenorText.setText(couponTenor);
            interestRateIncreaseGroup.setVisibility(View.GONE);
            deductionAmountGroup.setVisibility(View.GONE);
            experienceAmountGroup.setVisibility(View.VISIBLE);
            return;
        }

        // Any other coupon type is treated like no coupon: all three groups and the divider are
        // hidden.
        deductionAmountGroup.setVisibility(View.GONE);
        interestRateIncreaseGroup.setVisibility(View.GONE);
        experienceAmountGroup.setVisibility(View.GONE);
        couponBottomDivider.setVisibility(View.GONE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_confirm_deposit_dialog_layout;
    }
}
