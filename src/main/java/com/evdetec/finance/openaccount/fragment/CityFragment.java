/*
 * Fragment that lists the cities of one province and reports the chosen city to a CityListener.
 * initViews reads the preselected city id and the province id from the arguments and asks the view
 * model to load that province's cities. The loaded list is shown, and if the preselected id is not
 * in it, the first city is highlighted and set as the dialog's city. An empty result is reported
 * to the listener as null.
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
import com.evdetec.finance.openaccount.bean.CityItem;

import core.app.common.ui.decoration.SpacingItemDecoration;
import openaccount.chosen.listener.CityListener;
import openaccount.chosen.adapter.TextItemAdapter;
import app.viewmodel2.CityViewModel;
import app.ui.base.BaseStatusFragment;
import app.ui.toolbar.ToolbarConfig;

import java.util.List;

public class CityFragment extends BaseStatusFragment {
  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;

  public long provinceId;
  public TextItemAdapter<CityItem> adapter;
  public OnCitySelectedListener listener;
  public CityViewModel viewModel;
  public long selectedId;

  @Override public int getLayoutId() {
    return R.layout.common_recycler_view;
  }

  @Override @SuppressWarnings("unchecked")
  public void initViews(View view) {
    adapter = new TextItemAdapter<>();
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
    builder.setSpacing(getResources().getDimensionPixelSize(com.evdetec.common.R.dimen.common_normal_margin), 0);
    mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
    // A tap highlights the item by its id, records item.cityId in selectedId and passes the item
    // to the listener. The listener must be a CityListener, or the cast throws.
    adapter.setOnItemClickListener((parent, view1, position) -> {
      CityItem item = adapter.getItem(position);
      if (null != item) {
        adapter.setSelectedId(item.getId());
        selectedId = item.cityId;
        if (null != listener) {
          ((CityListener) listener).onCityChosen(item);
        }
      }
    });
    viewModel = new ViewModelProvider(this).get(CityViewModel.class);
    viewModel.cities.observe(this, this::onCitiesLoaded);
    viewModel.loading.observe(this, this::onLoadingChanged);
    Bundle arguments = getArguments();
    if (null != arguments) {
      selectedId = arguments.getLong("selected_id");
      adapter.setSelectedId(selectedId);
      provinceId = arguments.getLong("province_id");
    }
    // With no arguments, or with a province id of 0 or less, no load is started and the list stays
    // empty.
    if (provinceId > 0) {
      viewModel.loadCities(provinceId);
    }
  }

  public void onLoadingChanged(Boolean loading) {
    if (loading) {
      AppUtils.showLoadingDialog();
    } else {
      AppUtils.dismissLoadingDialog();
    }
  }

  public void onCitiesLoaded(List<CityItem> cityItems) {
    // A null or empty result leaves the adapter's existing rows in place and only tells the
    // listener that there is no city.
    if (null == cityItems || cityItems.isEmpty()) {
      if (null != listener) {
        ((CityListener) listener).onCityChosen(null);
      }
      return;
    }
    adapter.setNewData(cityItems);
    // Example: if selectedId is 0 because no id was passed and no row has that id, row 0 becomes
    // both the highlighted row and the dialog's city. The listener's onCityChosen is not called in
    // this case.
    if(adapter.indexOfId(selectedId) < 0) {
      if (cityItems.size() > 0) {
        CityItem item = cityItems.get(0);
        if (null != listener) {
          ((CityListener) listener).dialog.city = item;
        }
        adapter.setSelectedId(item.getId());
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Closes the loading dialog when the view is destroyed, so it is not left open if a load is
    // still running.
    AppUtils.dismissLoadingDialog();
  }

  @Override public void onConfigChanged(ToolbarConfig config) {
    config.toolbarEnabled = false;
    config.statusBarPadding = false;
  }

  public interface OnCitySelectedListener {
    void onCityChosen(CityItem city);
  }
}
