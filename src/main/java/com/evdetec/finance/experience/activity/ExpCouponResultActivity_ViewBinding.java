/*
 * Finds the result screen's four text views by id in the given view and assigns them to the
 * activity, and unbind sets all four back to null.
 */
package com.evdetec.finance.experience.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class ExpCouponResultActivity_ViewBinding implements Unbinder {
  public ExpCouponResultActivity target;

  public ExpCouponResultActivity_ViewBinding(ExpCouponResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, and the error message
    // includes the quoted field text.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_fund_value, "field 'mTvBalance'", TextView.class);
    target.mTvTenor = Utils.findRequiredViewAsType(source, R.id.tv_period_value, "field 'mTvTenor'", TextView.class);
    target.mTvReturn = Utils.findRequiredViewAsType(source, R.id.tv_profit_value, "field 'mTvReturn'", TextView.class);
    target.mTvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'mTvContactUs'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpCouponResultActivity target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind throws
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvTenor = null;
    target.mTvReturn = null;
    target.mTvContactUs = null;
  }
}
