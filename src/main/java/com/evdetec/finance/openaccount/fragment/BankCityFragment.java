/*
 * Fragment that loads the list of bank cities from the server and lets the user pick one for a
 * BankBranchDialog. initViews sets up the list, creates the view model, observes its loading flag
 * and city list, raises the loading flag and queues the city-list request with a callback that
 * holds the view model. When cities arrive, the first one becomes the dialog's default city.
 * Tapping a city stores it on the dialog and moves the dialog to its second tab.
 */
package com.evdetec.finance.openaccount.fragment;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.BankCityBean;
import com.evdetec.finance.openaccount.dialog.BankBranchDialog;

import core.app.common.ui.decoration.SpacingItemDecoration;
import openaccount.chosen.adapter.BankCityAdapter;
import openaccount.chosen.listener.BankCityListener;
import app.viewmodel2.BankCityViewModel;
import app.viewmodel2.BankCityCallback;
import app.api.BankApi;
import app.http.HttpClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.base.BaseStatusFragment;
import app.ui.toolbar.ToolbarConfig;

import java.util.List;

public class BankCityFragment extends BaseStatusFragment {
  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
  public BankCityAdapter adapter;
  public OnBankCityChosenListener listener;
  public BankCityViewModel viewModel;

  @Override public int getLayoutId() {
    return R.layout.common_recycler_view;
  }

  @Override
  public void initViews(View view) {
    adapter = new BankCityAdapter();
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
    builder.setSpacing(getResources().getDimensionPixelSize(com.evdetec.common.R.dimen.common_normal_margin), 0);
    mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
    adapter.setOnItemClickListener(this::onCityItemClick);
    viewModel = new ViewModelProvider(this).get(BankCityViewModel.class);
    // The observers are attached before the loading flag is set and the request is queued, so both
    // the flag and the loaded list reach this fragment.
    viewModel.loading.observe(this, this::onLoadingChanged);
    viewModel.bankCities.observe(this, this::onCitiesLoaded);
    BankCityViewModel model = viewModel;
    model.loading.setValue(Boolean.TRUE);
    BaseModel repository = (BankApi) model.repository;
    BankCityCallback callback = new BankCityCallback(model);
    // The request is queued asynchronously and registered with the repository. Its callback
    // receives the view model rather than this fragment.
    repository.addRequest(HttpClient.request("app/private/bank/subbranch/city/list").enqueue(callback));
  }

  public void onLoadingChanged(Boolean loading) {
    if (loading) {
      AppUtils.showLoadingDialog();
    } else {
      AppUtils.dismissLoadingDialog();
    }
  }

  @Override public void onConfigChanged(ToolbarConfig config) {
    config.toolbarEnabled = false;
    config.statusBarPadding = false;
  }

  public void onCityItemClick(BaseQuickAdapter parent, View view, int position) {
    BankCityBean cityBean = (BankCityBean) adapter.getItem(position);
    if (null != cityBean) {
      BankCityAdapter adapter = this.adapter;
      if (position >= 0) {
        int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (previousPosition >= 0) {
          adapter.notifyItemChanged(previousPosition);
        }
        adapter.notifyItemChanged(position);
      }
      if (null != listener) {
        // The listener must be a BankCityListener, or this cast throws. The listener's dialog
        // receives the chosen city and is switched to tabs[1].
        BankBranchDialog dialog = ((BankCityListener) listener).dialog;
        dialog.cityBean = cityBean;
        dialog.tabLayout.selectTab(dialog.tabs[1], true);
      }
    }
  }

  public void onCitiesLoaded(List<BankCityBean> cityBeans) {
    adapter.setNewData(cityBeans);
    // Setting the first entry as the dialog's city means a city is set even before any tap. A null
    // or empty list leaves the dialog's city unchanged, although the adapter still receives that
    // list.
    if (null != listener && null != cityBeans && !cityBeans.isEmpty()) {
      ((BankCityListener) listener).dialog.cityBean = cityBeans.get(0);
    }
  }

  public interface OnBankCityChosenListener {}
}
