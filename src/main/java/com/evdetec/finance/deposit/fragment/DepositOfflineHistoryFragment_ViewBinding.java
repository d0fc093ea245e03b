/*
 * Finds the refresh layout and the list by id, checking their types, and assigns them to the
 * fragment's fields. unbind() sets both fields and its own target to null. Calling unbind() a
 * second time throws IllegalStateException.
 */
package com.evdetec.finance.deposit.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

import butterknife.internal.Utils;

/**
 * Binds refresh layout and list by id; unbind() unbinds them.
 */
public class DepositOfflineHistoryFragment_ViewBinding implements Unbinder {

    public DepositOfflineHistoryFragment target;

    public DepositOfflineHistoryFragment_ViewBinding(DepositOfflineHistoryFragment target, View source) {
        this.target = target;

        target.mAppSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mAppSmartRefreshLayout'", AppSmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DepositOfflineHistoryFragment target = this.target;
        // The target is set to null right after this check, so a second unbind call fails fast
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
