/*
 * Binds the open-now TextView into FaceAuthenticationGuideFragment and forwards its clicks to
 * onClick through a DebouncingOnClickListener, which ignores repeat taps arriving in quick
 * succession. unbind clears the field, the target and the listener, and throws
 * IllegalStateException if called twice.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class FaceAuthenticationGuideFragment_ViewBinding implements Unbinder {
  public FaceAuthenticationGuideFragment target;

  public View clickView;

  public FaceAuthenticationGuideFragment_ViewBinding(final FaceAuthenticationGuideFragment target,
      View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.finance_detect_open_now, "field 'mOpenNowView' and method 'onClick'");
    target.mOpenNowView = Utils.castView(view, R.id.finance_detect_open_now, "field 'mOpenNowView'", TextView.class);
    // Kept so that unbind can remove the listener from the same view.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mOpenNowView = null;
    target = null;

    // Detaching the listener stops a later tap from calling onClick on a fragment whose views are
    // gone.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
