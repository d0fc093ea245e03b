/*
 * Binds the PIN screen's title, tip, input field and keyboard into PinVerifyActivity and attaches
 * the forgot-PIN handler, keeping that view so unbind can detach it. Tapping forgot PIN opens
 * PhoneVerifyActivity with scene 2 and closes the PIN screen. In PhoneVerifyActivity, scene 2
 * gives the set-PIN title and, once the OTP passes, leads to SetNewPinActivity.startSetting.
 * unbind clears the four fields and the listener, and throws if called twice.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.personal.R;
import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

public class PinVerifyActivity_ViewBinding implements Unbinder {
  public PinVerifyActivity target;

  public View forgetPinView;

  public PinVerifyActivity_ViewBinding(final PinVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mPinTitleTv = Utils.findRequiredViewAsType(source, R.id.enter_pin_title, "field 'mPinTitleTv'", TextView.class);
    target.mPinTipTv = Utils.findRequiredViewAsType(source, R.id.pin_tip_tv, "field 'mPinTipTv'", TextView.class);
    target.mPinEt = Utils.findRequiredViewAsType(source, R.id.pin_et, "field 'mPinEt'", SeparatedEditText.class);
    target.mVirtualKeyboard = Utils.findRequiredViewAsType(source, R.id.virtual_keyboard, "field 'mVirtualKeyboard'", VirtualKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.txt_forget_pin, "method 'toResetPin'");
    forgetPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The PIN screen finishes right after the launch, so it does not stay on the back stack
        // beneath the reset flow.
        PhoneVerifyActivity.start(target, 2);
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    PinVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinTitleTv = null;
    target.mPinTipTv = null;
    target.mPinEt = null;
    target.mVirtualKeyboard = null;

    // The listener is removed before the reference is dropped, since the handler captures target.
    forgetPinView.setOnClickListener(null);
    forgetPinView = null;
  }
}
