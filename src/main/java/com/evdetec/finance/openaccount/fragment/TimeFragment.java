/*
 * Shows reservation time periods fetched by a network request in a single-choice list and feeds
 * the picked time back into the dialog reached through a listener cast to TimeListener. initViews
 * sets up the list, creates a fragment-scoped TimePeriodViewModel, observes its data, shows the
 * loading dialog and enqueues the request. On a tap, the time is stored on the dialog; if a date
 * is already chosen, both are reported and the dialog is dismissed, otherwise the first tab is
 * selected so the user can pick a date.
 */
package com.evdetec.finance.openaccount.fragment;

import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.TimePeriodBean;
import com.evdetec.finance.openaccount.dialog.TimePeriodChosenDialog;

import app.ui.base.BaseStatusFragment;
import openaccount.chosen.adapter.StringChoiceAdapter;
import openaccount.chosen.adapter.StringChoiceColorAdapter;
import openaccount.chosen.listener.TimeListener;
import app.api.TimeApi;
import app.viewmodel2.TimePeriodCallback;
import app.viewmodel2.TimePeriodViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.http.HttpClient;

public class TimeFragment extends BaseStatusFragment {

    /**
     * Declares no methods; onItemClicked casts the listener to TimeListener, so the assigned
     * object must be of that type.
     */
    public interface TimeSelectionListener {}



    public StringChoiceAdapter adapter;
    public TimePeriodViewModel viewModel;
    public TimeSelectionListener listener;


    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.common_recycler_view;
    }


    @Override
    public void initViews(View view) {
        adapter = new StringChoiceColorAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        // Single-choice handling happens in onItemClicked rather than in the adapter.
        adapter.setOnItemClickListener(this::onItemClicked);

        viewModel = new ViewModelProvider(this).get(TimePeriodViewModel.class);
        // Observing starts before the request is enqueued below.
        viewModel.getLiveData().observe(this, this::showPeriods);

        // load the time periods
        AppUtils.showLoadingDialog();
        TimeApi repository = viewModel.repository;
        TimePeriodCallback callback = new TimePeriodCallback(viewModel);
        // The URL is taken from the repository's reservationTimeUrl field.
        repository.addRequest(HttpClient.request(repository.reservationTimeUrl).enqueue(callback));
    }


    public final void showPeriods(TimePeriodBean info) {
        // Replaces the whole list with the new periods.
        adapter.setNewData(info.list);
    }

    public void onItemClicked(BaseQuickAdapter holder, View v, int pos) {
        // The row is highlighted even when no listener is set.
        adapter.setSelectedPosition(pos);

        if(listener!=null){
            // The adapter's items are cast to String, so each period entry must be a string.
            String time = (String) adapter.getItem(pos);
            TimeListener timeListener = (TimeListener) listener;
            TimePeriodChosenDialog dialog = timeListener.dialog;
            dialog.selectedTime = time;
            String date = dialog.selectedDate;
            // Only when both date and time are known is the pair reported and the dialog closed.
            if (date != null) {
                dialog.listener.onPeriodChosen(date, time);
                // timeListener.dialog is the same dialog held in the local variable.
                timeListener.dialog.dismiss();
            } else {
                // no date chosen yet, go back to the first tab
                dialog.tabLayout.selectTab(dialog.tabs[0], true);
            }
        }
    }
}
