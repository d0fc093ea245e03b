/*
 * Binds RiskAuthenticationActivity's one time view by id on construction and clears it in unbind,
 * which throws if called a second time.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class RiskAuthenticationActivity_ViewBinding implements Unbinder {
  public RiskAuthenticationActivity target;

  public RiskAuthenticationActivity_ViewBinding(RiskAuthenticationActivity target, View source) {
    this.target = target;

    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.finance_loading_time, "field 'mTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    RiskAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeView = null;
  }
}
