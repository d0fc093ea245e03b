/*
 * Connects a DepositHistoryActivity to its layout. The constructor finds each required view by id
 * and fills the activity's pager, navigator and tab fields. It also makes the online and offline
 * group views forward their clicks to onOnlineClick and onOfflineClick. unbind clears those fields
 * and listeners once; a second call throws.
 */
package com.evdetec.finance.deposit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class DepositHistoryActivity_ViewBinding implements Unbinder {
  public DepositHistoryActivity target;

  /**
   * The two tab groups are not stored on the activity; they are kept here only so that unbind can
   * detach their listeners.
   */
  public View viewOnlineGroup;

  public View viewOfflineGroup;

  public DepositHistoryActivity_ViewBinding(final DepositHistoryActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.finance_history_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mNavigator = Utils.findRequiredView(source, R.id.finance_history_navigator, "field 'mNavigator'");
    View view = Utils.findRequiredView(source, R.id.finance_online_group, "field 'mOnlineGroupView' and method 'onOnlineClick'");
    viewOnlineGroup = view;
    // Clicks are debounced, so a rapid double tap on a tab runs onOnlineClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlineClick();
      }
    });
    target.mOnlineTextView = Utils.findRequiredViewAsType(source, R.id.finance_online_title, "field 'mOnlineTextView'", TextView.class);
    target.mOnlineDiv = Utils.findRequiredView(source, R.id.finance_online_div, "field 'mOnlineDiv'");
    view = Utils.findRequiredView(source, R.id.finance_offline_group, "field 'mOfflineGroupView' and method 'onOfflineClick'");
    viewOfflineGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineClick();
      }
    });
    target.mOfflineTextView = Utils.findRequiredViewAsType(source, R.id.finance_offline_title, "field 'mOfflineTextView'", TextView.class);
    target.mOfflineDiv = Utils.findRequiredView(source, R.id.finance_offline_div, "field 'mOfflineDiv'");
  }

  @Override
  public void unbind() {
    DepositHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.mViewPager = null;
    target.mNavigator = null;
    target.mOnlineTextView = null;
    target.mOnlineDiv = null;
    target.mOfflineTextView = null;
    target.mOfflineDiv = null;

    viewOnlineGroup.setOnClickListener(null);
    viewOnlineGroup = null;
    viewOfflineGroup.setOnClickListener(null);
    viewOfflineGroup = null;
  }
}
