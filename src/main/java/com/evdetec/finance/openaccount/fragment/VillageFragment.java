/*
 * Lists the villages of one district and reports the picked village to a listener cast to
 * VillageListener. initViews sets up the list and click handling, creates a fragment-scoped
 * VillageViewModel, observes its villages and loading values, reads "selected_id" and
 * "cdistrict_id" from the arguments, and asks the view model to load villages only for a positive
 * district id. A null or empty result reports null to the listener. When the previously selected
 * id is not in the new list, the first village becomes selected and is stored on the listener's
 * dialog. The loading value drives a global loading dialog, which onDestroyView also dismisses.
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
import com.evdetec.finance.openaccount.bean.VillageItem;

import app.ui.toolbar.ToolbarConfig;
import app.ui.base.BaseStatusFragment;
import core.app.common.ui.decoration.SpacingItemDecoration;
import openaccount.chosen.adapter.TextItemAdapter;
import openaccount.chosen.listener.VillageListener;
import app.viewmodel2.VillageViewModel;

import java.util.List;

public class VillageFragment extends BaseStatusFragment {

    /**
     * Every use of the listener field casts it to VillageListener, so an assigned object must be
     * of that type.
     */
    public interface VillageSelectionListener {
        void onVillageChosen(VillageItem villageItem);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // data
    ////////////////////////////////////////////////////////////////////////////////


    public TextItemAdapter<VillageItem> adapter;
    public VillageViewModel viewModel;

    public VillageFragment.VillageSelectionListener listener;
    /**
     * Stays 0 without the argument, and then no load is started.
     */
    public long districtId;
    /**
     * Set from the argument and updated on each tap with the tapped item's villageId.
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
        builder.setSpacing(getResources().getDimensionPixelSize(com.evdetec.common.R.dimen.common_normal_margin), 0);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
        // A tap updates the highlight, stores the village id and notifies the listener.
        adapter.setOnItemClickListener((holder, clickView, position) -> {
            VillageItem item = adapter.getItem(position);
            if (item != null) {
                adapter.setSelectedId(item.getId());
                selectedId = item.villageId;
                if (listener != null) ((VillageListener) listener).onVillageChosen(item);
            }
        });

        // Scoped to this fragment, so each instance loads its own list.
        viewModel = new ViewModelProvider(this).get(VillageViewModel.class);
        viewModel.villages.observe(this, this::showVillages);
        viewModel.loading.observe(this, this::onLoadingChanged);

        Bundle args = getArguments();
        if (args != null) {
            // getLong returns 0 for a missing key, so absent arguments leave nothing selected.
            selectedId = args.getLong("selected_id");
            adapter.setSelectedId(selectedId);
            // The district id is read from the "cdistrict_id" key.
            districtId = args.getLong("cdistrict_id");
        }

        // Without a positive district id nothing is requested, so the list stays empty and the
        // listener is not called.
        if (districtId > 0) {
            viewModel.loadVillages(districtId);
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

    public void showVillages(List<VillageItem> villages) {
        // A null or empty result is passed on as a null choice.
        if (villages == null || villages.isEmpty()) {
            if (listener != null) ((VillageListener) listener).onVillageChosen(null);
        } else {
            adapter.setNewData(villages);

            // For example, with selectedId 7 and villages whose ids are 3 and 5, 7 is not found,
            // so the village with id 3 becomes the default; selectedId itself is not changed here.
            if (adapter.indexOfId(selectedId) < 0) {
                VillageItem first = villages.get(0);
                // The default is written straight onto the listener's dialog, and onVillageChosen
                // is not called for it.
                if (listener != null) ((VillageListener) listener).dialog.village = first;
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
