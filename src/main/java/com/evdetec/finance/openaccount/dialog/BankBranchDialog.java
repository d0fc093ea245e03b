/*
 * Shows a bottom dialog, 70% of the screen tall, with two tabs: a city list first, then the bank
 * branches of that city. Each tab's fragment is created on first selection and cached by a tag
 * built from "branch_tab" and the position. Switching tabs hides the old page and shows or adds
 * the new one. The branch page takes its list from cityBean when it is created, and choosing a
 * branch dismisses the dialog.
 */
package com.evdetec.finance.openaccount.dialog;

import app.common.CommonUtils;
import android.graphics.Point;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.BankBranchBean;
import com.evdetec.finance.openaccount.bean.BankCityBean;
import com.evdetec.finance.openaccount.fragment.BankBranchFragment;
import com.evdetec.finance.openaccount.fragment.BankCityFragment;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui2.TabStyleListener;
import app.ui.dialog.BaseBottomDialog;
import openaccount.chosen.listener.BankCityListener;

public class BankBranchDialog extends BaseBottomDialog {

    public TabLayout.Tab[] tabs;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    /**
     * Read only when the branch fragment is first created; its subbranchList becomes that page's
     * list.
     */
    public BankCityBean cityBean;

    /**
     * One fragment per tab, keyed by the same tag used when adding to the child FragmentManager.
     */
    public ArrayMap<String, Fragment> fragmentMap = new ArrayMap<>();
    public Fragment currentFragment;

    /**
     * Only closes the dialog; the chosen bean is not used here.
     */
    public void onBranchSelected(BankBranchBean bean) {
        dismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_bank_branch;
    }

    @Override
    public void onStart() {
        if(getDialog() != null && getDialog().getWindow() != null) {
            Point point = new Point();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getSize(point);
            // The inherited height becomes 70% of the display height, truncated: 2000 px gives
            // 1400.
            height = (int) (point.y * 0.7);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);

        setTitle(getString(R.string.finance_bank_branch));

        new TabStyleListener(tabLayout);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener(){
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tabLayout.getSelectedTabPosition();
                String tag = CommonUtils.buildTabKey("branch_tab", position);
                FragmentManager manager = getChildFragmentManager();
                Fragment fragment = fragmentMap.get(tag);
                if(fragment == null) {
                    fragment = manager.findFragmentByTag(tag);
                }
                // A fragment is built only when neither the map nor the manager has one. A branch
                // page made once is reused on later visits, and this code does not refresh its
                // list.
                if(fragment == null) {
                    if(position == 0) {
                        BankCityFragment fragment_ = new BankCityFragment();
                        fragment = fragment_;
                        fragment_.listener = new BankCityListener(BankBranchDialog.this);
                    } else {
                        BankBranchFragment fragment_ = new BankBranchFragment();
                        fragment = fragment_;
                        // The branch fragment reports a choice through this lambda, which routes
                        // it to onBranchSelected.
                        fragment_.listener = (BankBranchBean bean) -> {onBranchSelected(bean);};
                        // With no city chosen yet, the branch page is created without a list.
                        if(cityBean != null) {
                            fragment_.bankBranches = cityBean.subbranchList;
                            if(fragment_.isAdded() && fragment_.getView() != null && fragment_.getView().getWindowToken() != null
                                    && fragment_.adapter != null) {
                                fragment_.adapter.setNewData(fragment_.bankBranches);
                            }
                        }
                    }
                }
                fragmentMap.put(tag, fragment);
                // The fragment is added with its tag the first time and shown after that. The
                // previous page is hidden, not removed.
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                if(fragment.isAdded()) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.add(R.id.layout_content, fragment, tag);
                }
                if(currentFragment != null) {
                    fragmentTransaction.hide(currentFragment);
                }
                currentFragment = fragment;
                fragmentTransaction.commitAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        // Registered before the tabs are added, so selecting the first tab in addTab shows the
        // city page.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        tabs = new TabLayout.Tab[2];
        TabLayout.Tab tab = this.tabLayout.newTab().setText(R.string.finance_city);
        // Always two tabs: city at position 0, branch at position 1.
        this.tabLayout.addTab(tab, true);
        tabs[0] = tab;

        tab = this.tabLayout.newTab().setText(R.string.finance_bank_chosen_branch);
        this.tabLayout.addTab(tab);
        tabs[1] = tab;

    }

}
