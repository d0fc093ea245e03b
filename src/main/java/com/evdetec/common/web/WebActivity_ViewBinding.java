/*
 * Binds the activity's progress bar from its layout and clears it again on unbind.
 */
package com.evdetec.common.web;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evdetec.common.R;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {

    public WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;
        // The view is required, so binding throws if the layout has no progressbar ProgressBar.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
    }
}
