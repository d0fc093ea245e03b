/*
 * The search click logs an event and opens BankChosenSearchActivity with the target's bankList
 * under request code 100. The result of that page arrives in BankChosenActivity.onActivityResult.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.widget.SideBar;
import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds three views by id and wires the search button. unbind() undoes this and may run only once.
 */
public class BankChosenActivity_ViewBinding implements Unbinder {
  public BankChosenActivity target;

  public View searchButton;

  public BankChosenActivity_ViewBinding(BankChosenActivity target, View source) {
    this.target = target;

    // If the view is missing or of the wrong type, findRequiredViewAsType throws, and the quoted
    // description names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'mSideBar'", SideBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    searchButton = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so the search page
    // is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        new ClickEventBuilder()
                .withPageId(target.eventCategory)
                .withPageName(target.eventName)
                .withElementId("3001001")
                .withElementName("search_input")
                .track2();

        // bankList is read at click time, so it holds whatever the loads have collected so far.
        BankChosenSearchActivity.start(target, target.bankList, 100);
      }
    });
  }

  @Override
  public void unbind() {
    BankChosenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSideBar = null;

    // The listener is removed before the reference is dropped, so the view no longer holds this
    // binding's anonymous listener.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
