/*
 * Binds the activity's view fields to views found by id under a root view, and clears them again
 * on unbind. findRequiredViewAsType throws when a view is absent or of the wrong class, so the
 * layout must contain every id looked up here. unbind may run once only, because it drops the
 * target before nulling the fields.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TransferResultActivity_ViewBinding implements Unbinder {
  public TransferResultActivity target;

  /**
   * Each lookup writes straight into the activity's public field, so the fields are set as soon as
   * this constructor returns.
   */
  public TransferResultActivity_ViewBinding(TransferResultActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;


    target.stubHeader = Utils.findRequiredViewAsType(source, R.id.stub_header, "field 'stubHeader'", ViewStub.class);
    target.txtTransferId = Utils.findRequiredViewAsType(source, R.id.txt_transfer_id, "field 'txtTransferId'", AppCompatTextView.class);
    target.txtReceiverInfo = Utils.findRequiredViewAsType(source, R.id.txt_receiver_info, "field 'txtReceiverInfo'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'textName'", AppCompatTextView.class);
    AppCompatTextView txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", AppCompatTextView.class);
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", AppCompatTextView.class);
    target.layoutNotes = Utils.findRequiredViewAsType(source, R.id.layout_notes, "field 'layoutNotes'", ConstraintLayout.class);
    target.txtService = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'txtService'", AppCompatTextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", AppCompatTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", AppCompatTextView.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'imgAd'", ImageView.class);
    target.layoutAccount = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'layoutAccount'", ViewGroup.class);
    target.layoutExpand = Utils.findRequiredViewAsType(source, R.id.layout_expandable, "field 'layoutExpand'", ViewGroup.class);
    target.txtExpand = Utils.findRequiredViewAsType(source, R.id.txt_expand, "field 'txtExpand'", TextView.class);
    // Plain findRequiredView with no cast, because btnShare is typed as View.
    target.btnShare = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
  }

  @Override
  public void unbind() {
    TransferResultActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // txtAmount is left alone, since this class never set it.
    target.stubHeader = null;
    target.txtTransferId = null;
    target.txtReceiverInfo = null;
    target.textName = null;
    target.txtNotes = null;
    target.layoutNotes = null;
    target.txtService = null;
    target.txtAccount = null;
    target.txtTime = null;
    target.imgAd = null;
    target.layoutAccount = null;
    target.layoutExpand = null;
    target.txtExpand = null;
    target.btnShare = null;
  }
}
