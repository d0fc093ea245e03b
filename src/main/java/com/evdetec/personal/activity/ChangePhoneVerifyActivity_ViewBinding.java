/*
 * Binder for ChangePhoneVerifyActivity. The base binder wires the shared OTP views and then the
 * title view is bound. unbind clears this class's title field before delegating to the base, and
 * throws if it is called a second time.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evdetec.personal.R;

public class ChangePhoneVerifyActivity_ViewBinding extends BasePhoneOtpActivity_ViewBinding {
  public ChangePhoneVerifyActivity target;

  public ChangePhoneVerifyActivity_ViewBinding(ChangePhoneVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.verification_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    super.unbind();
  }
}
