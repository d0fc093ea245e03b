/*
 * Shows a single deposit transfer's details with a collapsible section: getLayoutId supplies the
 * layout, onBindPresenter supplies the toolbar title, and initViews links the expand button to the
 * expandable layout.
 */
package com.evdetec.finance.deposit.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;

import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.widget.ExpandCollapseHelper;

public class DepositSingleDetailActivity extends BaseAppActivity {
  @BindView(R.id.txt_amount) public AppCompatTextView txtAmount;
  @BindView(R.id.btn_expandable) public AppCompatImageView btnExpandable;
  @BindView(R.id.layout_expandable) public ConstraintLayout layoutExpandable;

  @Override public int getLayoutId() {
    return R.layout.finance_activity_deposit_single_detail;
  }

  /**
   * The cast to ToolbarStyler throws ClassCastException if a different ToolbarStyle is passed.
   */
  @Override public void onBindPresenter(ToolbarStyle style) {
    ((ToolbarStyler)style).setTitleRes(R.string.finance_transfer_details);
  }

  @Override public void initViews(View content) {
    // Both bound views must already be set here; the helper instance is not kept in a field.
    new ExpandCollapseHelper(layoutExpandable, btnExpandable);
  }

}
