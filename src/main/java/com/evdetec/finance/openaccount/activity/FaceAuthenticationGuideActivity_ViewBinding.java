/*
 * Connects FaceAuthenticationGuideActivity's two TextViews from the layout and sends clicks on the
 * open-now view to target.onClick through a debouncing listener. unbind clears the fields and the
 * listener.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class FaceAuthenticationGuideActivity_ViewBinding implements Unbinder {
  public FaceAuthenticationGuideActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the target fields have been set
   * to null.
   */
  public View openNowView;

  public FaceAuthenticationGuideActivity_ViewBinding(final FaceAuthenticationGuideActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finance_detect_open_now, "field 'mOpenNowView' and method 'onClick'");
    target.mOpenNowView = Utils.castView(view, R.id.finance_detect_open_now, "field 'mOpenNowView'", TextView.class);
    openNowView = view;
    // The debouncing listener drops taps that come in quick succession, so onClick is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.finance_try_again_24_hours_id, "field 'mErrorView'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceAuthenticationGuideActivity target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenNowView = null;
    target.mErrorView = null;

    // Removing the listener stops a late click from calling into the activity after unbinding.
    openNowView.setOnClickListener(null);
    openNowView = null;
  }
}
