/*
 * Binds the views of a single deposit detail screen to a DepositSingleDetailActivity. The
 * constructor checks fifteen ids under the source view but stores only txtAmount, btnExpandable
 * and layoutExpandable in the activity. The other twelve views sit in locals and are dropped when
 * the constructor returns. unbind clears those three fields and target, and it throws if called a
 * second time.
 */
package com.evdetec.finance.deposit.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.evdetec.finance.R;


public class DepositSingleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value as the already-cleared
   * signal.
   */
  public DepositSingleDetailActivity target;

  /**
   * A lookup that throws aborts the constructor, and the fields assigned before it stay set.
   */
  public DepositSingleDetailActivity_ViewBinding(DepositSingleDetailActivity target, View source) {
    this.target = target;

    // Views kept only in locals are looked up so that a missing view fails the binding.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", AppCompatTextView.class);
    AppCompatTextView txtDeposit = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'txtDeposit'", AppCompatTextView.class);
    // Unlike its neighbours, txtStatus is requested as a plain TextView, so any TextView in the
    // layout satisfies it.
    TextView txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    AppCompatTextView txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", AppCompatTextView.class);
    target.btnExpandable = Utils.findRequiredViewAsType(source, R.id.btn_expandable, "field 'btnExpandable'", AppCompatImageView.class);
    AppCompatTextView txtPrincipal = Utils.findRequiredViewAsType(source, R.id.txt_principal, "field 'txtPrincipal'", AppCompatTextView.class);
    AppCompatTextView txtTenor = Utils.findRequiredViewAsType(source, R.id.txt_tenor, "field 'txtTenor'", AppCompatTextView.class);
    AppCompatTextView txtRate = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'txtRate'", AppCompatTextView.class);
    AppCompatTextView txtRollover = Utils.findRequiredViewAsType(source, R.id.txt_rollover, "field 'txtRollover'", AppCompatTextView.class);
    AppCompatTextView txtMaturityTime = Utils.findRequiredViewAsType(source, R.id.txt_maturity_time, "field 'txtMaturityTime'", AppCompatTextView.class);
    target.layoutExpandable = Utils.findRequiredViewAsType(source, R.id.layout_expandable, "field 'layoutExpandable'", ConstraintLayout.class);
    AppCompatTextView txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", AppCompatTextView.class);
    AppCompatTextView txtTransferId = Utils.findRequiredViewAsType(source, R.id.txt_transfer_id, "field 'txtTransferId'", AppCompatTextView.class);
    AppCompatTextView txtSubmitTime = Utils.findRequiredViewAsType(source, R.id.txt_submit_time, "field 'txtSubmitTime'", AppCompatTextView.class);
    AppCompatTextView txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // target is read before it is nulled, so the steps below still reach the activity.
    DepositSingleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three stored fields need clearing, because the activity never held references to
    // the other views.
    target.txtAmount = null;
    target.btnExpandable = null;
    target.layoutExpandable = null;
  }
}
