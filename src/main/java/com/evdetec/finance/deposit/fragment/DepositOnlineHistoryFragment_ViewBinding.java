/*
 * Connects DepositOnlineHistoryFragment's two view fields to views found by id in the given
 * content view and clears them again on unbind. findRequiredViewAsType fails when an id is missing
 * or the view has another type, so the layout must hold both refresh_layout and list. unbind works
 * once; a second call throws because target is already null.
 */
package com.evdetec.finance.deposit.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

public class DepositOnlineHistoryFragment_ViewBinding implements Unbinder {
    public DepositOnlineHistoryFragment target;

    public DepositOnlineHistoryFragment_ViewBinding(DepositOnlineHistoryFragment depositOnlineHistoryLayout, View mContentView) {
        this.target = depositOnlineHistoryLayout;

        depositOnlineHistoryLayout.mAppSmartRefreshLayout = Utils.findRequiredViewAsType(mContentView, R.id.refresh_layout, "field 'mAppSmartRefreshLayout'", AppSmartRefreshLayout.class);
        depositOnlineHistoryLayout.mRecyclerView = Utils.findRequiredViewAsType(mContentView, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DepositOnlineHistoryFragment depositOnlineHistoryLayout = this.target;
        if (depositOnlineHistoryLayout == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping target first is what makes a repeated unbind hit the exception above.
            this.target = null;

            depositOnlineHistoryLayout.mAppSmartRefreshLayout = null;
            depositOnlineHistoryLayout.mRecyclerView = null;
        }
    }
}
