/*
 * Connects the views of a PIN confirmation screen to fields of ConfirmNewPinActivity and later
 * releases them. The constructor looks up each view by id in the given root and stores it on the
 * target. unbind clears those same fields and its own reference, so it can succeed only once per
 * binding.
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

public class ConfirmNewPinActivity_ViewBinding implements Unbinder {
    public ConfirmNewPinActivity activity;

    /**
     * Every lookup is required. A missing id, or a view of another type, makes Utils throw while
     * binding, and the message uses the quoted field description.
     */
    public ConfirmNewPinActivity_ViewBinding(ConfirmNewPinActivity target, View source) {
        this.activity = target;
        target.mPinTitleTv = Utils.findRequiredViewAsType(source, R.id.enter_pin_title, "field 'mPinTitleTv'", TextView.class);
        target.mPinTipTv = Utils.findRequiredViewAsType(source, R.id.pin_tip_tv, "field 'mPinTipTv'", TextView.class);
        target.mPinEt = Utils.findRequiredViewAsType(source, R.id.pin_et, "field 'mPinEt'", SeparatedEditText.class);
        target.mVirtualKeyboard = Utils.findRequiredViewAsType(source, R.id.virtual_keyboard, "field 'mVirtualKeyboard'", VirtualKeyboardView.class);
        target.mForgetPinTv = Utils.findRequiredViewAsType(source, R.id.txt_forget_pin, "field 'mForgetPinTv'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ConfirmNewPinActivity target = this.activity;
        // The target reference doubles as a "still bound" flag. It is nulled on the first unbind,
        // so a second call fails here instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mPinTitleTv = null;
            target.mPinTipTv = null;
            target.mPinEt = null;
            target.mVirtualKeyboard = null;
            target.mForgetPinTv = null;
        }
    }
}
