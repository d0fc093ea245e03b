/*
 * Wires BankStatementActivity's `@BindView` fields to the views found by id under source, and
 * clears them again in unbind. findRequiredViewAsType fails in the constructor if an id is missing
 * or the view has the wrong type, and its message names the field from the description string.
 */
package com.evdetec.finance.history.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class BankStatementActivity_ViewBinding implements Unbinder {
  public BankStatementActivity target;

  public BankStatementActivity_ViewBinding(BankStatementActivity target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTransferId = Utils.findRequiredViewAsType(source, R.id.tv_transfer_id, "field 'tvTransferId'", TextView.class);
    target.contentStub = Utils.findRequiredViewAsType(source, R.id.content_stub, "field 'contentStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    BankStatementActivity target = this.target;
    // unbind may run only once: target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so even a partly finished unbind is not
    // repeated.
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvBalance = null;
    target.tvAccount = null;
    target.tvTime = null;
    target.tvTransferId = null;
    target.contentStub = null;
  }
}
