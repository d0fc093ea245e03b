/*
 * Lists provinces fetched by a network request and lets the user pick one, reporting the choice to
 * a listener cast to ProvinceListener. initViews sets up the list and click handling, creates a
 * fragment-scoped ProvinceViewModel, observes its provinces and loading values, marks loading,
 * enqueues the province request, then applies any "selected_id" argument. The loading value drives
 * a global loading dialog, which onDestroyView also dismisses. When the result is null or empty,
 * the listener receives null; otherwise, if no id was preselected, the first province becomes
 * selected and is stored on the listener's dialog.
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
import com.evdetec.finance.openaccount.bean.ProvinceItem;

import app.ui.toolbar.ToolbarConfig;
import app.ui.base.BaseStatusFragment;
import core.app.common.ui.decoration.SpacingItemDecoration;
import openaccount.chosen.adapter.TextItemAdapter;
import openaccount.chosen.listener.ProvinceListener;
import app.api.AddressApi;
import app.viewmodel2.ProvinceCallback;
import app.viewmodel2.ProvinceViewModel;
import app.http.HttpClient;

import java.util.List;

public class ProvinceFragment extends BaseStatusFragment {

    /**
     * Every use of the listener field casts it to ProvinceListener, so an object assigned there
     * must be of that type and not just implement this interface.
     */
    public interface ProvinceSelectionListener {
        void onProvinceChosen(ProvinceItem provinceItem);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // data
    ////////////////////////////////////////////////////////////////////////////////


    public TextItemAdapter<ProvinceItem> adapter;
    public ProvinceViewModel viewModel;

    public ProvinceSelectionListener listener;
    /**
     * Stays 0 when no argument supplies an id, which showProvinces treats as nothing chosen.
     */
    public long selectedId;

    ////////////////////////////////////////////////////////////////////////////////
    // view
    ////////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;


    ////////////////////////////////////////////////////////////////////////////////
    // life
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view;
    }

    @Override
    public void initViews(View view) {
        adapter = new TextItemAdapter<>();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        // Gives horizontal spacing equal to the common normal margin and no vertical spacing.
        builder.setSpacing(getResources().getDimensionPixelSize(com.evdetec.common.R.dimen.common_normal_margin), 0);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
        // A tap updates the adapter's highlight and notifies the listener, but does not update
        // selectedId.
        adapter.setOnItemClickListener((holder, clickView, position) -> {
            ProvinceItem item = adapter.getItem(position);
            if (item != null) {
                adapter.setSelectedId(item.getId());
                if (listener != null) ((ProvinceListener) listener).onProvinceChosen(item);
            }
        });

        // Scoped to this fragment, so each fragment instance gets its own view model and list.
        viewModel = new ViewModelProvider(this).get(ProvinceViewModel.class);
        viewModel.provinces.observe(this, this::showProvinces);
        viewModel.loading.observe(this, this::onLoadingChanged);

        // load the province list
        viewModel.loading.setValue(Boolean.TRUE);
        // The view model's repository is cast to AddressApi, so the view model must hold that
        // type.
        AddressApi repository = (AddressApi) viewModel.repository;
        ProvinceCallback callback = new ProvinceCallback(viewModel);
        // Both observers are registered before the request is enqueued, and the request is
        // registered with the repository through addRequest.
        repository.addRequest(HttpClient.request("app/private/address/query/province").enqueue(callback));

        Bundle args = getArguments();
        if (args != null) {
            // getLong returns 0 when the key is absent, which again means nothing chosen.
            selectedId = args.getLong("selected_id");
            adapter.setSelectedId(selectedId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps a loading dialog from outliving this view if loading never reported false.
        AppUtils.dismissLoadingDialog();
    }

    ////////////////////////////////////////////////////////////////////////////////
    // handlers
    ////////////////////////////////////////////////////////////////////////////////

    public void showProvinces(List<ProvinceItem> provinces) {
        // An empty or failed result is passed on as a null choice.
        if (provinces == null || provinces.isEmpty()) {
            if (listener != null) ((ProvinceListener) listener).onProvinceChosen(null);
        } else {
            adapter.setNewData(provinces);

            // Only a non-positive selectedId triggers the default; for example, with selectedId 0
            // and provinces [A, B], A is stored on the dialog, selectedId becomes A's provinceId
            // and A is highlighted.
            if (selectedId <= 0 && provinces.size() > 0) {
                ProvinceItem first = provinces.get(0);
                // The default is written straight onto the listener's dialog, and onProvinceChosen
                // is not called for it.
                if (listener != null) ((ProvinceListener) listener).dialog.province = first;
                selectedId = first.provinceId;
                // 设置选中
                adapter.setSelectedId(first.getId());
            }
        }
    }

    /**
     * Shows the global loading dialog for true and dismisses it for false.
     */
    public void onLoadingChanged(Boolean loading) {
        if (loading) {
            AppUtils.showLoadingDialog();
        } else {
            AppUtils.dismissLoadingDialog();
        }
    }

    @Override
    public void onConfigChanged(ToolbarConfig config) {
        // Turns off both the toolbar and the status-bar padding for this page.
        config.toolbarEnabled = false;
        config.statusBarPadding = false;
    }
}
