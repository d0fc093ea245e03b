/*
 * Shows the result of an account-opening check, passed in as a VerifyInfo extra; the screen closes
 * at once if the extra is missing. The result code picks which layout is inflated into a ViewStub
 * and which analytics label goes into analyticsParams: "0", "2080", "2106" and "2081" each get
 * their own layout and buttons. Any other code inflates nothing and adds no label. Only the "0"
 * case loads an advert, through AdvertViewModel. Every inflated layout gets the service text from
 * bindServiceText, and a LoginSuccessEvent closes the screen.
 */
package com.evdetec.finance.openaccount.activity;

import core.util.AppContext;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;


import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.VerifyInfo;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.hss01248.image.ImageLoader;

import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.finance.openaccount.listener.VerifyIdResultBannerClickListener;
import app.finance.openaccount.listener.VerifyIdResultCloseClickListener;
import app.finance.openaccount.listener.VerifyIdResultDoneClickListener;
import app.finance.openaccount.listener.VerifyIdResultHomeClickListener;
import app.finance.openaccount.listener.VerifyIdResultPinClickListener;
import app.finance.openaccount.listener.VerifyIdResultReloginClickListener;
import app.viewmodel2.AdvertCallback;
import app.viewmodel2.AdvertViewModel;
import app.advert.request.AdvertRequest;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class VerifyIdResultActivity extends BaseAppActivity {
    @BindView(R.id.content_stub)
    public ViewStub stubContent;
    public VerifyInfo verifyInfo;
    /**
     * Returned by getEventParams. It stays null when initViews finishes early, and it holds at
     * most one result label.
     */
    public HashMap analyticsParams;
    public AdvertViewModel viewModel;

    public static void start(Context context, VerifyInfo verifyInfo) {
        Intent intent = new Intent(context, VerifyIdResultActivity.class);
        intent.putExtra("verify_info", verifyInfo);
        context.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_account_opening_results_title);
    }

    @Override
    public Map<String, Object> getEventParams() {
        return this.analyticsParams;
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_verify_id_result;
    }

    @Override
    public void initViews(View view) {
        Intent intent = getIntent();
        // The assignment sits inside the condition, so verifyInfo is set only when the intent
        // carries it; a missing intent or extra finishes the screen before anything is inflated.
        if (intent == null || (this.verifyInfo = (VerifyInfo) intent.getParcelableExtra("verify_info")) == null) {
            finish();
            return;
        }
        this.analyticsParams = new HashMap(4);
        if ("0".equals(this.verifyInfo.code)) {
            this.analyticsParams.put("account_opening_result", "开户成功");
            this.stubContent.setLayoutResource(R.layout.finance_view_verify_id_success);
            // A ViewStub can be inflated only once, and each branch inflates it exactly once after
            // setting its own layout.
            ViewGroup viewGroup = (ViewGroup) this.stubContent.inflate();
            viewGroup.findViewById(R.id.btn_confirm).setOnClickListener(new VerifyIdResultPinClickListener(this));
            final ImageView imageView = (ImageView) viewGroup.findViewById(R.id.iv_ad);
            ((TextView) viewGroup.findViewById(R.id.iv_tips)).setText(getString(R.string.finance_open_account_tip, new Object[]{this.verifyInfo.message}));
            bindServiceText(viewGroup);
            AdvertViewModel advertViewModel = new ViewModelProvider(this).get(AdvertViewModel.class);
            this.viewModel = advertViewModel;
            // The advert image and its click handler are set only for a non-null advert, so a
            // missing advert leaves the image view as it is.
            advertViewModel.advertData.observe(this, advertBean -> {
                if (advertBean != null) {
                    ImageLoader.with(this).url(advertBean.imgUrl).into(imageView);
                    imageView.setOnClickListener(new VerifyIdResultBannerClickListener(this, advertBean));
                }
            });
            AdvertViewModel advertViewModel2 = this.viewModel;
            ((AdvertRequest) advertViewModel2.repository).requestAdvert("account-opened", new AdvertCallback(advertViewModel2));
        } else if ("2080".equals(this.verifyInfo.code)) {
            this.analyticsParams.put("account_opening_result", "电话不匹配");
            this.stubContent.setLayoutResource(R.layout.finance_view_verify_error_phone);
            ViewGroup viewGroup2 = (ViewGroup) this.stubContent.inflate();
            TextView textView = (TextView) viewGroup2.findViewById(R.id.btn_goto_main);
            textView.setText(HtmlCompat.fromHtml(getString(R.string.finance_open_goto_main), 63));
            textView.setOnClickListener(new VerifyIdResultCloseClickListener(this));
            viewGroup2.findViewById(R.id.btn_login).setOnClickListener(new VerifyIdResultReloginClickListener(this));
            ((TextView) viewGroup2.findViewById(R.id.iv_tips)).setText(this.verifyInfo.message);
            bindServiceText(viewGroup2);
        } else if ("2106".equals(this.verifyInfo.code)) {
            this.analyticsParams.put("account_opening_result", "姓名不匹配");
            this.stubContent.setLayoutResource(R.layout.finance_view_verify_error_name);
            ViewGroup viewGroup3 = (ViewGroup) this.stubContent.inflate();
            viewGroup3.findViewById(R.id.btn_back).setOnClickListener(new VerifyIdResultHomeClickListener(this));
            ((TextView) viewGroup3.findViewById(R.id.iv_tips)).setText(this.verifyInfo.message);
            bindServiceText(viewGroup3);
        } else if ("2081".equals(this.verifyInfo.code)) {
            this.analyticsParams.put("account_opening_result", "重复开户");
            this.stubContent.setLayoutResource(R.layout.finance_view_verify_id_repeat);
            ViewGroup viewGroup4 = (ViewGroup) this.stubContent.inflate();
            viewGroup4.findViewById(R.id.btn_confirm).setOnClickListener(new VerifyIdResultDoneClickListener(this));
            ((TextView) viewGroup4.findViewById(R.id.iv_tips)).setText(this.verifyInfo.message);
            bindServiceText(viewGroup4);
        }
        // Runs for every code, including unknown ones, so the page event info is set even when no
        // layout was inflated.
        setEventInfo("654", "Account_Opening_Result");
        RxRequest ofType = RxBus.ofType(LoginSuccessEvent.class);
        ofType.bindActivity(this);
        // Closes this result screen once a login succeeds, for example after the relogin button's
        // flow.
        ofType.subscribe((Consumer<LoginSuccessEvent>) event -> finish());
    }

    // Hands the service text view's setter to the shared helper that supplies the text
    public final void bindServiceText(ViewGroup viewGroup) {
        AppContext.loadServiceText(((TextView) viewGroup.findViewById(R.id.txt_service))::setText);
    }
}
