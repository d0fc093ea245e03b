/*
 * Screen that shows a bank's virtual-account code and up to three collapsible guide sections,
 * bound to mClMobile, mClAtm and mClInternet. start packs the bank info and the source page id
 * into the intent. initViews reads them back, titles the toolbar with the bank name and observes
 * the view model. It then fires two independent requests: the VA code by bankCode and the guide by
 * bankId. Results come back through LiveData to showVaCode and showGuide, and toggleContent keeps
 * at most one guide section expanded.
 */
package com.evdetec.finance.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.payment.bean.BankGuideBean;
import com.evdetec.finance.payment.bean.VaCodeBean;
import com.evdetec.finance.transfer.bean.VaBankInfo;

import app.analytics.event.ClickEventBuilder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.arch.mvvm.binding.RecyclerBinder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;

import finance.payment.viewmodel.GuideLoadPresenter;
import finance.payment.viewmodel.VaCodeViewModel;

import java.util.HashMap;
import java.util.Map;

public class VaCodeDetailActivity extends BaseAppActivity {
    /**
     * These fields are assigned by VaCodeDetailActivity_ViewBinding, which finds each view by its
     * own id (tv_code_num, tv_guide, tv_title1 and so on) and clears them all in unbind.
     */
    @BindView(R.id.tv_content3)
    public TextView mTvCodeNum, mTvGuide, mTvTitle1, mTvContent1, mTvTitle2, mTvContent2, mTvTitle3, mTvContent3;
    @BindView(R.id.iv_arrow3)
    public ImageView mIvArrow1, mIvArrow2, mIvArrow3;
    @BindView(R.id.cl_internet_banking)
    public View mClMobile, mClAtm, mClInternet;
    /**
     * Intent key shared by start, which writes the bank info, and initViews, which reads it back
     * as a Parcelable.
     */
    private static final String BANK_INFO = "bank_info";

    public VaCodeViewModel viewModel;
    public VaBankInfo bankInfo;

    @Autowired(name = "source_page_id")
    public String sourcePageId;
    public ToolbarStyler titleBar;

    /**
     * bankInfo should be non-null. initViews reads its bankName, bankCode and bankId without a
     * null check, and onRetryClick reads bankCode again.
     */
    public static void start(Context context, String sourcePageId, VaBankInfo bankInfo) {
        Intent intent = new Intent(context, VaCodeDetailActivity.class);
        intent.putExtra(BANK_INFO, bankInfo);
        // This is the same key the ARouter injector reads into sourcePageId, which getEventParams
        // then returns.
        intent.putExtra("source_page_id", sourcePageId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_va_code_detail;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        // Kept so initViews can set the title to the bank name. The cast assumes the base class
        // passes a ToolbarStyler, and initViews relies on this having run first.
        titleBar = (ToolbarStyler) toolbarStyle;
    }

    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> params = new HashMap<>(4);
        params.put("source_page_id", sourcePageId);
        return params;
    }

    @Override
    public void initViews(View view) {
        setEventInfo("171", "VA_Code_Page");
        viewModel = new ViewModelProvider(this).get(VaCodeViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        bankInfo = getIntent().getParcelableExtra(BANK_INFO);
        titleBar.setTitleText(bankInfo.bankName);

        // Observers are registered before the requests below are sent, so the VA code and guide
        // results reach showVaCode and showGuide.
        viewModel.getLiveData().observe(this, this::showVaCode);
        viewModel.guide.observe(this, this::showGuide);
        // The VA code is requested by bankCode, while the guide request below uses bankId. The two
        // run independently, so either result can arrive first.
        viewModel.requestVaCode(bankInfo.bankCode);
        // request the bank's transfer guide
        GuideLoadPresenter guideCallback = new GuideLoadPresenter(viewModel);
        RequestBuilder request = HttpClient.request("app/private/va/bank/info");
        request.params.put("bankId", bankInfo.bankId);
        viewModel.repository.addRequest(request.enqueue(guideCallback));
    }

    /**
     * Retry re-requests only the VA code; the guide request from initViews is not sent again.
     */
    @Override
    public void onRetryClick(View view) {
        super.onRetryClick(view);
        viewModel.requestVaCode(bankInfo.bankCode);
    }

    public final void showVaCode(VaCodeBean vaCodeBean) {
        mTvCodeNum.setText(vaCodeBean.vaCode);
    }

    /**
     * A null bean hides the guide heading and all three sections. Otherwise each section is kept
     * only when its channel name is non-empty, and its content text is set even if empty. The
     * heading is hidden only when all three names are empty. For example, names "", "X", "" hide
     * the first and third sections, keep the second, and keep the heading.
     */
    public final void showGuide(BankGuideBean vaGuideBean) {
        if (vaGuideBean == null) {
            mTvGuide.setVisibility(View.GONE);
            mClMobile.setVisibility(View.GONE);
            mClAtm.setVisibility(View.GONE);
            mClInternet.setVisibility(View.GONE);
            return;
        }

        // Set to false as soon as any one channel is shown.
        boolean goneGuideTitle = true;
        if (!TextUtils.isEmpty(vaGuideBean.channelNameOne)) {
            mTvTitle1.setText(vaGuideBean.channelNameOne);
            mTvContent1.setText(vaGuideBean.channelOne);
            goneGuideTitle = false;
        } else {
            mClMobile.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vaGuideBean.channelNameTwo)) {
            mTvTitle2.setText(vaGuideBean.channelNameTwo);
            mTvContent2.setText(vaGuideBean.channelTwo);
            goneGuideTitle = false;
        } else {
            mClAtm.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vaGuideBean.channelNameThree)) {
            mTvTitle3.setText(vaGuideBean.channelNameThree);
            mTvContent3.setText(vaGuideBean.channelThree);
            goneGuideTitle = false;
        } else {
            mClInternet.setVisibility(View.GONE);
        }
        if (goneGuideTitle) {
            mTvGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back click is tracked after the base handling, using eventCategory and eventName.
        super.onBackPressed();
        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("171002")
                .withElementName("back_button")
                .track2();
    }

    /**
     * Works as an accordion. An open section is simply closed. A closed one first has all three
     * sections collapsed and is then opened, so at most one stays expanded. For example, with
     * section 1 open, tapping section 3 hides content 1, turns its arrow down, then shows content
     * 3 with an up arrow.
     */
    public final void toggleContent(TextView contentView, ImageView iv) {
        if (contentView.getVisibility() == View.VISIBLE) {
            contentView.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.icon_arrow_down_grap);
        } else {
            hideContent(mTvContent1, mIvArrow1);
            hideContent(mTvContent2, mIvArrow2);
            hideContent(mTvContent3, mIvArrow3);
            contentView.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.icon_arrow_up_grap);
        }
    }

    /**
     * Collapses one section and points its arrow down. toggleContent calls it for every section
     * before opening one.
     */
    public final void hideContent(TextView contentView, ImageView iv) {
        contentView.setVisibility(View.GONE);
        iv.setImageResource(R.drawable.icon_arrow_down_grap);
    }
}
