/*
 * Looks up the fragment's recycler view and refresh layout in its root view and assigns them to
 * its fields. unbind sets both fields back to null and can run only once.
 */
package com.evdetec.finance.transfer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class VATopUpFragment_ViewBinding implements Unbinder {
    public VATopUpFragment target;

    public VATopUpFragment_ViewBinding(VATopUpFragment vATopUpFragment, View view) {
        this.target = vATopUpFragment;
        // Both lookups are required, so a layout missing either id fails here rather than at first
        // use.
        vATopUpFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        vATopUpFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VATopUpFragment vATopUpFragment = this.target;
        // A null target shows the bindings were cleared before, so a second unbind throws.
        if (vATopUpFragment != null) {
            this.target = null;
            vATopUpFragment.mRecyclerView = null;
            vATopUpFragment.mRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
