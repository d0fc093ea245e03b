/*
 * Binds the transfer-in result screen's views for ButterKnife. The constructor looks up each
 * required view in the given root by id and assigns it to the matching activity field; the lookup
 * fails if a view is missing or has the wrong type. unbind clears the target reference first and
 * then nulls every view field, so the activity no longer holds the views. A second unbind throws,
 * because target is already null.
 */
package com.evdetec.finance.vip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.common.view.CountdownTextView;
import com.evdetec.finance.R;

public class NeoTransferInResultActivity_ViewBinding implements Unbinder {
  public NeoTransferInResultActivity target;

  public NeoTransferInResultActivity_ViewBinding(NeoTransferInResultActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'ivState'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", CountdownTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvState'", TextView.class);
    target.tvStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStateDesc'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_transfer_amount, "field 'txtAmount'", AppCompatTextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", AppCompatTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", AppCompatTextView.class);
    target.txtService = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txtService'", AppCompatTextView.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'imgAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    NeoTransferInResultActivity target = this.target;
    // Checking the local copy makes a repeated unbind fail with a clear message instead of a
    // NullPointerException on the field assignments.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.pbLoading = null;
    target.tvLoading = null;
    target.tvState = null;
    target.tvStateDesc = null;
    target.txtAmount = null;
    target.txtAccount = null;
    target.txtTime = null;
    target.txtService = null;
    target.imgAd = null;
  }
}
