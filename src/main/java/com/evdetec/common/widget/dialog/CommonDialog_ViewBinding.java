/*
 * ButterKnife binding that looks up the title, both buttons and the content text by id in the
 * source view and assigns them to the dialog's fields; each lookup fails if its view is missing
 * from the layout. unbind drops all four references and throws IllegalStateException if the
 * binding was already cleared.
 */
package com.evdetec.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.common.R;

public class CommonDialog_ViewBinding implements Unbinder {

    public CommonDialog target;

    public CommonDialog_ViewBinding(CommonDialog target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
        target.mLeftBtn = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mLeftBtn'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mRightBtn'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mLeftBtn = null;
        target.mRightBtn = null;
        target.mContentTv = null;

    }
}
