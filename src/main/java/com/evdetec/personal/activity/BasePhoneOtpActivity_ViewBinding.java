/*
 * Binds BasePhoneOtpActivity's fields to the phone-verify layout, and routes clicks on the
 * countdown and submit views to getVerifyCode and toVerify through DebouncingOnClickListener. Only
 * those two views are kept here, so that unbind can remove their listeners after clearing every
 * activity field. A second unbind throws.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.common.widget.CommonPhoneEditText;
import com.evdetec.personal.R;
import com.google.android.material.textfield.TextInputLayout;

public class BasePhoneOtpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to reject repeated calls.
   */
  public BasePhoneOtpActivity target;

  public View verifyCountdownView;

  public View verifyTvView;

  public BasePhoneOtpActivity_ViewBinding(BasePhoneOtpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is not
    // of the given class.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", CommonPhoneEditText.class);
    target.mPhonePrefixTv = Utils.findRequiredViewAsType(source, R.id.phone_prefix_tv, "field 'mPhonePrefixTv'", TextView.class);
    target.mPhoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'mPhoneTitle'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'mVerifyEt'", CleanableEditText.class);
    target.mVerifyInputlayout = Utils.findRequiredViewAsType(source, R.id.verify_inputlayout, "field 'mVerifyInputlayout'", TextInputLayout.class);
    // Views that are both fields and click targets are looked up once and then cast, so the same
    // instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.verify_countdown, "field 'mCountdownTv' and method 'getVerifyCode'");
    target.mCountdownTv = Utils.castView(view, R.id.verify_countdown, "field 'mCountdownTv'", CountdownTextView.class);
    verifyCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_tv, "field 'mVerifyTv' and method 'toVerify'");
    target.mVerifyTv = Utils.castView(view, R.id.verify_tv, "field 'mVerifyTv'", TextView.class);
    verifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toVerify();
      }
    });
    target.mPhoneErrorTv = Utils.findRequiredViewAsType(source, R.id.phone_error_tv, "field 'mPhoneErrorTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is cleared.
    BasePhoneOtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPhonePrefixTv = null;
    target.mPhoneTitle = null;
    target.mPhoneTv = null;
    target.mVerifyEt = null;
    target.mVerifyInputlayout = null;
    target.mCountdownTv = null;
    target.mVerifyTv = null;
    target.mPhoneErrorTv = null;

    // Only these two views had listeners set, so they are the only ones to clear.
    verifyCountdownView.setOnClickListener(null);
    verifyCountdownView = null;
    verifyTvView.setOnClickListener(null);
    verifyTvView = null;
  }
}
