/*
 * Connects OpenAccountResultActivity's views to the inflated layout and to its click handlers. The
 * constructor looks up each view by id and writes it into the activity's public fields. For the
 * advert image and the primary and secondary buttons, it installs debounced listeners that call
 * onImageClick, onClick and onSubClick. It keeps those three views so unbind can detach their
 * listeners. unbind clears every field and may run only once.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class OpenAccountResultActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  public OpenAccountResultActivity target;

  public View viceButtonView;

  public View confirmButtonView;

  public View advertImageView;

  public OpenAccountResultActivity_ViewBinding(final OpenAccountResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the layout lacks the id, so a
    // renamed id fails at bind time rather than later.
    target.mResultIcon = Utils.findRequiredViewAsType(source, R.id.finance_account_open_result_icon, "field 'mResultIcon'", ImageView.class);
    target.mTitleViewH1 = Utils.findRequiredViewAsType(source, R.id.finance_account_open_result_h1, "field 'mTitleViewH1'", TextView.class);
    target.mTitleViewH2 = Utils.findRequiredViewAsType(source, R.id.finance_account_open_result_body, "field 'mTitleViewH2'", TextView.class);
    // A clickable view is found once, then cast for its field and given a listener; the
    // description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.finance_account_open_result_img, "field 'mAdvertImage' and method 'onImageClick'");
    target.mAdvertImage = Utils.castView(view, R.id.finance_account_open_result_img, "field 'mAdvertImage'", ImageView.class);
    advertImageView = view;
    // DebouncingOnClickListener lets a rapid double tap reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick();
      }
    });
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.finance_account_open_result_error_id, "field 'mErrorView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finance_account_open_result_btn, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.finance_account_open_result_btn, "field 'mConfirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finance_account_open_result_back_to_home, "field 'mViceButton' and method 'onSubClick'");
    target.mViceButton = Utils.castView(view, R.id.finance_account_open_result_back_to_home, "field 'mViceButton'", TextView.class);
    viceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubClick();
      }
    });
    target.mCustomerServiceView = Utils.findRequiredViewAsType(source, R.id.finance_customer_service_id, "field 'mCustomerServiceView'", TextView.class);
    // errorLayout is kept as a plain View, so no cast is made.
    target.errorLayout = Utils.findRequiredView(source, R.id.layout_error_tips, "field 'errorLayout'");
  }

  @Override
  public void unbind() {
    OpenAccountResultActivity target = this.target;
    // A second unbind throws instead of clearing fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultIcon = null;
    target.mTitleViewH1 = null;
    target.mTitleViewH2 = null;
    target.mAdvertImage = null;
    target.mErrorView = null;
    target.mConfirmButton = null;
    target.mViceButton = null;
    target.mCustomerServiceView = null;
    target.errorLayout = null;

    // Removing the listeners means the handlers can no longer reach the activity after unbind.
    advertImageView.setOnClickListener(null);
    advertImageView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    viceButtonView.setOnClickListener(null);
    viceButtonView = null;
  }
}
