/*
 * Shows the detail page of one time-deposit product: its rate, tag, minimum amount, term dates,
 * selling points, HTML introduction and FAQs, plus an Open Now button. initViews binds
 * TimeDepositDetailViewModel, watches its mediator for FAQ lists and return estimates, listens for
 * LoginSuccessEvent, and asks for the product. The TimeDepositDetailBean arrives in onDataLoaded,
 * which fills the views and stores it in depositDetail. The FAQ link, the open button, its enabled
 * state and the event parameters all read that field. Click handlers report to ClickEventBuilder
 * before they act.
 */
package com.evdetec.finance.opendeposit.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.lifecycle.ViewModelProvider;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.deposit.bean.DepositProductTag;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.opendeposit.bean.EstimateBean;
import com.evdetec.finance.opendeposit.bean.FAQBean;
import com.evdetec.finance.opendeposit.bean.SellingPointBean;
import com.evdetec.finance.opendeposit.bean.TimeDepositDetailBean;
import com.evdetec.finance.opendeposit.widget.FAQItemView;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.hss01248.image.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.finance.viewmodel.TimeDepositDetailViewModel;
import app.analytics.event.ClickEventBuilder;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/finance/NeoUltimaActivity")
public class NeoUltimaActivity extends BaseAppActivity implements ViewCallback {

    /**
     * Group shown when expiry handling is the single code 1. These two text views show its start
     * and due dates.
     */
    @BindView(R2.id.finance_term_due_time_top)
    public TextView mDueTimeView;
    @BindView(R2.id.finance_deposit_time)
    public TextView mStoreTimeView;
    @BindView(R2.id.extend_no)
    public ViewGroup mNoExtendView;
    @BindView(R2.id.st_invest_tip)
    public TextView mInvestmentView;

    @BindView(R2.id.rich_web_view)
    public WebView mRichView;

    @BindView(R2.id.text_prod_name)
    public TextView mProdNameView;
    @BindView(R2.id.text_book_rate)
    public TextView mRateView;
    @BindView(R2.id.text_min_amount)
    public TextView mMinAmountView;
    @BindView(R2.id.text_tag)
    public TextView mTagView;

    /**
     * Expiry-rule section. It is hidden as a whole when neither date group applies.
     */
    @BindView(R2.id.rule_extend)
    public ViewGroup mExpirationRuleView;
    /**
     * Date views inside mExtendView, used when the expiry codes are non-empty and contain no 1.
     */
    @BindView(R2.id.txt_due_time_no)
    public TextView mDueTimeView2;
    @BindView(R2.id.txt_deposit_time_no)
    public TextView mStoreTimeView2;
    @BindView(R2.id.extend_yes)
    public ViewGroup mExtendView;

    /**
     * Holds only FAQItemView children, added by the mediator observer. onFaqItemClick casts every
     * child on that basis.
     */
    @BindView(R2.id.fqaGroup)
    public ViewGroup mFQAGroup;

    @BindView(R2.id.btn_open_deposit_now)
    public TextView mOpenNowButton;

    /**
     * Four fixed selling-point slots, filled in index order 0 to 3 from the product's list.
     */
    @BindView(R2.id.left1)
    public ImageView mSellingIcon1;
    @BindView(R2.id.left2)
    public ImageView mSellingIcon2;
    @BindView(R2.id.right1)
    public ImageView mSellingIcon3;
    @BindView(R2.id.right2)
    public ImageView mSellingIcon4;
    @BindView(R2.id.text_left1_sub)
    public TextView mSellingName1;
    @BindView(R2.id.text_left2_sub)
    public TextView mSellingName2;
    @BindView(R2.id.text_right1_sub)
    public TextView mSellingName3;
    @BindView(R2.id.text_right2_sub)
    public TextView mSellingName4;
    @BindView(R2.id.sellpoint_group)
    public View mSellpointGroup;

    @BindView(R2.id.faqTitleDiv)
    public View mFAQTitleDivView;
    @BindView(R2.id.faqTitleLabel)
    public View mFAQTitleView;

    /**
     * Filled by the generated ARouter injector and assigned again from the same extra in
     * initViews.
     */
    @Autowired(name = "productId")
    public String productId;
    public TimeDepositDetailViewModel viewModel;
    public ToolbarStyler toolbarHelper;
    /**
     * Null until the first onDataLoaded. onFAQClick checks for that, while onOpenClick and
     * getEventParams read it directly.
     */
    public TimeDepositDetailBean depositDetail;

    /**
     * Puts the product id under the same "productId" key that initViews and the ARouter injector
     * read.
     */
    public static void start(Context context, String productId) {
        Intent starter = new Intent(context, NeoUltimaActivity.class);
        starter.putExtra("productId", productId);
        context.startActivity(starter);
    }

    @Override
    public void onBindPresenter(ToolbarStyle helper) {
        // Kept so that onDataLoaded can later set the product name as the toolbar title.
        toolbarHelper = ((ToolbarStyler) helper);
        // The title is cleared on the activity when the styler has one, otherwise on the toolbar
        // itself, until the product name is known.
        Activity activity = toolbarHelper.activity;
        if (null != activity)
            activity.setTitle("");
        else
            toolbarHelper.toolbar.setTitle("");
    }

    @Override
    public Map<String, Object> getEventParams() {
        // product_type_name is always sent empty. The rate is turned into a string by
        // concatenating it with "".
        Map<String, Object> params = new HashMap<>();
        params.put("product_type_name", "");
        params.put("product_name", depositDetail.getProdName());
        params.put("deposit_rate", depositDetail.getRate() + "");
        return params;
    }

    @Override
    public void initViews(View rootView) {
        // Event sending stays off until onDataLoaded has stored depositDetail, which
        // getEventParams reads, and switches it back on.
        setSendEvents(false);
        setEventInfo("401", "Deposit_Product_Detail_Page");
        productId = this.getIntent().getStringExtra("productId");
        viewModel = new ViewModelProvider(this).get(TimeDepositDetailViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        // The mediator carries two kinds of values, told apart here by type: FAQ lists and
        // EstimateBean return estimates. Other types are ignored.
        viewModel.mediator.observe(this, (obj) -> {
            if (obj instanceof List) {
                if (null != obj && !((List) obj).isEmpty()) {
                    List<FAQBean> answers = (List<FAQBean>) obj;
                    for (int i = 0; i < answers.size(); i++) {
                        FAQBean answer = answers.get(i);
                        // One view is inflated per FAQ. Only the first starts expanded, and each
                        // is tagged with its index.
                        FAQItemView view = (FAQItemView) LayoutInflater.from(this).inflate(R.layout.finance_faq_item_view, null);
                        view.setTitle(answer.getFaqQuesName());
                        view.setContent(answer.getFaqAnswer());
                        view.setExtend(i == 0);
                        view.setTag(i);
                        // Each click handler captures its own FAQBean, so the tracked title
                        // matches the clicked row.
                        view.setOnItemClickListener((faqItemView) -> onFaqItemClick(answer, faqItemView));
                        mFQAGroup.addView(view);
                    }
                } else {
                    // An empty list hides the FAQ title, its divider and the group, so no empty
                    // section is left on screen.
                    mFAQTitleView.setVisibility(View.GONE);
                    mFAQTitleDivView.setVisibility(View.GONE);
                    mFQAGroup.setVisibility(View.GONE);
                }
            } else if (obj instanceof EstimateBean) {
                mInvestmentView.setVisibility(View.VISIBLE);
                // The estimated return is formatted as full money and placed into the
                // finance_investment_eg string.
                String message = app.init.tracking.AppUtils.getFormattedString(R.string.finance_investment_eg, AppUtils.formatMoneyFull(((EstimateBean) obj).getEstimatedReturn()));
                mInvestmentView.setText(message);
            }
        });
        RxRequest loginRequest = RxBus.ofType(LoginSuccessEvent.class);
        loginRequest.bindActivity(this);
        // After a login the button state is worked out again, because it depends on the user's
        // info.
        loginRequest.subscribe((evt) -> updateOpenButtonState());
        onLoad();
        // The result comes back through the binder to onDataLoaded or onError.
        viewModel.loadProductDetail(productId);
    }

    /**
     * Returns null for a slot past the end of the list. For example, with two points, indexes 2
     * and 3 give null. A negative index is not handled.
     */
    public final String getSellingPointImage(int index, List<SellingPointBean> points) {
        if (index >= points.size()) {
            return null;
        }
        return points.get(index).getSaleImage();
    }

    /**
     * Same bounds rule as getSellingPointImage, but returns the selling-point text.
     */
    public final String getSellingPointText(int index, List<SellingPointBean> points) {
        if (index >= points.size()) {
            return null;
        }
        return points.get(index).getSellingPoint();
    }

    @SensorsDataInstrumented
    public void onFaqItemClick(FAQBean answer, View view) {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("401002")
                .withElementName("\u70b9\u51fb-\u8be6\u7ec6\u95ee\u9898\u7bad\u5934")
                .put("question_title", answer.getFaqQuesName())
                .track2();
        // Every other child is collapsed. The clicked item itself is not changed here.
        FAQItemView faqItemView = (FAQItemView) view;
        // Collapse every other FAQ item
        for (int index = 0; index < mFQAGroup.getChildCount(); index++) {
            FAQItemView child = (FAQItemView) mFQAGroup.getChildAt(index);
            if (null == child || child == faqItemView) continue;
            child.setExtend(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @OnClick({R2.id.fqa_title_ll})
    public void onFAQClick() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("401001")
                .withElementName("\u70b9\u51fb\u5e38\u89c1\u95ee\u9898\u540e\u9762\u7bad\u5934")
                .track2();
        // Before the detail has loaded there is no product id yet, so the click is tracked but
        // nothing opens.
        if (null == depositDetail) {
            return;
        }
        CommonProblemActivity.start(this, depositDetail.getProductId());
    }

    public void updateOpenButtonState() {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // The button is disabled only when user info exists, getFirstDeposit is not 1 and the
        // detail's getSaleCustAttr is 1. For example, with firstDeposit 0 and saleCustAttr 1 it is
        // disabled, and with firstDeposit 1 it is enabled. With no user info it is also enabled.
        if (null != userInfo && userInfo.getFirstDeposit() != 1) {
            TimeDepositDetailBean detail = this.depositDetail;
            if (null != detail && detail.getSaleCustAttr() == 1) {
                mOpenNowButton.setEnabled(false);
                return;
            }
        }
        mOpenNowButton.setEnabled(true);
    }

    @Override
    public void onDataLoaded(Object data) {
        TimeDepositDetailBean detail = (TimeDepositDetailBean) data;
        hideLoading();
        // Stored before updateOpenButtonState and the rest run, because they read this field. The
        // later use of depositDetail for selling points refers to this same object.
        this.depositDetail = detail;
        setSendEvents(true);
        toolbarHelper.setTitleText(detail.getProdName());
        updateOpenButtonState();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString mainSpans = new SpannableString(AppUtils.formatPercent(detail.getRate()));
        builder.append(mainSpans);
        // A prime rate of 0 adds no span. Any other value is appended after the main rate at 24dp
        // through formatPercentWithFlag.
        if (detail.getPrimeRate() != 0) {
            SpannableString span1 = new SpannableString(AppUtils.formatPercentWithFlag(detail.getPrimeRate(), true));
            span1.setSpan(new AbsoluteSizeSpan(AppUtils.dp2px(AppContext.context, 24.0F)), 0, span1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(span1);
        }
        // A space and the business_suffix_pa string are appended at 24dp. The main rate keeps the
        // view's own text size.
        String pa = " " + app.init.tracking.AppUtils.getString2(R.string.business_suffix_pa);
        SpannableString span2 = new SpannableString(pa);
        span2.setSpan(new AbsoluteSizeSpan(AppUtils.dp2px(AppContext.context, 24.0F)), 0, span2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span2);
        mRateView.setText(builder);

        List<DepositProductTag> tags = detail.getTag();
        if (null != tags && !tags.isEmpty()) {
            mTagView.setVisibility(View.VISIBLE);
            // Only the first tag's description is shown, however many tags there are.
            mTagView.setText(tags.get(0).getDesc());
        } else {
            mTagView.setVisibility(View.GONE);
        }
        mMinAmountView.setText(AppUtils.formatAbbreviatedMoney(detail.getStartingAmount()));
        mProdNameView.setText(detail.getTermTxt());

        List<Integer> productTypes = detail.getExpProcGroup();
        // Exactly one code, equal to 1, selects the no-extend dates. For example, [1] goes here,
        // [2,3] goes to the extend dates, and null, [] or [1,2] hide the whole rule section.
        boolean open = (productTypes != null && !productTypes.isEmpty() && productTypes.size() == 1 && productTypes.get(0).intValue() == 1);
        if (open) {
            mNoExtendView.setVisibility(View.VISIBLE);
            mExtendView.setVisibility(View.GONE);
            mStoreTimeView.setText(AppUtils.formatDate(detail.getEffectDate()));
            mDueTimeView.setText(AppUtils.formatDate(detail.getExpireDate()));
        } else {
            productTypes = detail.getExpProcGroup();
            open = (productTypes != null && !productTypes.isEmpty() && !productTypes.contains(Integer.valueOf(1)));
            if (open) {
                mNoExtendView.setVisibility(View.GONE);
                mExtendView.setVisibility(View.VISIBLE);
                mStoreTimeView2.setText(AppUtils.formatDate(detail.getEffectDate()));
                mDueTimeView2.setText(AppUtils.formatDate(detail.getExpireDate()));
            } else {
                mExpirationRuleView.setVisibility(View.GONE);
                mNoExtendView.setVisibility(View.GONE);
                mExtendView.setVisibility(View.GONE);
            }
        }

        List<SellingPointBean> points = depositDetail.getSellingPoints();
        if (null == points || points.isEmpty()) {
            mSellpointGroup.setVisibility(View.GONE);
        } else {
            mSellpointGroup.setVisibility(View.VISIBLE);
            // With fewer than four points, the extra slots get null text and a null image url.
            mSellingName1.setText(getSellingPointText(0, points));
            ImageLoader.with(this).url(getSellingPointImage(0, points)).into(mSellingIcon1);
            mSellingName2.setText(getSellingPointText(1, points));
            ImageLoader.with(this).url(getSellingPointImage(1, points)).into(mSellingIcon2);
            mSellingName3.setText(getSellingPointText(2, points));
            ImageLoader.with(this).url(getSellingPointImage(2, points)).into(mSellingIcon3);
            mSellingName4.setText(getSellingPointText(3, points));
            ImageLoader.with(this).url(getSellingPointImage(3, points)).into(mSellingIcon4);
        }

        if (!TextUtils.isEmpty(detail.getIntroduction())) {
            String intro = detail.getIntroduction();
            // Zoom, initial scale and both default font sizes are fixed, so the introduction
            // renders the same whatever the system text settings are.
            mRichView.getSettings().setTextZoom(100);
            mRichView.setInitialScale(100);
            mRichView.getSettings().setDefaultFontSize(AppUtils.dp2px(AppContext.context, 12.0F));
            mRichView.getSettings().setDefaultFixedFontSize(AppUtils.dp2px(AppContext.context, 12.0F));
            WebView webView = mRichView;
            // The introduction HTML is wrapped in a page whose viewport is locked to device width
            // without zoom, and whose images are stretched to full width.
            String html = "<!DOCTYPE html>" +
                    "<html>" +
                    "<head>" +
                    "<meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\">" +
                    "<style>img{width:100%;}</style>" +
                    "</head>" +
                    "<body style=\"margin: 0; padding: 0\"; font-family:\"Roboto\">" + intro + "</body></html>";
            // A null base URL, with the data treated as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html, "text/html", "utf-8", null);
        }
        // Tracked on every successful load, including one started from retry.
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
    }


    @Override
    public void onBackPressed() {
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("401004")
                .withElementName("\u8fd4\u56de\u6309\u94ae\uff08\u5de6\u4e0a\u89d2\uff09")
                .track2();
        super.onBackPressed();
    }

    @OnClick({R2.id.btn_open_deposit_now})
    public void onOpenClick() {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // A logged-in user who has a bound CIF account but no current account is sent to the
        // account-opening flow. The Open_Now click is not tracked then.
        boolean checkCif = (null != userInfo && AppUtils.getUserInfoService().isLoggedIn() && userInfo.isBindingCifAccount() && !userInfo.isHasCurrentAccount());
        if (checkCif) {
            AppUtils.getOpenAccountService().openAccountByType(this, eventCategory);
            return;
        }
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("401003")
                .withElementName("\u70b9\u51fbOpen_Now")
                .track2();
        // Opens the deposit flow with the loaded detail object.
        OpenDepositActivity.launch(this, depositDetail);
    }

    @Override
    public void onRetryClick(View view) {
        // Only the request is repeated. Unlike initViews, onLoad is not called first.
        viewModel.loadProductDetail(productId);
    }

    @Override
    public void onError(String msg) {
        // A failed load is handed to the base class's onCancel2. depositDetail keeps its previous
        // value.
        onCancel2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_neo_ultima_layout;
    }
}
