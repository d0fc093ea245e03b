/*
 * Attaches RedEnvelopeWithdrawResultActivity's eleven view fields to views found by id under the
 * source view. Taps on tv_confirm go to confirm and taps on tv_back go to back, each through a
 * debouncing listener. unbind nulls every field, detaches both listeners and throws if called
 * again.
 */
package com.evdetec.promotion.redenvelope.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.common.view.CountdownTextView;
import com.evdetec.promotion.R;

public class RedEnvelopeWithdrawResultActivity_ViewBinding implements Unbinder {
    public RedEnvelopeWithdrawResultActivity target;

    /**
     * Both click views are kept only so unbind can detach their listeners.
     */
    public View tvConfirmView;
    public View tvBackView;

    public RedEnvelopeWithdrawResultActivity_ViewBinding(final RedEnvelopeWithdrawResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has the wrong type, so the layout
        // must contain all eleven ids.
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", CountdownTextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'mTvStatusDesc'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'mTvAmount'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_value, "field 'mTvAccount'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'mTvDate'", TextView.class);
        // tv_confirm is found once and used both as the mTvConfirm field and as the click target.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirm'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        // Repeated quick taps are dropped, so a double tap cannot start navigation twice or finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        // The local variable is reused for tv_back after the confirm view has been stored.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'back'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    }

    @Override
    public void unbind() {
        RedEnvelopeWithdrawResultActivity target = this.target;
        // The target is cleared first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPbLoading = null;
        target.mTvLoading = null;
        target.mIvIcon = null;
        target.mTvStatus = null;
        target.mTvStatusDesc = null;
        target.mTvAmount = null;
        target.mTvAccount = null;
        target.mTvDate = null;
        target.mTvConfirm = null;
        target.mTvBack = null;
        target.mTvHelp = null;

        // Detaching the listeners stops the views from calling confirm or back on the cleared
        // target.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
