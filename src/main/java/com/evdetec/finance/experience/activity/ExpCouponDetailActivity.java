/*
 * Shows an experience-fund coupon detail page: the rate, the balance, estimated and yesterday's
 * return, and a coupon card with a use action when the server returns one. initViews first checks
 * the signed-in user and may send them to login, account binding, VIP opening or account opening.
 * Only when launchStatus ends true does it build the DetailViewModel, observe its LiveData and
 * enqueue the detail request keyed by couponSerialNo. The response reaches bindData, which fills
 * the views and may start gold-coin and hand animations. Tapping use enqueues a second request
 * through the same model. handAnimator repeats without end and is cancelled in onDestroy.
 */
package com.evdetec.finance.experience.activity;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.experience.bean.ExpCouponDetailBean;
import com.evdetec.finance.experience.bean.ExperienceCouponRespBean;
import com.evdetec.login.export.entity.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.experience.detail.HandHideListener;
import app.experience.detail.ResultNavigator;
import app.experience.model.ExpCouponDetailModel;
import app.experience.viewmodel.DetailCallback;
import app.experience.viewmodel.DetailViewModel;
import app.experience.viewmodel.CouponResultCallback;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.arch.mvvm.binding.RecyclerBinder;
import app.analytics.event.ClickEventBuilder;
import app.illustrate.IllustrateDialog;

import java.util.ArrayList;

@Route(path = "/finance/ExpCouponDetailActivity")
public class ExpCouponDetailActivity extends BaseAppActivity {
    @Autowired(name = "couponSerialNo")
    public String couponSerialNo;
    /**
     * start always passes false here; startWithGoldAnim passes the caller's value.
     */
    @Autowired(name = "showGoldAnim")
    public boolean showGoldAnim;
    public DetailViewModel viewModel;

    @BindView(R.id.tv_rate)
    public TextView mTvRate;
    @BindView(R.id.tv_balance)
    public TextView mTvBalance;
    @BindView(R.id.tv_return_value)
    public TextView mTvReturn;
    @BindView(R.id.tv_yesterday_value)
    public TextView mTvYesterday;
    @BindView(R.id.group_coupon)
    public View mGroupCoupon;
    @BindView(R.id.tv_active)
    public TextView mTvActive;
    @BindView(R.id.tv_use)
    public TextView mTvUse;
    @BindView(R.id.iv_hand)
    public ImageView mIvHand;
    @BindView(R.id.tv_coupon_title)
    public TextView mTvCouponTitle;
    @BindView(R.id.tv_coupon_amount)
    public TextView mTvCouponAmount;
    @BindView(R.id.tv_tenor)
    public TextView mTvCouponTenor;
    @BindView(R.id.tv_end)
    public TextView mTvCouponEnd;
    @BindView(R.id.ll_coupon_return)
    public View mCouponReturn;
    @BindView(R.id.tv_coupon_return_value)
    public TextView mTvCouponReturnValue;
    @BindView(R.id.iv_right_gold_big)
    public ImageView mIvGlod1;
    @BindView(R.id.iv_right_gold_small)
    public ImageView mIvGlod2;
    @BindView(R.id.iv_left_gold)
    public ImageView mIvGlod3;
    /**
     * Set only when a bound coupon has status 1; it repeats indefinitely, so onDestroy must cancel
     * it.
     */
    public ObjectAnimator handAnimator;

    /**
     * Opens the page without the gold-coin animation.
     */
    public static void start(Activity activity, String couponNo) {
        Intent intent = new Intent(activity, ExpCouponDetailActivity.class);
        intent.putExtra("couponSerialNo", couponNo);
        intent.putExtra("showGoldAnim", false);
        activity.startActivity(intent);
    }

    public static void startWithGoldAnim(Activity activity, String couponNo, boolean showGoldAnim) {
        Intent intent = new Intent(activity, ExpCouponDetailActivity.class);
        intent.putExtra("couponSerialNo", couponNo);
        intent.putExtra("showGoldAnim", showGoldAnim);
        activity.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle s) {
        ToolbarStyler style = (ToolbarStyler) s;
        style.setTitleRes(R.string.finance_experience_coupon);
        style.inflateRightContainer(R.layout.finance_layout_right_imageview);
        style.customView.setOnClickListener(v -> {
            showNotesDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initViews(View view) {
        setEventInfo("250", "Experience_Fund_Detail_Page");
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // Outcomes: null user opens login and finishes; unbound CIF account opens binding and
        // finishes; current account on "ICORE" without VIP SA opens VIP and finishes, with VIP it
        // stays. Every other user has account opening started, yet the page still loads.
        boolean launchStatus = false;
        if (userInfo == null) {
            AppUtils.getLoginService().navigateToLogin(this);
        } else if (!userInfo.isBindingCifAccount()) {
            AppUtils.navigateToBindingAccount(this);
        } else if (userInfo.isHasCurrentAccount() && "ICORE".equals(userInfo.getChnlType())) {
            if (!userInfo.isHasVipSa()) {
                AppUtils.navigateToOpenVip(this);
            } else {
                launchStatus = true;
            }
        } else {
            AppUtils.getOpenAccountService().openAccountByType(this, this.eventCategory);
            launchStatus = true;
        }
        // Finishing before the view model is created means nothing below runs, so viewModel stays
        // null for a page that closes at once.
        if (!launchStatus) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        viewModel.dataLiveData.observe(this, this::bindData);
        // The loading state is shown before the detail request is enqueued; the callback gets the
        // same view model.
        viewModel.showLoading();
        BaseModel model = (ExpCouponDetailModel) viewModel.repository;
        DetailCallback callback = new DetailCallback(viewModel);
        // couponSerialNo may be null here if the launching Intent had no such extra.
        RequestBuilder request = HttpClient.request("app/private/neo/now/experience/coupon/detail");
        request.params.put("couponSerialNo", couponSerialNo);
        model.addRequest(request.enqueue(callback));
        // Results posted to resultLiveData are handled by ResultNavigator while this activity is
        // alive.
        viewModel.resultLiveData.observe(this, new ResultNavigator(this));
    }

    /**
     * Records the question-mark click first, then shows the notes text in an IllustrateDialog.
     */
    public void showNotesDialog() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("250003").withElementName("question_mark").track2();
        IllustrateDialog dialog = new IllustrateDialog();
        dialog.setTitleRes(R.string.finance_notes);
        String notes = getString(R.string.finance_experience_detail_notes);
        dialog.contentText = notes;
        dialog.show(getSupportFragmentManager(), "");
    }

    public final void bindData(Object obj) {
        // A null value from dataLiveData is ignored and leaves the views as they are.
        if (obj == null) return;
        ExpCouponDetailBean bean = null;
        if (obj instanceof ExpCouponDetailBean) {
            bean = (ExpCouponDetailBean) obj;
        }
        // The rate is formatted as a percent and then placed into the coupon rate string resource.
        String rateStr = app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_now_coupon_rate,
                AppUtils.formatPercent(bean.getRate()));
        mTvRate.setText(rateStr);
        // Zero or negative amounts show "--"; for example 0 gives "--", while 12.5 gives
        // formatMoney(12.5). The two rows below follow the same rule.
        if (bean.getXpGoldAmount() <= 0) {
            mTvBalance.setText("--");
        } else {
            mTvBalance.setText(AppUtils.formatMoney(bean.getXpGoldAmount()));
        }
        if (bean.getEstimatedReturn() <= 0) {
            mTvReturn.setText("--");
        } else {
            mTvReturn.setText(AppUtils.formatMoney(bean.getEstimatedReturn()));
        }
        if (bean.getYesterdayEstimated() <= 0) {
            mTvYesterday.setText("--");
        } else {
            mTvYesterday.setText(AppUtils.formatMoney(bean.getYesterdayEstimated()));
        }
        // The three coin images start 100 px away, mIvGlod1 and mIvGlod2 up and to the right,
        // mIvGlod3 up and to the left, and slide back to rest together over 300 ms. This replays
        // on every bind while the flag is set.
        if (showGoldAnim) {
            ObjectAnimator leftGlodInvisibleX = ObjectAnimator.ofFloat(mIvGlod1, "translationX", 100f, 0);
            ObjectAnimator leftGlodInvisibleY = ObjectAnimator.ofFloat(mIvGlod1, "translationY", -100f, 0);
            ObjectAnimator rightBigGlodInvisibleX = ObjectAnimator.ofFloat(mIvGlod2, "translationX", 100f, 0);
            ObjectAnimator rightBigGlodInvisibleY = ObjectAnimator.ofFloat(mIvGlod2, "translationY", -100f, 0);
            ObjectAnimator rightSmallGlodInvisibleX = ObjectAnimator.ofFloat(mIvGlod3, "translationX", -100f, 0);
            ObjectAnimator rightSmallGlodInvisibleY = ObjectAnimator.ofFloat(mIvGlod3, "translationY", -100f, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            animators.add(leftGlodInvisibleX);
            animators.add(leftGlodInvisibleY);
            animators.add(rightBigGlodInvisibleX);
            animators.add(rightBigGlodInvisibleY);
            animators.add(rightSmallGlodInvisibleX);
            animators.add(rightSmallGlodInvisibleY);
            animatorSet.playTogether(animators);
            animatorSet.setDuration(300);
            animatorSet.start();
        }
        ExperienceCouponRespBean couponBean = bean.getRespBean();
        // A missing coupon or status 0 hides the coupon card and the daily return row.
        if (couponBean == null || couponBean.getXpGoldStatus() == 0) {
            mGroupCoupon.setVisibility(View.GONE);
            mCouponReturn.setVisibility(View.GONE);
        } else {
            // Status 2 only shows tv_active; status 1 shows tv_use and the hand and hides the
            // return row; other nonzero statuses change no visibility here.
            if (couponBean.getXpGoldStatus() == 2) {
                mTvActive.setVisibility(View.VISIBLE);
            } else if (couponBean.getXpGoldStatus() == 1) {
                mTvUse.setVisibility(View.VISIBLE);
                mCouponReturn.setVisibility(View.GONE);
                mIvHand.setVisibility(View.VISIBLE);
                // The hand bobs 30 px down and back every 800 ms, reversing each cycle without
                // end.
                handAnimator = ObjectAnimator.ofFloat(mIvHand, "translationY", 0.0f, 30.0f);
                handAnimator.setDuration(800);
                handAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                handAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                handAnimator.addListener(new HandHideListener(this));
                handAnimator.start();
            }
            // Attached for every nonzero status. It uses the serial number from the response's
            // coupon, not the Intent extra, and routes the result through CouponResultCallback on
            // the same view model.
            mTvUse.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    String serialNo = couponBean.getCouponSerialNo();
                    new ClickEventBuilder().withPageId(eventCategory)
                            .withPageName(eventName)
                            .withElementId("250001").withElementName("experience_fund_card_use").track2();
                    DetailViewModel detailViewModel = viewModel;
                    // The loading dialog is shown before the use request is enqueued.
                    AppUtils.showLoadingDialog();
                    BaseModel model = (ExpCouponDetailModel) detailViewModel.repository;
                    CouponResultCallback callback = new CouponResultCallback(detailViewModel);
                    RequestBuilder request = HttpClient.request("app/private/neo/now/experience/coupon/use");
                    request.params.put("couponSerialNo", serialNo);
                    model.addRequest(request.enqueue(callback));
                }
            });
            mTvCouponTitle.setText(couponBean.getCouponProdName());
            mTvCouponAmount.setText(AppUtils.formatMoney(couponBean.getXpGold()));
            mTvCouponTenor.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_experience_tenor,
                    couponBean.getCouponTenorTxt()));
            // Status 1 shows the expiry as date and time; every other status shows the date only.
            if (couponBean.getXpGoldStatus() == 1) {
                mTvCouponEnd.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_experience_expires,
                        AppUtils.formatDateTime(couponBean.getExpiryTime())));
            } else {
                mTvCouponEnd.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_experience_expires,
                        AppUtils.formatDate(couponBean.getExpiryTime())));
            }
            mTvCouponReturnValue.setText(AppUtils.formatMoney(couponBean.getDailyAppendInst()));
        }
    }

    @Override
    public void onBackPressed() {
        // The back click is recorded before the default back handling closes the page.
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("250004").withElementName("back_button").track2();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_experience_detail;
    }

    @Override
    public void onDestroy() {
        // Cancelling the infinite hand animation stops it from running on after the activity is
        // gone; nulling it keeps a repeated call harmless.
        if (handAnimator != null) {
            handAnimator.cancel();
            handAnimator = null;
        }
        super.onDestroy();
    }
}
