/*
 * Shows the districts of one city and lets the user pick one, reporting the pick through the
 * callback field cast to DistrictListener. initViews sets up the adapter and registers LiveData
 * observers on DistrictViewModel. It then reads selected_id and city_id from the arguments and
 * asks the view model to load that city's districts. Results come back through onDistrictsLoaded,
 * and the loading flag through onLoadingChanged, which shows or hides the shared loading dialog.
 */
package com.evdetec.finance.openaccount.fragment;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.openaccount.bean.DistrictItem;

import app.ui.toolbar.ToolbarConfig;
import app.ui.base.BaseStatusFragment;
import core.app.common.ui.decoration.SpacingItemDecoration;
import openaccount.chosen.adapter.TextItemAdapter;
import openaccount.chosen.listener.DistrictListener;
import app.viewmodel2.DistrictViewModel;

import java.util.List;

/**
 * 选择区县
 *
 */

public class DistrictFragment extends BaseStatusFragment {

    /**
     * Created in initViews with this fragment as owner, so it lives as long as the fragment.
     */
    public DistrictViewModel viewModel;
    public TextItemAdapter<DistrictItem> adapter;

    public interface Callback {
        void onDistrictChosen(DistrictItem districtItem);
    }

    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Bundle.getLong returns 0 for a missing key, so a fragment without arguments starts with
     * selectedId 0 and cityId 0, and no load is started.
     */
    public long selectedId;
    public long cityId;
    public DistrictFragment.Callback callback;

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view;
    }

    @Override
    public void initViews(View rootView) {
        adapter = new TextItemAdapter<>();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        builder.setSpacing(getResources().getDimensionPixelSize(com.evdetec.common.R.dimen.common_normal_margin), 0);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));

        // The adapter highlight is keyed by getId(), while selectedId stores districtId. A null
        // item at the tapped position is ignored.
        adapter.mOnItemClickListener = (parent, view, position) -> {
            DistrictItem item = adapter.getItem(position);
            if (item != null) {
                adapter.setSelectedId(item.getId());
                selectedId = item.districtId;
                if (callback != null) {
                    ((DistrictListener) callback).onDistrictChosen(item);
                }
            }
        };

        viewModel = new ViewModelProvider(this).get(DistrictViewModel.class);
        // Both observers use the fragment as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.districts.observe(this, this::onDistrictsLoaded);
        viewModel.loading.observe(this, this::onLoadingChanged);

        Bundle arguments = getArguments();
        if (arguments != null) {
            selectedId = arguments.getLong("selected_id");
            // The stored id is given to the adapter before any data arrives, so the matching row
            // is highlighted once setNewData fills the list.
            adapter.setSelectedId(selectedId);
            cityId = arguments.getLong("city_id");
        }

        // 有城市时加载区县列表
        if (cityId > 0) {
            viewModel.loadDistricts(cityId);
        }
    }
    public void onDistrictsLoaded(List list) {
        // A null or empty result reports null to the listener and leaves the adapter with its
        // previous rows.
        if (list == null || list.isEmpty()) {
            if (callback != null) {
                ((DistrictListener) callback).onDistrictChosen(null);
            }
        } else {
            adapter.setNewData(list);

            // 已选区县不在列表中时，默认选中第一个
            if (adapter.indexOfId(selectedId) < 0 && list.size() > 0) {
                // Example: selectedId 5 is not among the loaded ids, so indexOfId is negative. The
                // first row is highlighted and written to the listener's dialog.district, but
                // onDistrictChosen is not called and selectedId stays 5.
                DistrictItem item = (DistrictItem) list.get(0);
                if (callback != null) {
                    ((DistrictListener) callback).dialog.district = item;
                }
                adapter.setSelectedId(item.getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismisses the loading dialog so it does not stay up after the view is gone while a load
        // is still running.
        AppUtils.dismissLoadingDialog();
    }

    public void onLoadingChanged(Boolean state) {
        // true shows the app-wide loading dialog and false dismisses it.
        if (state) {
            AppUtils.showLoadingDialog();
        } else {
            AppUtils.dismissLoadingDialog();
        }
    }

    @Override
    public void onConfigChanged(ToolbarConfig config) {
        // Turns off the toolbar and the status-bar padding for this page.
        config.toolbarEnabled = false;
        config.statusBarPadding = false;
    }
}
