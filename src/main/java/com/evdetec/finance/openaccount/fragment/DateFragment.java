/*
 * Fragment that lists eight selectable dates, counted from the server clock, and passes the tapped
 * date string to a DateListener.
 */
package com.evdetec.finance.openaccount.fragment;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import com.evdetec.finance.R;

import openaccount.chosen.adapter.StringChoiceAdapter;
import openaccount.chosen.adapter.StringChoiceColorAdapter;
import openaccount.chosen.listener.DateListener;
import app.ui.base.BaseStatusFragment;

import java.util.ArrayList;

public class DateFragment extends BaseStatusFragment {
  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
  public StringChoiceAdapter adapter;
  public OnDateChosenListener listener;

  @Override public int getLayoutId() {
    return R.layout.common_recycler_view;
  }

  @Override public void initViews(View view) {
    adapter = new StringChoiceColorAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    mRecyclerView.setAdapter(adapter);
    // A tap highlights the row and, if a listener is set, sends the row's text. The listener must
    // be a DateListener, or the cast throws.
    adapter.setOnItemClickListener((holder, view1, position) -> {
      adapter.setSelectedPosition(position);
      if (null != listener) {
        String item = (String) adapter.getItem(position);
        ((DateListener) listener).onDateChosen(item);
      }
    });
    ArrayList<String> dataList = new ArrayList<>(7);
    // The dates are counted from server time rather than the device clock. Example: i = 2 adds
    // 172,800,000 ms, which is two days. The loop ends at i = 9, giving eight entries, each
    // formatted with mode 1.
    long time = AppContext.getServerTime();
    // Offer the days from two to nine days ahead
    for (int i = 2; i < 10; i++) {
      dataList.add(AppUtils.formatDateByMode(i * 86400000L + time, 1));
    }
    adapter.setNewData(dataList);
  }

  public interface OnDateChosenListener {
    void onDateChosen(String date);
  }
}
