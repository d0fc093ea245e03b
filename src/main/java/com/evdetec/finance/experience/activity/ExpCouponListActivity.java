/*
 * Shows the user's experience coupons on two tabs, each page an ExpCouponListFragment held by a
 * ViewPager2. initViews sets the analytics page info, builds a two-page adapter, registers a
 * callback that sends a click event whenever a tab is selected, and links the tabs to the pages
 * with a TabLayoutMediator. onBindPresenter sets the toolbar title, and a back press sends its own
 * click event.
 */
package com.evdetec.finance.experience.activity;

import app.common.CommonUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.experience.fragment.ExpCouponListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui2.TabStyleListener;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.analytics.event.ClickEventBuilder;

public class ExpCouponListActivity extends BaseAppActivity {

  public static void start(Context cxt) {
    CommonUtils.startActivity(cxt, ExpCouponListActivity.class);
  }

  @BindView(R.id.tab_layout)
  public TabLayout mTabLayout;
  @BindView(R.id.pager)
  public ViewPager2 mViewPager;

  @Override
  public void onBindPresenter(ToolbarStyle style) {
    ToolbarStyler toolbar = (ToolbarStyler) style;
    toolbar.setTitleRes(R.string.finance_experience_coupon);
  }

  @Override
  public void initViews(View view) {
    // The page id and name set here are read back as eventCategory and eventName by every click
    // event on this screen.
    setEventInfo("251", "My_Experience_Fund_Page");
    new TabStyleListener(mTabLayout);

    final androidx.viewpager2.adapter.FragmentStateAdapter adapter = new androidx.viewpager2.adapter.FragmentStateAdapter(this) {
      @Override
      public Fragment createFragment(int position) {
        // The order is reversed compared with the index: position 0 gets status 2 and position 1
        // gets status 1. getItemCount limits the pages to these two.
        int status = (position == 0 ? 2 : 1);

        Fragment fragment = new ExpCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
      }

      @Override
      public int getItemCount() {
        return 2;
      }
    };
    mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        // Position 0 sends element 251001 ("using"); any other position sends 251002
        // ("available").
        if (position==0){
          ClickEventBuilder builder = new ClickEventBuilder();
          builder.withPageId(eventCategory);
          builder.withPageName(eventName);
          builder.withElementId("251001");
          builder.withElementName("using");
          builder.track2();
        }else {
          ClickEventBuilder builder = new ClickEventBuilder();
          builder.withPageId(eventCategory);
          builder.withPageName(eventName);
          builder.withElementId("251002");
          builder.withElementName("available");
          builder.track2();
        }
      }
    });
    // setAdapter must come before attach, because TabLayoutMediator.attach needs an adapter on the
    // pager.
    mViewPager.setAdapter(adapter);
    // Tab 0 shows finance_active and tab 1 shows finance_available, matching statuses 2 and 1.
    new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> tab.setText(position == 0 ? R.string.finance_active : R.string.finance_available)).attach();

  }

  @Override
  public int getLayoutId() {
    return R.layout.finance_activity_coupon_list;
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed() runs first, and the back_button event is sent afterwards.
    super.onBackPressed();
    ClickEventBuilder builder = new ClickEventBuilder();
    builder.withPageId(eventCategory);
    builder.withPageName(eventName);
    builder.withElementId("251005");
    builder.withElementName("back_button");
    builder.track2();
  }
}
