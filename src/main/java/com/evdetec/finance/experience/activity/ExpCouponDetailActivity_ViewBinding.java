/*
 * Binds ExpCouponDetailActivity's view fields by id and wires three click targets that the
 * activity itself does not handle. The yesterday and return labels both open
 * ExpCouponRecordActivity. The more row records an analytics click and then opens
 * ExpCouponListActivity. Every lookup is required, so a missing id or wrong view type fails while
 * this binding is constructed. The three clickable views are kept here so unbind can detach their
 * listeners. unbind clears the activity's fields and works only once.
 */
package com.evdetec.finance.experience.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;

public class ExpCouponDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public ExpCouponDetailActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    public View yesterdayRecordView;
    public View returnRecordView;
    public View moreView;
    /**
     * The activity parameter is final because the anonymous click listeners below capture it.
     */
    public ExpCouponDetailActivity_ViewBinding(final ExpCouponDetailActivity expCouponDetailActivity, View mContentView) {
        this.target = expCouponDetailActivity;

        expCouponDetailActivity.mTvRate = Utils.findRequiredViewAsType(mContentView, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        expCouponDetailActivity.mTvBalance = Utils.findRequiredViewAsType(mContentView, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        expCouponDetailActivity.mTvReturn = Utils.findRequiredViewAsType(mContentView, R.id.tv_return_value, "field 'mTvReturn'", TextView.class);
        expCouponDetailActivity.mTvYesterday = Utils.findRequiredViewAsType(mContentView, R.id.tv_yesterday_value, "field 'mTvYesterday'", TextView.class);
        // mGroupCoupon and mCouponReturn are looked up without a type check, so any View with
        // these ids is accepted.
        expCouponDetailActivity.mGroupCoupon = Utils.findRequiredView(mContentView, R.id.group_coupon, "field 'mGroupCoupon'");
        expCouponDetailActivity.mTvActive = Utils.findRequiredViewAsType(mContentView, R.id.tv_active, "field 'mTvActive'", TextView.class);
        expCouponDetailActivity.mTvUse = Utils.findRequiredViewAsType(mContentView, R.id.tv_use, "field 'mTvUse'", TextView.class);
        expCouponDetailActivity.mIvHand = Utils.findRequiredViewAsType(mContentView, R.id.iv_hand, "field 'mIvHand'", ImageView.class);
        expCouponDetailActivity.mTvCouponTitle = Utils.findRequiredViewAsType(mContentView, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
        expCouponDetailActivity.mTvCouponAmount = Utils.findRequiredViewAsType(mContentView, R.id.tv_coupon_amount, "field 'mTvCouponAmount'", TextView.class);
        expCouponDetailActivity.mTvCouponTenor = Utils.findRequiredViewAsType(mContentView, R.id.tv_tenor, "field 'mTvCouponTenor'", TextView.class);
        expCouponDetailActivity.mTvCouponEnd = Utils.findRequiredViewAsType(mContentView, R.id.tv_end, "field 'mTvCouponEnd'", TextView.class);
        expCouponDetailActivity.mCouponReturn = Utils.findRequiredView(mContentView, R.id.ll_coupon_return, "field 'mCouponReturn'");
        expCouponDetailActivity.mTvCouponReturnValue = Utils.findRequiredViewAsType(mContentView, R.id.tv_coupon_return_value, "field 'mTvCouponReturnValue'", TextView.class);
        expCouponDetailActivity.mIvGlod1 = Utils.findRequiredViewAsType(mContentView, R.id.iv_right_gold_big, "field 'mIvGlod1'", ImageView.class);
        expCouponDetailActivity.mIvGlod2 = Utils.findRequiredViewAsType(mContentView, R.id.iv_right_gold_small, "field 'mIvGlod2'", ImageView.class);
        expCouponDetailActivity.mIvGlod3 = Utils.findRequiredViewAsType(mContentView, R.id.iv_left_gold, "field 'mIvGlod3'", ImageView.class);

        // tv_yesterday is the clickable label, separate from tv_yesterday_value; the quoted text
        // only names the target in the error for a missing view.
        View viewYesterday = Utils.findRequiredView(mContentView, R.id.tv_yesterday, "method 'clickRecord'");
        yesterdayRecordView = viewYesterday;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the current
        // click has been processed, so a fast double tap opens one record page.
        yesterdayRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ExpCouponRecordActivity.start(expCouponDetailActivity);
            }
        });

        // Leads to the same record page as the yesterday label.
        View viewReturn = Utils.findRequiredView(mContentView, R.id.tv_return, "method 'clickRecord'");
        returnRecordView = viewReturn;
        returnRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ExpCouponRecordActivity.start(expCouponDetailActivity);
            }
        });

        View viewMore = Utils.findRequiredView(mContentView, R.id.ll_more, "method 'clickMore'");
        moreView = viewMore;
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // eventCategory and eventName are read when the click happens, not when binding
                // runs, so they reflect the activity's values at that time.
                new ClickEventBuilder().withPageId(expCouponDetailActivity.eventCategory)
                        .withPageName(expCouponDetailActivity.eventName)
                        .withElementId("250002").withElementName("experience_fund_card_more_button").track2();
                ExpCouponListActivity.start(expCouponDetailActivity);
            }
        });
    }


    @Override
    public void unbind() {
        ExpCouponDetailActivity expCouponDetailActivity = this.target;
        if (expCouponDetailActivity == null) {
            // Reached on a second unbind, since the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // After this point the activity's view fields are null, so later code that touches
            // them would fail.
            expCouponDetailActivity.mTvRate = null;
            expCouponDetailActivity.mTvBalance = null;
            expCouponDetailActivity.mTvReturn = null;
            expCouponDetailActivity.mTvYesterday = null;
            expCouponDetailActivity.mGroupCoupon = null;
            expCouponDetailActivity.mTvActive = null;
            expCouponDetailActivity.mTvUse = null;
            expCouponDetailActivity.mIvHand = null;
            expCouponDetailActivity.mTvCouponTitle = null;
            expCouponDetailActivity.mTvCouponAmount = null;
            expCouponDetailActivity.mTvCouponTenor = null;
            expCouponDetailActivity.mTvCouponEnd = null;
            expCouponDetailActivity.mCouponReturn = null;
            expCouponDetailActivity.mTvCouponReturnValue = null;
            expCouponDetailActivity.mIvGlod1 = null;
            expCouponDetailActivity.mIvGlod2 = null;
            expCouponDetailActivity.mIvGlod3 = null;

            // Removing each listener before dropping the view means the view no longer holds the
            // listener, which captures the activity.
            yesterdayRecordView.setOnClickListener(null);
            yesterdayRecordView = null;
            returnRecordView.setOnClickListener(null);
            returnRecordView = null;
            moreView.setOnClickListener(null);
            moreView = null;
        }
    }
}
