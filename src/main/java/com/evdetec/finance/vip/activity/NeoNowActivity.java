/*
 * Shows the savings home screen to a user who passes every account check, with an accordion FAQ,
 * transfer buttons, a banner, balance or rate figures and an experience-coupon panel. initViews
 * runs the login and account gate, builds the FAQ rows and wires the transfer buttons. It then
 * gets CurrentRateViewModel and calls loadCurrentRate; the snapshot LiveData feeds bindBalanceData
 * and the account LiveData feeds bindAccountInfo, and both redraw the same views. A TransferEvent
 * on RxBus triggers another loadCurrentRate, so the page reloads after a transfer. The
 * transfer-out, coupon-detail, interest-record and banner handlers read the balanceData,
 * accountInfo and advertBean cached by the last bind.
 */
package com.evdetec.finance.vip.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.experience.activity.ExpCouponDetailActivity;
import com.evdetec.finance.experience.activity.ExpCouponListActivity;
import com.evdetec.finance.experience.bean.NeoExperienceBean;
import com.evdetec.finance.export.bean.TransferEvent;
import com.evdetec.finance.opendeposit.widget.FAQItemView;
import com.evdetec.finance.vip.bean.ProdRateBean;
import com.evdetec.login.export.entity.UserInfo;
import com.hss01248.image.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.click.ThrottledClickListener;
import app.router.annotation.ServiceRoute;
import app.storage.MmkvStore;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.bank.common.net.AppUtils;
import f.i.b.n.listeners.HistoryButtonListener;
import f.i.b.n.model.NeoNowSnapshot;
import f.i.b.n.viewmodel.CurrentRateViewModel;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ExposureEventBuilder;
import app.arch.mvvm.binding.RecyclerBinder;

/**
 * @Desc vipy主页面
 */
@ServiceRoute
@Route(path = "/finance/NeoNowActivity")
public class NeoNowActivity extends BaseAppActivity {
    /**
     * 提示参与返息收益浮动
     */
    @BindView(R.id.tv_rate_tips)
    public TextView mTvRateTips;
    /**
     * 剩余可用体验券
     */
    @BindView(R.id.tv_coupon_num)
    public TextView mTvCouponCount;
    /**
     * 体验券余额
     */
    @BindView(R.id.tv_experience_balance)
    public TextView mTvCouponBalance;
    /**
     * 昨日体验券收益
     */
    @BindView(R.id.tv_yesterday_value)
    public TextView mTvCouponReturn;
    @BindView(R.id.tv_total_value)
    public TextView mTvTotalValue;
    /**
     * Filled from getYesterdayInterest, not from a running total, in both bind methods and in
     * refreshEyeState.
     */
    @BindView(R.id.tv_cumulative_value)
    public TextView mTvCumulativeValue;
    /**
     * Coupon interest group; visible only when the coupon has been used and its interest is above
     * zero.
     */
    @BindView(R.id.group_balance)
    public View mGroupBalance;
    /**
     * 背景图
     */
    @BindView(R.id.ll_coupon)
    public View mLayoutBackground;
    @BindView(R.id.cl_coupon)
    public View mLayoutCoupon;
    @BindView(R.id.iv_banner)
    public ImageView mIvBanner;
    /**
     * Exactly one of this group and the no-asset group is visible after updateAssetVisibility
     * runs.
     */
    @BindView(R.id.group_has_asset)
    public View mViewHasAsset;
    @BindView(R.id.group_no_asset)
    public View mViewNoAsset;

    /**
     * Holds only FAQItemView children, which collapseOtherFaqItems relies on when it casts each
     * child.
     */
    @BindView(R.id.finance_faq_group_id)
    public LinearLayout mFQAGroup;
    @BindView(R.id.tv_transfer_in)
    public TextView mTvTransferIn;
    @BindView(R.id.tv_transfer_out)
    public TextView mTvTransferOut;
    /**
     * 账户余额 VIP资产
     */
    @BindView(R.id.tv_amount)
    public TextView mTvAmount;
    /**
     * 昨日收益
     */
    @BindView(R.id.tv_yesterday)
    public TextView mTvYesterdayIncome;
    /**
     * 存入资金
     */
    @BindView(R.id.tv_deposit)
    public TextView mTvDeposit;
    /**
     * 查看转入VIP Spare资产前 提示利率变动
     */
    @BindView(R.id.tv_desc)
    public TextView mTvNoAsset;
    /**
     * 查看余额按钮
     */
    @BindView(R.id.iv_eyes)
    public ImageView mIvEyes;

    /**
     * True masks the amounts; read from MmkvStore under neo_now_is_mark2 on each bind, and flipped
     * and saved by EyeToggleListener.
     */
    public boolean eyesClosed = false;
    /**
     * Created in initViews; its two LiveData sources drive bindBalanceData and bindAccountInfo.
     */
    public CurrentRateViewModel viewModel;
    /**
     * Latest snapshot from the view model; null until the first emission, which is why transfer
     * out ignores taps until then. bindAccountInfo writes its account into this object.
     */
    public NeoNowSnapshot balanceData;
    /**
     * Cached by the last bind; the coupon-detail and interest-record clicks do nothing while it is
     * null.
     */
    public AccountInfo accountInfo;
    /**
     * Banner data from the last bind; onImageClick acts only when its targetUrl is non-empty.
     */
    public AdvertBean advertBean;
    /**
     * 是否有VIP资产，true：有
     */
    public boolean hasVipAsset;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_neo_now;
    }

    /**
     * Colours the toolbar, sets the title and adds a history button on the right. The cast of
     * customView requires the root of the inflated right layout to be a TextView.
     */
    @Override
    public void onBindPresenter(ToolbarStyle styler) {
        ToolbarStyler toolbarStyler = (ToolbarStyler) styler;
        // Colour and formatted-string helpers come from app.init.tracking.AppUtils, a different
        // class from the imported app.bank.common.net.AppUtils.
        toolbarStyler.statusToolbar.setBackgroundColor(app.init.tracking.AppUtils.getColor(R.color.common_febd00));
        toolbarStyler.setTitleRes(R.string.finance_neo_now_title);
        toolbarStyler.inflateRightContainer(R.layout.finance_deposit_history_right_title_layout);
        TextView textView = (TextView) toolbarStyler.customView;
        textView.setText(R.string.finance_history);
        textView.setOnClickListener(new HistoryButtonListener(this));
    }

    @Override
    public void initViews(View view) {
        // The gate runs first; on failure checkLoginState has already started another flow, so the
        // page finishes before any view or view model is set up.
        if (!checkLoginState()) {
            finish();
            return;
        }
        setEventInfo("240", "Neo_Now_Home_Page");
        // Question and answer ids are paired by index: the loop runs over res.length and reads
        // content[i], so both arrays must keep the same length and order.
        int[] res = {R.string.finance_neo_open_question1, R.string.finance_neo_open_question2, R.string.finance_neo_open_question3,
                R.string.finance_neo_open_question4, R.string.finance_neo_open_question5, R.string.finance_neo_open_question6};

        int[] content = {R.string.finance_neo_open_answer1, R.string.finance_neo_open_answer2, R.string.finance_neo_open_answer3,
                R.string.finance_neo_open_answer4, R.string.finance_neo_open_answer5, R.string.finance_neo_open_answer6};
        // 16dp converted to pixels once and applied to all four sides of every FAQ item.
        final int padding = AppUtils.dp2px(this, 16f);
        //初始化问题列表
        for (int i = 0; i < res.length; i++) {
            // Inflated without a parent, then added to mFQAGroup at the end of the iteration.
            FAQItemView faqItemView = (FAQItemView) LayoutInflater.from(this).inflate(R.layout.finance_faq_item_view, null);
            faqItemView.setTitle(getString(res[i]));
            faqItemView.setContent(getString(content[i]));
            faqItemView.setArrowImage(R.drawable.finance_neo_faq_arrow_selector);
            faqItemView.setDivVisibility(View.GONE);
            // Only index 0 starts expanded.
            faqItemView.setExtend(i == 0);
            faqItemView.setTag(i);
            faqItemView.setPadding(padding, padding, padding, padding);

            //不显示右边小红点
            faqItemView.setDotVisibility(View.GONE);

            // Accordion behaviour: clicking one item collapses every other child of mFQAGroup.
            faqItemView.setOnItemClickListener((viewFaq) -> {
                collapseOtherFaqItems((FAQItemView) viewFaq);
                SensorsDataAutoTrackHelper.trackViewOnClick(viewFaq);
            });
            mFQAGroup.addView(faqItemView);
        }

        // Transfer in needs no snapshot data, so it launches straight away and then records the
        // click event.
        mTvTransferIn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                NeoNowTransferInActivity.launch(NeoNowActivity.this);

                new ClickEventBuilder()
                        .withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("240002")
                        .withElementName("add_fund_button")
                        .track2();
            }
        });
        mTvTransferOut.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Transfer out needs the account and rate from the snapshot. Tapping before the
                // first snapshot arrives is ignored.
                if (balanceData == null) {
                    return;
                }

                // The account and rate come from the snapshot rather than the accountInfo field,
                // so an account written in by bindAccountInfo is included.
                NeoNowTransferOutActivity.launch(NeoNowActivity.this, balanceData.accountInfo, balanceData.prodRateBean);
                new ClickEventBuilder()
                        .withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("240003")
                        .withElementName("transfer_out_button")
                        .track2();
            }
        });

        // Sets the asset groups from UserInfo before any data arrives, and runs checkLoginState a
        // second time.
        updateAssetVisibility();

        // Scoped to this activity, so the same CurrentRateViewModel instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CurrentRateViewModel.class);
        new RecyclerBinder(this).bind(viewModel);

        // Both observers are tied to this activity's lifecycle and render through the same
        // sequence of steps.
        viewModel.getLiveData().observe(this, this::bindBalanceData);
        viewModel.accountInfo.observe(this, this::bindAccountInfo);
        viewModel.loadCurrentRate();

        // Each TransferEvent posted on RxBus reloads the rate, which reaches the screen again
        // through the observers above; the request is bound to this activity before subscribe is
        // called.
        RxRequest<TransferEvent> request = RxBus.ofType(TransferEvent.class);
        request.bindActivity(this);
        request.subscribe(event -> viewModel.loadCurrentRate());
    }

    /**
     * Checks run in a fixed order, and the first failure starts its own flow and returns false: no
     * user opens login, an unbound CIF account opens binding, then the current-account and channel
     * test runs, then the VIP check. Only a user who passes all four gets true, and both callers
     * finish the page on false.
     */
    public final boolean checkLoginState() {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo == null) {
            AppUtils.getLoginService().openLoginPage(this);
            return false;
        }
        if (!userInfo.isBindingCifAccount()) {
            AppUtils.navigateToBindingAccount(this);
            return false;
        }

        // When there is no current account or the channel type is not "ICORE", the open-account
        // flow is started and false is returned, so the page is finished.
        if (!userInfo.isHasCurrentAccount() || !"ICORE".equals(userInfo.getChnlType())) {
            AppUtils.getOpenAccountService().openAccountByType(this, eventCategory);
            return false;
        }

        // Last check: when isHasVipSa is false the open-VIP flow is started.
        if (!userInfo.isHasVipSa()) {
            AppUtils.navigateToOpenVip(this);
            return false;
        }
        return true;
    }

    /**
     * 收起其他打开的item
     *
     * @param except 跳过不收起的item
     */
    public final void collapseOtherFaqItems(View except) {
        // Every child is cast to FAQItemView, so any other view type added to mFQAGroup would
        // throw ClassCastException here.
        int count = mFQAGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            FAQItemView faqItemView = (FAQItemView) mFQAGroup.getChildAt(i);
            // The clicked item is left untouched; only the others are set collapsed.
            if (faqItemView != null && faqItemView != except) {
                faqItemView.setExtend(false);
            }
        }
    }

    /**
     * 更新账户信息并刷新页面
     */
    public final void bindAccountInfo(AccountInfo data) {
        // Called by the account LiveData. It writes data into the current snapshot first, so it
        // relies on bindBalanceData having already stored balanceData; the null check on data
        // comes only after that write. The rest of the method renders in the same order as
        // bindBalanceData.
        balanceData.accountInfo = data;
        final NeoNowSnapshot temp = balanceData;
        balanceData = temp;

        final ProdRateBean prodRateBean = balanceData.prodRateBean;
        accountInfo = data;
        advertBean = balanceData.advertBean;
        // A null account stops here after onCancel2, before any view is changed.
        if (data == null) {
            onCancel2();
            return;
        }

        if (advertBean == null || TextUtils.isEmpty(advertBean.imgUrl)) {
            mIvBanner.setVisibility(View.GONE);
        } else {
            ImageLoader.with(this)
                    .url(balanceData.advertBean.imgUrl)
                    .into(mIvBanner);
            //埋点 Banner 曝光
            new ExposureEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("240006")
                    .withElementName("neo_now_banner_view")
                    .put("ad_id", advertBean.adId)
                    .put("ad_name", advertBean.adName)
                    .put("ad_link", advertBean.targetUrl)
                    .watch(getLifecycle(), mIvBanner);
        }

        eyesClosed = MmkvStore.getBool("neo_now_is_mark2", false);
        updateAssetVisibility();

        if (hasVipAsset) {
            mTvDeposit.setText(R.string.finance_transfer_balance_label);
            mIvEyes.setVisibility(View.VISIBLE);
            mTvAmount.setText(AppUtils.formatMoney(accountInfo.clearBalance));
            mTvYesterdayIncome.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_now_yesterday_return,
                    AppUtils.formatMoney(accountInfo.getYesterdayInterest())));
            mIvEyes.setOnClickListener(new EyeToggleListener(this));
            refreshEyeState(accountInfo);
        } else {
            if (prodRateBean != null) {
                String rate = AppUtils.formatPlainNumber(accountInfo.svipRate - prodRateBean.getProdRate());
                mTvDeposit.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_interest_rate, rate));
            }
            mTvAmount.setText(AppUtils.formatPercent(accountInfo.svipRate));

            int temp1 = (int) (100 * ((accountInfo.svipRate * 10000.0) / 365));
            String temp2 = AppUtils.formatMoney(temp1 / 100.0);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
                    app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_interest_tips, temp2));
            stringBuilder.setSpan(new ForegroundColorSpan(app.init.tracking.AppUtils.getColor(R.color.common_f7a700)), stringBuilder.length() - temp2.length(),
                    stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvNoAsset.setText(stringBuilder);
        }

        if (prodRateBean != null) {
            String str1 = app.init.tracking.AppUtils.getFormattedString(R.string.business_format_pa, AppUtils.formatPercent(accountInfo.svipRate));
            String str2 = AppUtils.formatPlainNumber(accountInfo.svipRate - prodRateBean.getProdRate());

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
                    app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_interest_rate2, str1, str2));
            stringBuilder.setSpan(new ForegroundColorSpan(app.init.tracking.AppUtils.getColor(R.color.common_f7a700)), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvRateTips.setText(stringBuilder);
        }

        mTvCumulativeValue.setText(AppUtils.formatMoney(accountInfo.getYesterdayInterest()));
        mTvTotalValue.setText(AppUtils.formatMoney(accountInfo.getTotalInterest()));

        NeoExperienceBean bean = balanceData.neoExperienceBean;
        if (bean == null) {
            mLayoutCoupon.setVisibility(View.GONE);
        } else {
            boolean isExpireSoon = false;
            if (!bean.isHasUsed()) {
                mGroupBalance.setVisibility(View.GONE);
                mLayoutBackground.setBackground(null);
            } else {
                isExpireSoon = true;
                mLayoutCoupon.setVisibility(View.VISIBLE);
                if (bean.getExperienceCouponInterest() <= 0.0) {
                    mGroupBalance.setVisibility(View.GONE);
                    mLayoutBackground.setBackground(null);
                } else {
                    mGroupBalance.setVisibility(View.VISIBLE);
                    mTvCouponBalance.setText(AppUtils.formatMoney(bean.getExperienceCouponInterest()));
                }

                if (bean.getExperienceCouponYesterdayInterest() <= 0.0) {
                    mTvCouponReturn.setText("--");
                } else {
                    mTvCouponReturn.setText(AppUtils.formatMoney(bean.getExperienceCouponYesterdayInterest()));
                }
            }

            if (bean.getWaitUseCount() <= 0) {
                if (!isExpireSoon) mLayoutCoupon.setVisibility(View.GONE);
            } else {
                if (!isExpireSoon) mLayoutCoupon.setVisibility(View.VISIBLE);
                mTvCouponCount.setText(bean.getWaitUseCount() + "");
            }
        }
    }

    /**
     * 更新有VIP资产用户和无VIP资产用户相关UI切换
     */
    public final void updateAssetVisibility() {
        if (!checkLoginState()) {
            finish();
            return;
        }
        final UserInfo temp = AppUtils.getUserInfoService().getUserInfo();
        hasVipAsset = temp.isHasVipAsset();
        //有VIP资产
        if (hasVipAsset) {
            mViewHasAsset.setVisibility(View.VISIBLE);
            mViewNoAsset.setVisibility(View.GONE);
        } else {//无VIP资产
            mViewHasAsset.setVisibility(View.GONE);
            mViewNoAsset.setVisibility(View.VISIBLE);
            //无VIP资产用户转入按钮使用该背景
            mTvTransferIn.setBackgroundResource(R.drawable.finance_neo_now_bg_shape);
        }
    }

    /**
     * Renders a whole snapshot. It caches the account, advert and rate, sets up the banner and
     * refreshes the asset groups. It then fills the has-asset or no-asset figures, the rate tip,
     * the interest views and the coupon panel, in that order.
     */
    public final void bindBalanceData(NeoNowSnapshot data) {
        balanceData = data;
        final ProdRateBean prodRateBean = balanceData.prodRateBean;
        accountInfo = balanceData.accountInfo;
        advertBean = balanceData.advertBean;
        // Without account data nothing is drawn; onCancel2 is called and the method returns before
        // touching any view.
        if (accountInfo == null) {
            onCancel2();
            return;
        }

        // The banner is hidden when there is no advert or its image URL is empty. Otherwise the
        // image is loaded and an exposure event is attached to the banner view and this lifecycle
        // on every bind.
        if (advertBean == null || TextUtils.isEmpty(advertBean.imgUrl)) {
            mIvBanner.setVisibility(View.GONE);
        } else {
            ImageLoader.with(this)
                    .url(balanceData.advertBean.imgUrl)
                    .into(mIvBanner);
            //埋点 Banner 曝光
            new ExposureEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("240006")
                    .withElementName("neo_now_banner_view")
                    .put("ad_id", advertBean.adId)
                    .put("ad_name", advertBean.adName)
                    .put("ad_link", advertBean.targetUrl)
                    .watch(getLifecycle(), mIvBanner);
        }

        // The hidden flag is re-read on each bind, so the choice survives leaving and reopening
        // the page.
        eyesClosed = MmkvStore.getBool("neo_now_is_mark2", false);
        // Refreshes hasVipAsset from UserInfo, which the branch below reads; this repeats the
        // login gate as well.
        updateAssetVisibility();

        // With assets, the amount shows the clear balance and the eye toggle is wired;
        // refreshEyeState then either masks the amount or rewrites it.
        if (hasVipAsset) {
            mTvDeposit.setText(R.string.finance_transfer_balance_label);
            mIvEyes.setVisibility(View.VISIBLE);
            mTvAmount.setText(AppUtils.formatMoney(accountInfo.clearBalance));
            mTvYesterdayIncome.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_now_yesterday_return,
                    AppUtils.formatMoney(accountInfo.getYesterdayInterest())));
            // A new EyeToggleListener is set on every bind, replacing the previous one.
            mIvEyes.setOnClickListener(new EyeToggleListener(this));
            refreshEyeState(accountInfo);
        } else {
            // Without assets, the deposit label shows svipRate minus the product rate; for
            // example, 3.5 and 1.0 pass 2.5 to formatPlainNumber. The label is left unchanged when
            // prodRateBean is null.
            if (prodRateBean != null) {
                String rate = AppUtils.formatPlainNumber(accountInfo.svipRate - prodRateBean.getProdRate());
                mTvDeposit.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_interest_rate, rate));
            }
            mTvAmount.setText(AppUtils.formatPercent(accountInfo.svipRate));

            // svipRate is multiplied by 10000, divided by 365, multiplied by 100 and cast to int,
            // and dividing by 100.0 then keeps two decimals truncated toward zero. For svipRate
            // 2.0: 20000 / 365 = 54.7945…, times 100 = 5479.45…, int 5479, so 54.79 is formatted.
            int temp1 = (int) (100 * ((accountInfo.svipRate * 10000.0) / 365));
            String temp2 = AppUtils.formatMoney(temp1 / 100.0);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
                    app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_interest_tips, temp2));
            // The colour span covers the last temp2.length() characters, so it marks the amount
            // only while the tips format ends with that argument.
            stringBuilder.setSpan(new ForegroundColorSpan(app.init.tracking.AppUtils.getColor(R.color.common_f7a700)), stringBuilder.length() - temp2.length(),
                    stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvNoAsset.setText(stringBuilder);
        }

        // Drawn only when prodRateBean is present. str1 is svipRate formatted per annum and str2
        // is the same difference as above; the span colours str1 from index 0, so the format must
        // start with str1.
        if (prodRateBean != null) {
            String str1 = app.init.tracking.AppUtils.getFormattedString(R.string.business_format_pa, AppUtils.formatPercent(accountInfo.svipRate));
            String str2 = AppUtils.formatPlainNumber(accountInfo.svipRate - prodRateBean.getProdRate());

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
                    app.init.tracking.AppUtils.getFormattedString(R.string.finance_neo_interest_rate2, str1, str2));
            stringBuilder.setSpan(new ForegroundColorSpan(app.init.tracking.AppUtils.getColor(R.color.common_f7a700)), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvRateTips.setText(stringBuilder);
        }

        mTvCumulativeValue.setText(AppUtils.formatMoney(accountInfo.getYesterdayInterest()));
        mTvTotalValue.setText(AppUtils.formatMoney(accountInfo.getTotalInterest()));

        NeoExperienceBean bean = balanceData.neoExperienceBean;
        // A missing experience bean hides the whole coupon panel.
        if (bean == null) {
            mLayoutCoupon.setVisibility(View.GONE);
        } else {
            // isExpireSoon only records that the used branch ran; once true, the waitUseCount
            // check below no longer changes the panel's visibility but still sets the count.
            boolean isExpireSoon = false;
            // An unused coupon hides the balance group and drops the background, and its panel
            // visibility is left to waitUseCount below.
            if (!bean.isHasUsed()) {
                mGroupBalance.setVisibility(View.GONE);
                mLayoutBackground.setBackground(null);
            } else {
                isExpireSoon = true;
                // A used coupon forces the panel visible, whatever waitUseCount is.
                mLayoutCoupon.setVisibility(View.VISIBLE);
                // Zero or negative coupon interest hides the balance group and drops the
                // background, as the unused case does.
                if (bean.getExperienceCouponInterest() <= 0.0) {
                    mGroupBalance.setVisibility(View.GONE);
                    mLayoutBackground.setBackground(null);
                } else {
                    mGroupBalance.setVisibility(View.VISIBLE);
                    mTvCouponBalance.setText(AppUtils.formatMoney(bean.getExperienceCouponInterest()));
                }

                // Zero or negative yesterday coupon interest shows "--" instead of a formatted
                // amount.
                if (bean.getExperienceCouponYesterdayInterest() <= 0.0) {
                    mTvCouponReturn.setText("--");
                } else {
                    mTvCouponReturn.setText(AppUtils.formatMoney(bean.getExperienceCouponYesterdayInterest()));
                }
            }

            // Example: unused with waitUseCount 0 hides the panel; unused with 3 shows it with
            // "3"; used with 0 stays visible and the count text is left as it was.
            if (bean.getWaitUseCount() <= 0) {
                if (!isExpireSoon) mLayoutCoupon.setVisibility(View.GONE);
            } else {
                if (!isExpireSoon) mLayoutCoupon.setVisibility(View.VISIBLE);
                mTvCouponCount.setText(bean.getWaitUseCount() + "");
            }
        }
    }


    /**
     * Flips the activity's hidden flag, saves it under the same MmkvStore key the binds read,
     * redraws through refreshEyeState and then reports the click to the analytics helper. It holds
     * a reference to the activity it was created for.
     */
    public static class EyeToggleListener implements View.OnClickListener {
        private final NeoNowActivity activity;

        public EyeToggleListener(NeoNowActivity activity) {
            this.activity = activity;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // refreshEyeState dereferences this when the flag becomes false; the listener is only
            // set by a bind after it has stored a non-null accountInfo.
            AccountInfo info = activity.accountInfo;

            boolean temp = !activity.eyesClosed;
            activity.eyesClosed = temp;
            MmkvStore.putBool("neo_now_is_mark2", activity.eyesClosed);
            activity.refreshEyeState(info);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * Masks the amount and both interest views with asterisks and shows the closed-eye icon, or
     * writes the formatted values back with the open-eye icon. The balance comes from the argument
     * and the interest figures from the accountInfo field; both callers pass that same field.
     */
    public final void refreshEyeState(AccountInfo accountInfo) {
        if (eyesClosed) {
            mTvAmount.setText("******");
            mTvCumulativeValue.setText("******");
            mTvTotalValue.setText("******");
            mIvEyes.setImageResource(R.drawable.common_icon_eye_close);
        } else {
            mTvAmount.setText(AppUtils.formatMoney(accountInfo.clearBalance));
            mTvCumulativeValue.setText(AppUtils.formatMoney(this.accountInfo.getYesterdayInterest()));
            mTvTotalValue.setText(AppUtils.formatMoney(this.accountInfo.getTotalInterest()));
            mIvEyes.setImageResource(R.drawable.common_icon_eye_open);
        }
    }

    /**
     * Records the click event, then opens the coupon list; it needs no cached account data.
     */
    @OnClick
    public void gotoExperience() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("240004")
                .withElementName("x_available_coupon_button")
                .track2();

        ExpCouponListActivity.start(this);
    }

    @OnClick
    public void gotoExperienceDetail(View v) {
        // The event is recorded only for tv_coupon_detail, while navigation depends only on
        // accountInfo being set, so other bound views open the detail without an event.
        if (v.getId() == R.id.tv_coupon_detail) {
            new ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("240005")
                    .withElementName("more_button")
                    .track2();
        }
        if (accountInfo != null) {
            ExpCouponDetailActivity.start(this, "");
        }
    }

    @OnClick
    public void gotoInterestRecords() {
        // Opens interest records with the account's aesAccountNo and total interest, only once a
        // bind has cached accountInfo.
        if (accountInfo != null) {
            NeoNowInterestRecordsActivity.launch(this, accountInfo.aesAccountNo, accountInfo.getTotalInterest());
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked after super.onBackPressed has handled the back press.
        super.onBackPressed();

        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("240008")
                .withElementName("back_button")
                .track2();
    }

    @OnClick
    public void onImageClick() {
        // Opens the advert's targetUrl and records a click carrying the same ad fields as the
        // exposure event; with no advert or an empty URL the tap does nothing.
        if (advertBean != null && !TextUtils.isEmpty(advertBean.targetUrl)) {
            //跳转外链
            AppUtils.openUrl(this, advertBean.targetUrl);

            //埋点 Banner 点击
            new ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("240007")
                    .withElementName("neo_now_banner_click")
                    .put("ad_id", advertBean.adId)
                    .put("ad_name", advertBean.adName)
                    .put("ad_link", advertBean.targetUrl)
                    .track2();
        }
    }
}
