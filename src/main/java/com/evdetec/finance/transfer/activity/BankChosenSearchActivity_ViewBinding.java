/*
 * Binds five views into the search activity's fields and wires cancel to finish the activity. No
 * result is set, so the caller receives RESULT_CANCELED, and the bank list page stays open. unbind
 * clears the fields and listener and may run only once.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankChosenSearchActivity_ViewBinding implements Unbinder {
  public BankChosenSearchActivity target;

  public View cancelView;

  public BankChosenSearchActivity_ViewBinding(BankChosenSearchActivity target, View source) {
    this.target = target;

    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // A single lookup serves both the mTvCancel field and the click target. castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'clickCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Finishes without setResult, which is why the caller sees a cancel.
        target.finish();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BankChosenSearchActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;

    // The click listener is removed before the view reference is dropped.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
