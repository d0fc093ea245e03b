/*
 * Binds a NeoNowActivity's layout views to the activity's fields and wires their click handlers,
 * then undoes both in unbind. The constructor looks up each required view in source by resource id
 * and assigns typed references onto target. For each clickable view, it keeps the raw View in a
 * field of this binding so unbind can later clear that view's listener. Clicks pass through
 * ButterKnife's DebouncingOnClickListener, which drops repeat taps, and then call onImageClick,
 * gotoInterestRecords, gotoExperience or gotoExperienceDetail on the target. unbind works once:
 * target is nulled on the first call, so a second call throws IllegalStateException.
 */
package com.evdetec.finance.vip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class NeoNowActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public NeoNowActivity target;
    /**
     * These View fields exist only so unbind can remove the click listeners. Several of these
     * views, such as tv_cumulative and tv_total, have no field on the target to reach them
     * through.
     */
    public View bannerView;
    public View cumulativeView;
    public View cumulativeValueView;
    public View totalIncomeView;
    public View totalValueView;
    public View couponBackgroundView;
    public View experienceBalanceView;
    public View couponReturnView;
    public View couponDetailView;
    public View experienceView;
    public View returnYesterdayView;

    /**
     * Each lookup throws if source has no view with that id or if the view has the wrong type. The
     * quoted string names the field or method, for that error message.
     */
    public NeoNowActivity_ViewBinding(final NeoNowActivity target, View source) {
        this.target = target;

        target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
        target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'mIvEyes'", ImageView.class);
        target.mTvRateTips = Utils.findRequiredViewAsType(source, R.id.tv_rate_tips, "field 'mTvRateTips'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'mTvYesterdayIncome'", TextView.class);
        // A view that has both a field and a click method is found once as a plain View. It is
        // then cast for the field, kept for unbind and given its listener.
        View view = Utils.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner' and method 'onImageClick'");
        target.mIvBanner = Utils.castView(view, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        bannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick();
            }
        });
        target.mViewHasAsset = Utils.findRequiredView(source, R.id.group_has_asset, "field 'mViewHasAsset'");
        target.mViewNoAsset = Utils.findRequiredView(source, R.id.group_no_asset, "field 'mViewNoAsset'");
        target.mTvNoAsset = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvNoAsset'", TextView.class);
        target.mTvTransferIn = Utils.findRequiredViewAsType(source, R.id.tv_transfer_in, "field 'mTvTransferIn'", TextView.class);
        target.mTvTransferOut = Utils.findRequiredViewAsType(source, R.id.tv_transfer_out, "field 'mTvTransferOut'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cumulative, "field 'mTvCumulative' and method 'gotoInterestRecords'");
        // The result of this cast is discarded because the target gets no field for tv_cumulative.
        // The cast only checks that the view is a TextView, and the view is still kept in
        // cumulativeView for its listener.
        Utils.castView(view, R.id.tv_cumulative, "field 'mTvCumulative'", TextView.class);
        cumulativeView = view;
        // Four views (tv_cumulative, tv_cumulative_value, tv_total, tv_total_value) all call
        // gotoInterestRecords, so tapping either a label or its value opens the same screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoInterestRecords();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cumulative_value, "field 'mTvCumulativeValue' and method 'gotoInterestRecords'");
        target.mTvCumulativeValue = Utils.castView(view, R.id.tv_cumulative_value, "field 'mTvCumulativeValue'", TextView.class);
        cumulativeValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoInterestRecords();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total, "field 'mTvIncome' and method 'gotoInterestRecords'");
        // As with tv_cumulative, this cast only checks the type, because there is no target field
        // for tv_total.
        Utils.castView(view, R.id.tv_total, "field 'mTvIncome'", TextView.class);
        totalIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoInterestRecords();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total_value, "field 'mTvTotalValue' and method 'gotoInterestRecords'");
        target.mTvTotalValue = Utils.castView(view, R.id.tv_total_value, "field 'mTvTotalValue'", TextView.class);
        totalValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoInterestRecords();
            }
        });
        target.mGroupBalance = Utils.findRequiredView(source, R.id.group_balance, "field 'mGroupBalance'");
        target.mLayoutCoupon = Utils.findRequiredView(source, R.id.cl_coupon, "field 'mLayoutCoupon'");
        // ll_coupon is stored on the target as a plain View without a cast. It is the only view
        // wired to gotoExperience, which takes no argument.
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLayoutBackground' and method 'gotoExperience'");
        target.mLayoutBackground = view;
        couponBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoExperience();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_experience_balance, "field 'mTvCouponBalance' and method 'gotoExperienceDetail'");
        target.mTvCouponBalance = Utils.castView(view, R.id.tv_experience_balance, "field 'mTvCouponBalance'", TextView.class);
        experienceBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // gotoExperienceDetail receives the clicked view. Five different views call it, so
                // the argument is the only thing that tells the target which one was tapped.
                target.gotoExperienceDetail(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yesterday_value, "field 'mTvCouponReturn' and method 'gotoExperienceDetail'");
        target.mTvCouponReturn = Utils.castView(view, R.id.tv_yesterday_value, "field 'mTvCouponReturn'", TextView.class);
        couponReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoExperienceDetail(v);
            }
        });
        target.mTvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponCount'", TextView.class);
        target.mFQAGroup = Utils.findRequiredViewAsType(source, R.id.finance_faq_group_id, "field 'mFQAGroup'", LinearLayout.class);
        // tv_coupon_detail, tv_experience and tv_return_yesterday have a click method but no
        // field. findRequiredView still throws if any of them is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_coupon_detail, "method 'gotoExperienceDetail'");
        couponDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoExperienceDetail(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_experience, "method 'gotoExperienceDetail'");
        experienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoExperienceDetail(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_yesterday, "method 'gotoExperienceDetail'");
        returnYesterdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoExperienceDetail(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled first, so a second unbind
        // fails fast instead of clearing the fields again.
        NeoNowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields that the constructor assigned are cleared here; tv_cumulative and
        // tv_total never had one.
        target.mTvDeposit = null;
        target.mIvEyes = null;
        target.mTvRateTips = null;
        target.mTvAmount = null;
        target.mTvYesterdayIncome = null;
        target.mIvBanner = null;
        target.mViewHasAsset = null;
        target.mViewNoAsset = null;
        target.mTvNoAsset = null;
        target.mTvTransferIn = null;
        target.mTvTransferOut = null;
        target.mTvCumulativeValue = null;
        target.mTvTotalValue = null;
        target.mGroupBalance = null;
        target.mLayoutCoupon = null;
        target.mLayoutBackground = null;
        target.mTvCouponBalance = null;
        target.mTvCouponReturn = null;
        target.mTvCouponCount = null;
        target.mFQAGroup = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so leaving them on the views would keep the activity reachable from
        // those views.
        bannerView.setOnClickListener(null);
        bannerView = null;
        cumulativeView.setOnClickListener(null);
        cumulativeView = null;
        cumulativeValueView.setOnClickListener(null);
        cumulativeValueView = null;
        totalIncomeView.setOnClickListener(null);
        totalIncomeView = null;
        totalValueView.setOnClickListener(null);
        totalValueView = null;
        couponBackgroundView.setOnClickListener(null);
        couponBackgroundView = null;
        experienceBalanceView.setOnClickListener(null);
        experienceBalanceView = null;
        couponReturnView.setOnClickListener(null);
        couponReturnView = null;
        couponDetailView.setOnClickListener(null);
        couponDetailView = null;
        experienceView.setOnClickListener(null);
        experienceView = null;
        returnYesterdayView.setOnClickListener(null);
        returnYesterdayView = null;
    }
}
