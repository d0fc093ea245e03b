/*
 * Attaches CommonProblemActivity's two views by layout id and clears them again. The constructor
 * looks up refresh_layout and list in the source view and stores them on the target. unbind nulls
 * those fields and the target, and it can run only once.
 */
package com.evdetec.finance.opendeposit.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.finance.R;

import butterknife.internal.Utils;

public class CommonProblemActivity_ViewBinding implements Unbinder {
    public CommonProblemActivity target;

    public CommonProblemActivity_ViewBinding(CommonProblemActivity target,
                                             View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The quoted field name is used in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonProblemActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
