/*
 * Connects the activity's eight view fields to views found by id in a given root and clears them
 * on unbind. Each lookup also checks the view's type; a missing id or a wrong type makes the
 * constructor throw, and the message names the field.
 */
package com.evdetec.finance.history.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.widget.status.AppEmptyView;
import com.evdetec.finance.R;

public class HistoryCenterActivity_ViewBinding implements Unbinder {

    public HistoryCenterActivity target;

    public HistoryCenterActivity_ViewBinding(HistoryCenterActivity target, View source) {
        this.target = target;
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", AppCompatTextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", AppCompatTextView.class);
        target.txtAmountIn = Utils.findRequiredViewAsType(source, R.id.txt_amount_in, "field 'txtAmountIn'", AppCompatTextView.class);
        target.txtAmountOut = Utils.findRequiredViewAsType(source, R.id.txt_amount_out, "field 'txtAmountOut'", AppCompatTextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", AppSmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyView'", AppEmptyView.class);

        target.tipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipView'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryCenterActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above. Nulling the
        // fields drops the activity's references to the views.
        this.target = null;

        target.txtAccount = null;
        target.txtTime = null;
        target.txtAmountIn = null;
        target.txtAmountOut = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.tipView = null;
    }
}
