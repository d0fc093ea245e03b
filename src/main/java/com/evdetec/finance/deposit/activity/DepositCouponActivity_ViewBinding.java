/*
 * ButterKnife view binding for DepositCouponActivity: the constructor looks up eight TextViews in
 * the given root view and assigns them to the activity's fields, and unbind clears them again.
 * After unbind the binding holds no reference to the activity.
 */
package com.evdetec.finance.deposit.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class DepositCouponActivity_ViewBinding implements Unbinder {

    public DepositCouponActivity target;

    public DepositCouponActivity_ViewBinding(DepositCouponActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing
        // from the layout or the view is not a TextView.
        target.mCoupleType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'mCoupleType'", TextView.class);
        target.mCoupleTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'mCoupleTypeValue'", TextView.class);
        target.mCoupleTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'mCoupleTime'", TextView.class);
        target.mTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time_value, "field 'mTimeValue'", TextView.class);
        target.mCouponIncome = Utils.findRequiredViewAsType(source, R.id.tv_coupon_income, "field 'mCouponIncome'", TextView.class);
        target.mIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_income_value, "field 'mIncomeValue'", TextView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.tv_increasing, "field 'mState'", TextView.class);
        target.mNoteDesc = Utils.findRequiredViewAsType(source, R.id.tv_note_desc, "field 'mNoteDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        DepositCouponActivity target = this.target;
        // A second unbind call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoupleType = null;
        target.mCoupleTypeValue = null;
        target.mCoupleTime = null;
        target.mTimeValue = null;
        target.mCouponIncome = null;
        target.mIncomeValue = null;
        target.mState = null;
        target.mNoteDesc = null;
    }

}
