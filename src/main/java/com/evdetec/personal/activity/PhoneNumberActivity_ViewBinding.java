/*
 * Looks up the four views PhoneNumberActivity uses, writes them into its fields, and clears those
 * fields again on unbind. No click listeners are attached here; the modify button's listener is
 * set by the activity itself in initViews. A second unbind throws IllegalStateException.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.personal.R;

public class PhoneNumberActivity_ViewBinding implements Unbinder {
  public PhoneNumberActivity target;

  public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target, View source) {
    this.target = target;

    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.tvLostTip = Utils.findRequiredViewAsType(source, R.id.tv_lost_tip, "field 'tvLostTip'", TextView.class);
    target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tvChangeTip'", TextView.class);
    // btn_modify is bound as a plain View with no type check, so any view type in the layout is
    // accepted.
    target.btnModify = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify'");
  }

  @Override
  public void unbind() {
    PhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;
    target.tvLostTip = null;
    target.tvChangeTip = null;
    target.btnModify = null;
  }
}
