/*
 * Binds the views of the result layout to the public fields of
 * PayResultActivity.ContentViewHolder, and clears them again on unbind. The constructor looks up
 * each view by id inside the given root and fails if any view is missing or of the wrong type.
 * unbind nulls the same fields. Each binding can be unbound only once, because a second call
 * throws.
 */
package com.evdetec.finance.qrcode.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class PayResultActivity$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  public PayResultActivity.ContentViewHolder target;

  /**
   * source is the inflated root view. All nineteen ids below must exist in it, so the layout
   * handed to the holder must contain every one of these views.
   */
  public PayResultActivity$ContentViewHolder_ViewBinding(PayResultActivity.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error when a view is absent or
    // not of the requested class. tvTotalAmount is the only field looked up as a plain TextView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvInstitution = Utils.findRequiredViewAsType(source, R.id.tv_institution, "field 'tvInstitution'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvReferenceNo = Utils.findRequiredViewAsType(source, R.id.tv_reference_no, "field 'tvReferenceNo'", AppCompatTextView.class);
    target.labelTrackNo = Utils.findRequiredViewAsType(source, R.id.label_track_no, "field 'labelTrackNo'", AppCompatTextView.class);
    target.tvTrackNo = Utils.findRequiredViewAsType(source, R.id.tv_track_no, "field 'tvTrackNo'", AppCompatTextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", AppCompatTextView.class);
    target.tvMerchantPan = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pan, "field 'tvMerchantPan'", AppCompatTextView.class);
    target.labelPayAmount = Utils.findRequiredViewAsType(source, R.id.label_pay_amount, "field 'labelPayAmount'", AppCompatTextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", AppCompatTextView.class);
    target.labelTipAmount = Utils.findRequiredViewAsType(source, R.id.label_tip_amount, "field 'labelTipAmount'", AppCompatTextView.class);
    target.tvTipAmount = Utils.findRequiredViewAsType(source, R.id.tv_tip_amount, "field 'tvTipAmount'", AppCompatTextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", AppCompatTextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", AppCompatTextView.class);
    target.labelAccount = Utils.findRequiredViewAsType(source, R.id.label_account, "field 'labelAccount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copy the holder to a local before clearing the field, so that the check and the nulling
    // below act on the same holder.
    PayResultActivity.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind fail at the check above. It also drops this
    // object's reference to the holder.
    this.target = null;

    // Nulls every field set in the constructor, so the holder keeps no views after unbind.
    // iconAnimation is not a bound view and is left unchanged.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTotalAmount = null;
    target.tvInstitution = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvReferenceNo = null;
    target.labelTrackNo = null;
    target.tvTrackNo = null;
    target.tvDeviceId = null;
    target.tvMerchantPan = null;
    target.labelPayAmount = null;
    target.tvPayAmount = null;
    target.labelTipAmount = null;
    target.tvTipAmount = null;
    target.tvAccount = null;
    target.tvAccountType = null;
    target.labelAccount = null;
  }
}
