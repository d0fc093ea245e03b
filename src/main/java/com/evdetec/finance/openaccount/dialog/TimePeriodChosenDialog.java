/*
 * Bottom-sheet dialog with two tabs, one listing dates and one listing time periods, each backed
 * by a child fragment that is created when its tab is first selected. onStart sizes the dialog
 * from the screen height. onViewCreated sets the title, registers the tab listener and then adds
 * the tabs, and adding the first tab as selected fires that listener, which shows the date
 * fragment. Each later switch shows or adds the fragment for the new tab and hides the one shown
 * before. The fragments report back through DateListener and TimeListener, both of which receive
 * this dialog.
 */
package com.evdetec.finance.openaccount.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.fragment.DateFragment;
import com.evdetec.finance.openaccount.fragment.TimeFragment;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui2.TabStyleListener;
import app.ui.dialog.BaseBottomDialog;
import openaccount.chosen.listener.DateListener;
import openaccount.chosen.listener.TimeListener;

public class TimePeriodChosenDialog extends BaseBottomDialog {
  @BindView(R.id.tab_layout) public TabLayout tabLayout;

  /**
   * The child fragment now on screen. It is hidden on the next tab switch.
   */
  public Fragment currentFragment;
  /**
   * Child fragments keyed by tag, for example "address_tab0" for the date tab, so that each tab
   * reuses its fragment instead of adding another one.
   */
  public ArrayMap<String, Fragment> fragments = new ArrayMap<>();
  public TabLayout.Tab[] tabs;

  public String selectedDate;
  public String selectedTime;
  public OnPeriodChosenListener listener;

  @Override
  public void onStart() {
    // This runs only when both the dialog and its window exist; otherwise height keeps its current
    // value. Example: a display 2000 pixels tall gives a height of 1400.
    if (null != getDialog() && null != getDialog().getWindow()) {
      WindowManager manager = getDialog().getWindow().getWindowManager();
      final Point size = new Point();
      // Store dimensions of the screen in `size`
      manager.getDefaultDisplay().getSize(size);

      // Set height of the dialog to 70% of the screen
      height = (int) (size.y * 0.7);
    }
    super.onStart();
  }

  @Override
  public void onViewCreated(View contentView, Bundle savedInstanceState) {
    super.onViewCreated(contentView, savedInstanceState);
    // Keeps the content view's left, top and right padding and sets the bottom padding to zero.
    contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), 0);
    // The title is stored in the field and, if the title view already exists, written to it
    // directly as well.
    title = "Appointment Time";
    TextView titleView = this.titleView;
    if (titleView != null) {
      titleView.setText("Appointment Time");
    }
    new TabStyleListener(tabLayout);
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
      @Override
      @SensorsDataInstrumented
      public void onTabSelected(TabLayout.Tab tab) {
        String newTag;
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment newFragment;
        int selectTabPosition;
        // The tab is taken from the layout's selected position, not from the tab argument.
        selectTabPosition = tabLayout.getSelectedTabPosition();
        newTag = "address_tab" + selectTabPosition;
        // If the map has no entry, the child fragment manager is searched by the same tag, which
        // finds a fragment it still holds under that tag.
        newFragment = fragments.get(newTag);
        if (null == newFragment) {
          newFragment = fragmentManager.findFragmentByTag(newTag);
        }
        // A fragment of the wrong type, or no fragment, is replaced with a new one whose listener
        // holds this dialog. For positions other than 0 and 1, whatever was found is kept, and a
        // null result skips the transaction.
        switch (selectTabPosition) {
          case 0:
            if (!(newFragment instanceof DateFragment)) {
              DateFragment fragment = new DateFragment();
              fragment.listener = new DateListener(TimePeriodChosenDialog.this);
              newFragment = fragment;
            }
            break;
          case 1:
            if (!(newFragment instanceof TimeFragment)) {
              TimeFragment timeFragment = new TimeFragment();
              timeFragment.listener = new TimeListener(TimePeriodChosenDialog.this);
              newFragment = timeFragment;
            }
            break;
        }
        if (null != newFragment) {
          fragments.put(newTag, newFragment);
          FragmentTransaction transaction = fragmentManager.beginTransaction();
          if (newFragment.isAdded()) {
            transaction.show(newFragment);
          } else {
            // 1 is the add operation
            transaction.add(R.id.layout_content, newFragment, newTag);
          }
          if (null != currentFragment) {
            transaction.hide(currentFragment);
          }
          currentFragment = newFragment;
          // commitAllowingStateLoss lets the switch go through even after the fragment state has
          // been saved, a case in which commit() would throw.
          transaction.commitAllowingStateLoss();
        }
        // Reports the tab selection to the analytics helper, including when no fragment was shown.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {}

      @Override public void onTabUnselected(TabLayout.Tab tab) {}
    };
    // Register the listener only once
    tabLayout.addOnTabSelectedListener(tabSelectedListener);
    // The listener is registered before any tab is added, so addTab(tab, true) triggers
    // onTabSelected for position 0 and shows the date fragment. The tabs array keeps both tab
    // objects so that either can later be selected by reference.
    tabs = new TabLayout.Tab[2];
    TabLayout.Tab tab = tabLayout.newTab().setText("select data");
    tabLayout.addTab(tab, true);
    tabs[0] = tab;
    tab = tabLayout.newTab().setText("select time period");
    tabLayout.addTab(tab);
    tabs[1] = tab;
  }

  @Override public int getContentLayoutId() {
    return R.layout.finance_dialog_address_picker;
  }

  public interface OnPeriodChosenListener {
    void onPeriodChosen(String selectedDate, String selectedTime);
  }
}
