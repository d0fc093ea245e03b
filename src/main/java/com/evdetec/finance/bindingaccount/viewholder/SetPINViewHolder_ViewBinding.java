/*
 * Finds SetPINViewHolder's two title views, PIN field and keyboard in the source view and assigns
 * them to the holder. unbind nulls those fields and can run only once.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.kenny.separatededittext.SeparatedEditText;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

/**
 * 交易密码设置页
 */
public class SetPINViewHolder_ViewBinding implements Unbinder {
    public SetPINViewHolder target;

    public SetPINViewHolder_ViewBinding(SetPINViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type.
        target.mSetConfirmTitle = Utils.findRequiredViewAsType(source, R.id.finance_set_confirm_transaction_pin_id, "field 'mSetConfirmTitle'", TextView.class);
        target.mSetConfirmTitleTip = Utils.findRequiredViewAsType(source, R.id.finance_set_confirm_transaction_pin_tip_id, "field 'mSetConfirmTitleTip'", TextView.class);
        target.mSeparatedEditText = Utils.findRequiredViewAsType(source, R.id.finance_binding_account_pin_set, "field 'mSeparatedEditText'", SeparatedEditText.class);
        target.mVirtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.finance_binding_account_pin_keyboard, "field 'mVirtualKeyboardView'", VirtualKeyboardView.class);
    }

    @Override
    public void unbind() {
        SetPINViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) {  throw new IllegalStateException("Bindings already cleared.");  }
        this.target = null;

        target.mSetConfirmTitle = null;
        target.mSetConfirmTitleTip = null;
        target.mSeparatedEditText = null;
        target.mVirtualKeyboardView = null;
    }
}
