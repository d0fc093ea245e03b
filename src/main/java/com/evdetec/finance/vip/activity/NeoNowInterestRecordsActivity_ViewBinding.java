/*
 * Finds the recycler view and refresh layout in the inflated layout and assigns them to the
 * interest-records activity. unbind nulls both fields once and throws IllegalStateException if it
 * is called again.
 */
package com.evdetec.finance.vip.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

public class NeoNowInterestRecordsActivity_ViewBinding implements Unbinder {

    public NeoNowInterestRecordsActivity target;

    public NeoNowInterestRecordsActivity_ViewBinding(NeoNowInterestRecordsActivity target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or if the view found is not the expected type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NeoNowInterestRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
