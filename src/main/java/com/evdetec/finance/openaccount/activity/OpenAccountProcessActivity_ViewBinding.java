package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

/**
 * Butter Knife binding for the fragment container. unbind clears the target reference and
 * mFragment, and throws if called twice.
 */
public class OpenAccountProcessActivity_ViewBinding implements Unbinder {
  public OpenAccountProcessActivity target;

  public OpenAccountProcessActivity_ViewBinding(OpenAccountProcessActivity target, View source) {
    this.target = target;

    target.mFragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OpenAccountProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragment = null;
  }
}
