/*
 * Finds the fragment's required views by id and assigns them to its public fields, checking each
 * view's type against the field. unbind() sets those fields and its own target to null. Calling
 * unbind() a second time throws IllegalStateException.
 */
package com.evdetec.finance.deposit.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melsaria.common.widget.StatusToolbar;
import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

import butterknife.internal.Utils;

/**
 * Binds the fragment's views by id; unbind() unbinds them.
 */
public class DepositFragment_ViewBinding implements Unbinder {

    public DepositFragment target;

    public DepositFragment_ViewBinding(DepositFragment target, View source) {
        this.target = target;

        target.mStatusToolbar = Utils.findRequiredViewAsType(source, R.id.finance_deposit_title_id, "field 'mStatusToolbar'", StatusToolbar.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.finance_header, "field 'mHeader'", ViewGroup.class);
        // mTopLayout is declared as a plain View, so it is looked up without a type check.
        target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_portfolio_balance, "field 'mTvBalance'", TextView.class);
        target.mTvEstInterest = Utils.findRequiredViewAsType(source, R.id.tv_return_yesterday, "field 'mTvEstInterest'", TextView.class);
        target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
        target.mAppSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.finance_refresh_layout, "field 'mAppSmartRefreshLayout'", AppSmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DepositFragment target = this.target;
        // The target becomes null after the first unbind, so this check turns a repeated unbind
        // into an immediate error rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusToolbar = null;
        target.mHeader = null;
        target.mTopLayout = null;
        target.mTvBalance = null;
        target.mTvEstInterest = null;
        target.mIvEyes = null;
        target.mAppSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
