/*
 * Binds the refresh layout and recycler view of a PromoCenterActivity from its inflated view on
 * construction, and clears both fields again on unbind.
 */
package com.evdetec.promotion.promocenter.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.personal.export.R;

public final class PromoCenterActivity_ViewBinding implements Unbinder {
    public PromoCenterActivity target;

    public PromoCenterActivity_ViewBinding(PromoCenterActivity target, View view) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout , "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view , "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PromoCenterActivity target = this.target;
        // A second unbind throws instead of clearing silently, because the first call sets target
        // to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
