/*
 * Binds TransferLimitActivity's two limit TextViews from the source view by id, and each must
 * exist as a TextView. unbind can run only once: it clears the stored target first and throws
 * IllegalStateException if it was already cleared. It then nulls both fields so the activity no
 * longer holds the views.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class TransferLimitActivity_ViewBinding implements Unbinder {
  public TransferLimitActivity target;

  public TransferLimitActivity_ViewBinding(TransferLimitActivity target, View source) {
    this.target = target;

    target.mSingleLimitView = Utils.findRequiredViewAsType(source, R.id.finance_single_limit_value, "field 'mSingleLimitView'", TextView.class);
    target.mSingleDayLimitView = Utils.findRequiredViewAsType(source, R.id.finance_single_day_limit_value, "field 'mSingleDayLimitView'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferLimitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSingleLimitView = null;
    target.mSingleDayLimitView = null;
  }
}
