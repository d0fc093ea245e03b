/*
 * Shows a bottom dialog, 70% of the screen tall, where an address is picked level by level through
 * tabs: province, city, district and village, or only province and city when the just_city
 * argument is true. Selecting a tab looks up or creates that level's fragment. It passes the
 * fragment the parent id and current selection held in this dialog's province, city, district and
 * village fields. It then swaps the fragment in with a show/hide transaction, so pages already
 * opened keep their state. Each level's fragment gets a listener built with this dialog.
 */
package com.evdetec.finance.openaccount.dialog;

import app.common.CommonUtils;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.CityItem;
import com.evdetec.finance.openaccount.bean.DistrictItem;
import com.evdetec.finance.openaccount.bean.ProvinceItem;
import com.evdetec.finance.openaccount.bean.VillageItem;
import com.evdetec.finance.openaccount.fragment.CityFragment;
import com.evdetec.finance.openaccount.fragment.DistrictFragment;
import com.evdetec.finance.openaccount.fragment.ProvinceFragment;
import com.evdetec.finance.openaccount.fragment.VillageFragment;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui2.TabStyleListener;
import app.ui.dialog.BaseBottomDialog;
import openaccount.chosen.listener.CityListener;
import openaccount.chosen.listener.DistrictListener;
import openaccount.chosen.listener.ProvinceListener;
import openaccount.chosen.listener.VillageListener;

public class AddressChosenDialog extends BaseBottomDialog{

    /**
     * Tabs in display order. The length is 2 when justCity is true and 4 otherwise, so indexes 2
     * and 3 exist only in the full mode.
     */
    public TabLayout.Tab[] tabs;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    /**
     * Looked up by hand in onViewCreated, unlike the two bound views around it.
     */
    public ViewGroup tipLayout;
    @BindView(R.id.tv_tip)
    public TextView tipTxt;

    public OnAddressChosenListener listener;

    /**
     * Read from the arguments in onViewCreated; it decides whether two or four tabs are built. It
     * stays false when there are no arguments.
     */
    public boolean justCity;

    /**
     * Holds one fragment per tab, keyed by the tag built from "address_tab" and the tab position.
     * The same tag is used when the fragment is added to the child FragmentManager, so either
     * lookup can find it.
     */
    public ArrayMap<String, Fragment> fragmentMap = new ArrayMap<>();
    /**
     * The fragment shown now; it is hidden when another tab is selected, and never removed.
     */
    public Fragment currentFragment;

    /**
     * The current choice at each level. Whenever a tab opens, these are read to give that page its
     * parent id and preselected id, with 0 standing in when a level is still null.
     */
    public ProvinceItem province;
    public CityItem city;
    public DistrictItem district;
    public VillageItem village;

    public interface OnAddressChosenListener {
        void onAddressChosen(ProvinceItem province, CityItem city, DistrictItem district, VillageItem village);
    }

    /**
     * Packs the title and mode into the arguments. The tip is always stored as null here, so a
     * dialog built this way leaves the tip row as the layout defines it.
     */
    public static AddressChosenDialog newInstance(String title, boolean justCity) {
        AddressChosenDialog dialog = new AddressChosenDialog();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putBoolean("just_city", justCity);
        arguments.putString("tip", null);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_address_picker;
    }

    @Override
    public void onStart() {
        // Skipped when there is no dialog window yet. Otherwise the inherited height becomes 70%
        // of the display height, truncated: a 2000 px display gives 1400, and 1333 px gives 933.
        if(getDialog() != null && getDialog().getWindow() != null) {
            Point point = new Point();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getSize(point);
            height = (int) (point.y * 0.7);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the bottom padding is cleared; the other three sides keep their current values.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        Bundle arguments = getArguments();
        String tip = null;
        // Without arguments no title is set and justCity stays false, so all four tabs are built.
        if(arguments != null) {
            setTitle(arguments.getString("title"));
            justCity = arguments.getBoolean("just_city");
            tip = arguments.getString("tip");
        }

        tipLayout = view.findViewById(R.id.layout_tips);
        // The tip row is made visible only for a non-empty tip; null and "" both leave it alone.
        if(!TextUtils.isEmpty(tip)) {
            tipLayout.setVisibility(View.VISIBLE);
            tipTxt.setText(tip);
        }
        new TabStyleListener(tabLayout);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener(){
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is taken from the TabLayout, and it also picks the tag and the
                // switch case below.
                int position = tabLayout.getSelectedTabPosition();
                String tag = CommonUtils.buildTabKey("address_tab", position);
                FragmentManager manager = getChildFragmentManager();
                Fragment fragment = fragmentMap.get(tag);
                // On a miss in the map, the child FragmentManager is asked by tag. A fragment the
                // manager still holds under that tag is then reused instead of a second one being
                // added.
                if(fragment == null) {
                    fragment = manager.findFragmentByTag(tag);
                }
                switch (position) {
                    case 0:
                        // instanceof is also false for null, so a missing entry creates a
                        // ProvinceFragment with no preselection (selected_id 0) and a listener
                        // bound to this dialog.
                        if(!(fragment instanceof ProvinceFragment)) {
                            ProvinceFragment fragment_ = new ProvinceFragment();
                            fragment = fragment_;
                            Bundle arguments = new Bundle();
                            arguments.putLong("selected_id", 0);
                            fragment_.setArguments(arguments);
                            fragment_.listener = new ProvinceListener(AddressChosenDialog.this);
                        }
                        break;
                    case 1:
                        // A new CityFragment starts with the province and city known at this
                        // moment, each 0 when that level is unset.
                        if(!(fragment instanceof CityFragment)) {
                            long provinceId = province != null ? province.provinceId : 0;
                            long selectedId = city != null ? city.cityId : 0;
                            CityFragment fragment_ = new CityFragment();
                            fragment = fragment_;
                            Bundle arguments = new Bundle();
                            arguments.putLong("selected_id", selectedId);
                            arguments.putLong("province_id", provinceId);
                            fragment_.setArguments(arguments);
                            fragment_.listener = new CityListener(AddressChosenDialog.this);
                        }
                        //必须是先设置与province有关的条件，设置时会根据省份重新请求数据
                        CityFragment fragment_ = (CityFragment)fragment;
                        // The province id is synced before the selected city id. The list is
                        // reloaded when the fragment's province differs, or when the page is in a
                        // window with an empty list. For example, after picking province 11 the
                        // fragment's provinceId goes from 0 to 11. If the view is attached to a
                        // window and a view model exists, the adapter is emptied and cities for 11
                        // are requested. Otherwise only the id is stored.
                        if(province != null) {
                            long provinceId = province.provinceId;
                            // "In tab" means added, with a view that is attached to a window (it
                            // has a window token).
                            boolean currentInTab = fragment_.isAdded() && fragment_.getView() != null
                                    && fragment_.getView().getWindowToken() != null;
                            if((fragment_.provinceId != provinceId) ||
                                    (currentInTab && fragment_.adapter != null && fragment_.adapter.getItemCount() == 0)) {
                                fragment_.provinceId = provinceId;
                                if(currentInTab  && fragment_.viewModel != null) {
                                    fragment_.adapter.getData().clear();
                                    fragment_.adapter.notifyDataSetChanged();
                                    fragment_.viewModel.loadCities(provinceId);
                                }
                            }
                        }
                        // The highlight is changed only when the city id differs. The adapter is
                        // told only when the view is attached; otherwise the id is just kept in
                        // the fragment.
                        if(city != null) {
                            long cityId = city.cityId;
                            if(fragment_.selectedId != cityId) {
                                fragment_.selectedId = cityId;
                                if(fragment_.isAdded() && fragment_.getView() != null && fragment_.getView().getWindowToken() != null
                                        && fragment_.adapter != null) {
                                    fragment_.adapter.setSelectedId(cityId);
                                }
                            }
                        }
                        break;
                    case 2:
                        // The district page follows the same pattern as the city page: its list is
                        // keyed by the chosen city and its highlight by the chosen district.
                        if(!(fragment instanceof DistrictFragment)) {
                            long cityId = city != null ? city.cityId : 0;
                            long selectedId = district != null ? district.districtId : 0;
                            DistrictFragment districtFragment = new DistrictFragment();
                            fragment = districtFragment;
                            Bundle arguments = new Bundle();
                            arguments.putLong("selected_id", selectedId);
                            arguments.putLong("city_id", cityId);
                            districtFragment.setArguments(arguments);
                            districtFragment.callback = new DistrictListener(AddressChosenDialog.this);
                        }
                        DistrictFragment fragment_1 = (DistrictFragment)fragment;
                        if(city != null) {
                            long cityId = city.cityId;
                            boolean currentInTab = fragment_1.isAdded() && fragment_1.getView() != null
                                    && fragment_1.getView().getWindowToken() != null;
                            if((fragment_1.cityId != cityId) || (currentInTab && fragment_1.adapter != null && fragment_1.adapter.getItemCount() == 0)) {
                                fragment_1.cityId = cityId;
                                if(currentInTab && fragment_1.viewModel != null) {
                                    fragment_1.adapter.getData().clear();
                                    fragment_1.adapter.notifyDataSetChanged();
                                    fragment_1.viewModel.loadDistricts(cityId);
                                }
                            }
                        }
                        if(district != null) {
                            long districtId = district.districtId;
                            if(fragment_1.selectedId != districtId) {
                                fragment_1.selectedId = districtId;
                                if(fragment_1.isAdded() && fragment_1.getView() != null && fragment_1.getView().getWindowToken() != null
                                        && fragment_1.adapter != null) {
                                    fragment_1.adapter.setSelectedId(districtId);
                                }
                            }
                        }
                        break;
                    case 3:
                        // The village page follows the same pattern, keyed by the chosen district.
                        // Its parent id goes under the argument key "cdistrict_id".
                        if(!(fragment instanceof VillageFragment)) {
                            long districtId = district != null ? district.districtId : 0;
                            long selectedId = village != null ? village.villageId : 0;
                            VillageFragment villageFragment = new VillageFragment();
                            fragment = villageFragment;
                            Bundle arguments = new Bundle();
                            arguments.putLong("selected_id", selectedId);
                            arguments.putLong("cdistrict_id", districtId);
                            fragment.setArguments(arguments);
                            villageFragment.listener = new VillageListener(AddressChosenDialog.this);
                        }
                        VillageFragment fragment_2 = (VillageFragment)fragment;
                        if(district != null) {
                            long districtId = district.districtId;
                            boolean currentInTab = fragment_2.isAdded() && fragment_2.getView() != null
                                    && fragment_2.getView().getWindowToken() != null;
                            if((fragment_2.districtId != districtId) || (currentInTab && fragment_2.adapter != null && fragment_2.adapter.getItemCount() == 0)) {
                                fragment_2.districtId = districtId;
                                if(currentInTab && fragment_2.viewModel != null) {
                                    fragment_2.adapter.getData().clear();
                                    fragment_2.adapter.notifyDataSetChanged();
                                    fragment_2.viewModel.loadVillages(districtId);
                                }
                            }
                        }
                        if(village != null) {
                            long villageId = village.villageId;
                            if(fragment_2.selectedId != villageId) {
                                fragment_2.selectedId = villageId;
                                if(fragment_2.isAdded() && fragment_2.getView() != null && fragment_2.getView().getWindowToken() != null
                                        && fragment_2.adapter != null) {
                                    fragment_2.adapter.setSelectedId(villageId);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                // The fragment can only be null here for a position outside 0–3 when neither
                // lookup found anything.
                if(fragment != null) {
                    fragmentMap.put(tag, fragment);
                    // The fragment is added into layout_content with its tag the first time and
                    // only shown after that. The previous page is hidden, not removed, so its list
                    // and selection survive switching back.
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
                    // commitAllowingStateLoss does not throw if the dialog's state was already
                    // saved. The change may then be lost on recreation.
                    fragmentTransaction.commitAllowingStateLoss();
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        // The listener must be registered before the tabs are added. Adding the first tab as
        // selected is what fires onTabSelected and shows the province page.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Sized to match the number of tabs added below: 2 when justCity is true, else 4.
        tabs = new TabLayout.Tab[justCity ? 2 : 4];
        TabLayout.Tab tab = this.tabLayout.newTab().setText(R.string.finance_province);
        // The second argument selects this tab as it is added, so position 0 is shown first.
        this.tabLayout.addTab(tab, true);
        tabs[0] = tab;

        tab = this.tabLayout.newTab().setText(R.string.finance_city);
        this.tabLayout.addTab(tab);
        tabs[1] = tab;

        // The district and village tabs exist only in the full mode, and so do array slots 2 and
        // 3.
        if(!justCity) {
            tab = this.tabLayout.newTab().setText(R.string.finance_district);
            this.tabLayout.addTab(tab);
            tabs[2] = tab;

            tab = this.tabLayout.newTab().setText(R.string.finance_village);
            this.tabLayout.addTab(tab);
            tabs[3] = tab;
        }
    }

}
