/*
 * Binds the three views of the beneficiary list screen into TransferBeneficialListActivity by id
 * and clears them again on unbind. Each lookup throws if its id is absent from the root, and a
 * second unbind throws.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TransferBeneficialListActivity_ViewBinding implements Unbinder {
    public TransferBeneficialListActivity target;

    public TransferBeneficialListActivity_ViewBinding(TransferBeneficialListActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'",
                AppSmartRefreshLayout.class);
        target.mRvBeneficial = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvBeneficial'", SwipeRecyclerView.class);
        // Kept as a plain View because the activity only hands it back from getEmptyView.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        TransferBeneficialListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvBeneficial = null;
        target.emptyView = null;
    }
}
