/*
 * Attaches RedEnvelopeRecordActivity's six view fields to views found by id under the source view.
 * Taps on iv_jump go to goInviteFriends through a debouncing listener. unbind undoes all of this
 * once and fails on a second call.
 */
package com.evdetec.promotion.redenvelope.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.promotion.R;

public class RedEnvelopeRecordActivity_ViewBinding implements Unbinder {
    public RedEnvelopeRecordActivity target;

    /**
     * The view is kept only so unbind can remove its click listener.
     */
    public View ivJumpView;

    public RedEnvelopeRecordActivity_ViewBinding(final RedEnvelopeRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all six ids.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mRoot'", ViewGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", ViewGroup.class);
        // iv_jump is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_jump, "field 'mIvEmpty' and method 'goInviteFriends'");
        target.mIvEmpty = Utils.castView(view, R.id.iv_jump, "field 'mIvEmpty'", ImageView.class);
        ivJumpView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap calls goInviteFriends only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goInviteFriends();
            }
        });
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        RedEnvelopeRecordActivity target = this.target;
        // The target is cleared before the fields, so any second call fails here instead of
        // clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mIvEmpty = null;
        target.mTvEmptyView = null;

        // Removing the listener stops the view from keeping a reference to the cleared target.
        ivJumpView.setOnClickListener(null);
        ivJumpView = null;
    }
}
