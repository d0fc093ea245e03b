/*
 * Butter Knife binding for InviteShareDialog: the constructor finds iv_banner in the source view
 * and assigns it to adBanner, throwing if it is missing or not an ImageView; unbind clears it and
 * throws if called twice.
 */
package com.cyvotix.business.share.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.cyvotix.business.R;

import butterknife.internal.Utils;

public class InviteShareDialog_ViewBinding implements Unbinder {

    public InviteShareDialog target;

    public InviteShareDialog_ViewBinding(InviteShareDialog target, View source) {
        this.target = target;

        target.adBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'adBanner'", ImageView.class);

    }

    @Override
    public void unbind() {
        InviteShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adBanner = null;
    }
}
