/*
 * Binds the holder's progress bar from its layout and checks that the web container exists.
 */
package com.evdetec.common.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evdetec.common.R;

import butterknife.internal.Utils;

public class WebViewHolder_ViewBinding implements Unbinder {

    public WebViewHolder target;

    @UiThread
    public WebViewHolder_ViewBinding(WebViewHolder target, View source) {
        this.target = target;
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        // This lookup is required, so binding throws if the layout has no llBaseWebContainer
        // FrameLayout.
        FrameLayout webContainer = Utils.findRequiredViewAsType(source, R.id.llBaseWebContainer, "field 'mWebContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        // Unbind only drops the target, and a second call throws.
        this.target = null;
    }
}
