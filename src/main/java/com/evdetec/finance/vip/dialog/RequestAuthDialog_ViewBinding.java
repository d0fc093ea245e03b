/*
 * Binds RequestAuthDialog's content text and its agree and ignore views from the source view, as a
 * butterknife Unbinder; the two buttons are typed as plain View, so any view class fits them.
 */
package com.evdetec.finance.vip.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class RequestAuthDialog_ViewBinding implements Unbinder {
    public RequestAuthDialog target;

    public RequestAuthDialog_ViewBinding(RequestAuthDialog target, View source) {
        this.target = target;

        target.txtContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'txtContent'", TextView.class);
        target.btnAgree = Utils.findRequiredView(source, R.id.tv_agree, "field 'btnAgree'");
        target.btnIgnore = Utils.findRequiredView(source, R.id.tv_ignore, "field 'btnIgnore'");
    }

    @Override
    public void unbind() {
        // Throws if already unbound; otherwise drops the target and sets its three fields to null.
        RequestAuthDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.txtContent = null;
        target.btnAgree = null;
        target.btnIgnore = null;
    }
}
