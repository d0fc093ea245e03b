package com.evdetec.finance.transfer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.widget.SideBar;
import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;

import e.c.b_2;
import e.c.c_2;

/**
 * Binds three views by id and wires the search button. a() undoes this and may run only once.
 */
public class BankChosenActivity_ViewBinding implements Unbinder {
  public BankChosenActivity target;

  public View searchButton;

  public BankChosenActivity_ViewBinding(BankChosenActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = c_2.c(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    target.mRecyclerView = c_2.c(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = c_2.c(source, R.id.slide_bar, "field 'mSideBar'", SideBar.class);
    View view;
    view = c_2.b(source, R.id.search, "method 'search'");
    searchButton = view;
    // Logs the tap as element 3001001, then opens search with the current bankList and request
    // code 100. A bank picked there comes back through onActivityResult.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        new ClickEventBuilder()
                .withPageId(target.eventCategory)
                .withPageName(target.eventName)
                .withElementId("3001001")
                .withElementName("search_input")
                .track2();

        BankChosenSearchActivity.start(target, target.bankList, 100);
      }
    });
  }

  @Override
  public void a() {
    BankChosenActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSideBar = null;

    // Clearing the listener stops the button holding on to the activity through this binding.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
