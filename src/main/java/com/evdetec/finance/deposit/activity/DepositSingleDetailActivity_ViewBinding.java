package com.evdetec.finance.deposit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import app.binding.ButterKnifeUtils;

/**
 * Only txtAmount, btnExpandable and layoutExpandable are stored on the activity. The other ids are
 * still required to exist in the layout with the named types.
 */
public class DepositSingleDetailActivity_ViewBinding implements Unbinder {
  public DepositSingleDetailActivity target;

  public DepositSingleDetailActivity_ViewBinding(DepositSingleDetailActivity target, View source) {
    this.target = target;

    // Views kept only in locals are looked up so that a missing view fails the binding.
    target.txtAmount = ButterKnifeUtils.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'", AppCompatTextView.class);
    AppCompatTextView txtDeposit = ButterKnifeUtils.findRequiredView(source, R.id.txt_deposit, "field 'txtDeposit'", AppCompatTextView.class);
    TextView txtStatus = ButterKnifeUtils.findRequiredView(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    AppCompatTextView txtType = ButterKnifeUtils.findRequiredView(source, R.id.txt_type, "field 'txtType'", AppCompatTextView.class);
    target.btnExpandable = ButterKnifeUtils.findRequiredView(source, R.id.btn_expandable, "field 'btnExpandable'", AppCompatImageView.class);
    AppCompatTextView txtPrincipal = ButterKnifeUtils.findRequiredView(source, R.id.txt_principal, "field 'txtPrincipal'", AppCompatTextView.class);
    AppCompatTextView txtTenor = ButterKnifeUtils.findRequiredView(source, R.id.txt_tenor, "field 'txtTenor'", AppCompatTextView.class);
    AppCompatTextView txtRate = ButterKnifeUtils.findRequiredView(source, R.id.txt_rate, "field 'txtRate'", AppCompatTextView.class);
    AppCompatTextView txtRollover = ButterKnifeUtils.findRequiredView(source, R.id.txt_rollover, "field 'txtRollover'", AppCompatTextView.class);
    AppCompatTextView txtMaturityTime = ButterKnifeUtils.findRequiredView(source, R.id.txt_maturity_time, "field 'txtMaturityTime'", AppCompatTextView.class);
    target.layoutExpandable = ButterKnifeUtils.findRequiredView(source, R.id.layout_expandable, "field 'layoutExpandable'", ConstraintLayout.class);
    AppCompatTextView txtAccount = ButterKnifeUtils.findRequiredView(source, R.id.txt_account, "field 'txtAccount'", AppCompatTextView.class);
    AppCompatTextView txtTransferId = ButterKnifeUtils.findRequiredView(source, R.id.txt_transfer_id, "field 'txtTransferId'", AppCompatTextView.class);
    AppCompatTextView txtSubmitTime = ButterKnifeUtils.findRequiredView(source, R.id.txt_submit_time, "field 'txtSubmitTime'", AppCompatTextView.class);
    AppCompatTextView txtBalance = ButterKnifeUtils.findRequiredView(source, R.id.txt_balance, "field 'txtBalance'", AppCompatTextView.class);
  }

  /**
   * Can run once per binding. The target is cleared first, so a second call throws.
   */
  @Override
  public void unbind() {
    DepositSingleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two expandable-section fields are reset here.
    target.btnExpandable = null;
    target.layoutExpandable = null;
  }
}
