/*
 * Looks up the five views of the PIN layout and assigns them to the SetNewPinActivity fields of
 * the same name; unbind sets them back to null. Each lookup fails at bind time if its id is
 * missing or the view has a different type, so a layout change surfaces at once rather than as a
 * null field later.
 */
package com.evdetec.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.personal.R;
import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

public class SetNewPinActivity_ViewBinding implements Unbinder {
  public SetNewPinActivity target;

  public SetNewPinActivity_ViewBinding(SetNewPinActivity target, View source) {
    this.target = target;

    target.mPinTitleTv = Utils.findRequiredViewAsType(source, R.id.enter_pin_title, "field 'mPinTitleTv'", TextView.class);
    target.mPinTipTv = Utils.findRequiredViewAsType(source, R.id.pin_tip_tv, "field 'mPinTipTv'", TextView.class);
    target.mPinEt = Utils.findRequiredViewAsType(source, R.id.pin_et, "field 'mPinEt'", SeparatedEditText.class);
    target.mVirtualKeyboard = Utils.findRequiredViewAsType(source, R.id.virtual_keyboard, "field 'mVirtualKeyboard'", VirtualKeyboardView.class);
    target.mForgetPinTv = Utils.findRequiredViewAsType(source, R.id.txt_forget_pin, "field 'mForgetPinTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SetNewPinActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.mPinTitleTv = null;
    target.mPinTipTv = null;
    target.mPinEt = null;
    target.mVirtualKeyboard = null;
    target.mForgetPinTv = null;
  }
}
