/*
 * Shows past experience coupons on two tabs, each page an ExpCouponHistoryFragment held by a
 * ViewPager2. initViews sets the analytics page info, builds a two-page adapter and registers a
 * page-change callback that sends a click event for the chosen tab. It then attaches the adapter
 * and links the tabs to the pages with a TabLayoutMediator. onBindPresenter sets the toolbar
 * title, and a back press also sends a click event.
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
import com.evdetec.finance.experience.fragment.ExpCouponHistoryFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui2.TabStyleListener;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.analytics.event.ClickEventBuilder;

public class ExpCouponHistoryActivity extends BaseAppActivity {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.pager)
    public ViewPager2 mViewPager;

    public static void start(Context cxt) {
        CommonUtils.startActivity(cxt, ExpCouponHistoryActivity.class);
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ToolbarStyler toolbar = (ToolbarStyler) style;
        toolbar.setTitleRes(R.string.finance_history);
    }

    @Override
    public void initViews(View view) {
        // Every click event below reads this page id and name back through eventCategory and
        // eventName.
        setEventInfo("254", "Experience_Fund_History_Page");
        new TabStyleListener(mTabLayout);

        final androidx.viewpager2.adapter.FragmentStateAdapter adapter = new androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Turns the page index into the fragment's "status" argument: position 0 gets 3
                // and position 1 gets 4. Since getItemCount returns 2, no other position occurs.
                int status = (position == 0 ? 3 : 4);

                Fragment fragment = new ExpCouponHistoryFragment();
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
        // Runs each time a page becomes selected. Position 0 sends element 254001; any other
        // position sends 254002.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    ClickEventBuilder builder = new ClickEventBuilder();
                    builder.withPageId(eventCategory);
                    builder.withPageName(eventName);
                    builder.withElementId("254001");
                    builder.withElementName("experience_end_button");
                    builder.track2();
                } else {
                    ClickEventBuilder builder = new ClickEventBuilder();
                    builder.withPageId(eventCategory);
                    builder.withPageName(eventName);
                    builder.withElementId("254002");
                    builder.withElementName("expired_button");
                    builder.track2();
                }
            }
        });
        // The adapter is set before the mediator is attached, because TabLayoutMediator.attach
        // needs the pager to already have an adapter.
        mViewPager.setAdapter(adapter);
        // Tab 0 is labelled finance_end and tab 1 finance_expired, which lines up with statuses 3
        // and 4 in createFragment.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> tab.setText(position == 0 ? R.string.finance_end : R.string.finance_expired)).attach();

    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_coupon_list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This event is built after super.onBackPressed() returns, so it is sent while the
        // activity is already handling the back press.
        ClickEventBuilder builder = new ClickEventBuilder();
        builder.withPageId(eventCategory);
        builder.withPageName(eventName);
        builder.withElementId("254003");
        builder.withElementName("back_button");
        builder.track2();
    }
}
