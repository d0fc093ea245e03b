/*
 * Submits a red-envelope withdrawal and shows its result. Amount and account come from the intent
 * and are shown at once, next to a spinner and a countdown, while the request goes out through the
 * CashOutPresenter's repository. When the result arrives on dataLiveData, onWithdrawResult
 * switches the screen to success or failure, fills it with the server's values and sets the
 * analytics params. The success flag then decides what back, confirm and the system back key do,
 * and whether RESULT_OK is returned.
 */
package com.evdetec.promotion.redenvelope.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;


import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.promotion.R;
import com.evdetec.promotion.R2;
import com.evdetec.promotion.redenvelope.bean.WithdrawResultBean;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.redenvelope.action.WithdrawCountdownListener;
import app.cache.urls.CashOutUrls;
import app.promotion.redenvelope.CashOutPresenter;
import app.promotion.redenvelope.WithdrawResultCallback;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;
import java.util.Map;

public class RedEnvelopeWithdrawResultActivity extends BaseAppActivity {

    @BindView(R2.id.pb_loading)
    public ProgressBar mPbLoading;
    @BindView(R2.id.tv_loading)
    public CountdownTextView mTvLoading;

    @BindView(R2.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R2.id.tv_status)
    public TextView mTvStatus;
    @BindView(R2.id.tv_status_desc)
    public TextView mTvStatusDesc;
    @BindView(R2.id.tv_amount_value)
    public TextView mTvAmount;
    @BindView(R2.id.tv_account_value)
    public TextView mTvAccount;
    @BindView(R2.id.tv_date_value)
    public TextView mTvDate;
    @BindView(R2.id.tv_confirm)
    public TextView mTvConfirm;
    @BindView(R2.id.tv_back)
    public TextView mTvBack;
    @BindView(R2.id.tv_help)
    public TextView mTvHelp;

    public CashOutPresenter viewModel;

    /**
     * This map stays null until a result arrives, so getEventParams returns null before then.
     */
    public HashMap<String, Object> eventParams;

    public double amount;
    public String account;
    /**
     * This stays false until a successful result, so leaving the page early never sets RESULT_OK.
     */
    public boolean success;
    public int countdownSeconds = 10;

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.promotion_red_envelope_withdraw_result);
    }

    @Override
    public Map<String, Object> getEventParams() {
        return eventParams;
    }

    @Override
    public void initViews(View rootView) {
        // The amount falls back to 0 when the extra is missing; the account can be null.
        amount = getIntent().getDoubleExtra("amount", 0);
        account = getIntent().getStringExtra("account_no");

        mTvBack.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The help text is set through a callback, not returned directly.
        AppContext.loadServiceText(mTvHelp::setText);

        viewModel = new ViewModelProvider(this).get(CashOutPresenter.class);
        // The observer is registered before the request is enqueued below.
        viewModel.dataLiveData.observe(this, this::onWithdrawResult);

        // This shows the raw double until a result replaces it, so 10 becomes "10.0" and 12.5
        // becomes "12.5".
        mTvAmount.setText(amount + "");
        mTvAccount.setText(AppUtils.maskAccountNumber(account));
        // The local time is shown for now; the server's operation time replaces it later.
        String date = AppUtils.formatDateByStyle(System.currentTimeMillis(), R.string.promotion_red_envelope_time_format);
        mTvDate.setText(date);

        // INVISIBLE keeps the icon's layout space while the loading widgets are shown.
        mIvIcon.setVisibility(View.INVISIBLE);
        mTvStatusDesc.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.VISIBLE);
        mTvLoading.setVisibility(View.VISIBLE);
        mTvLoading.setOnCountdownListener(new WithdrawCountdownListener(this));
        mTvLoading.setTotleSeconds(countdownSeconds);
        mTvLoading.startCountdown();

        // submit the withdrawal request
        CashOutPresenter presenter = viewModel;
        CashOutUrls urls = presenter.repository;
        WithdrawResultCallback callback = new WithdrawResultCallback(presenter);
        // The request goes to the repository's apply path with the amount boxed as a Double and
        // the account under receiveAccount. The enqueued call is handed back to the repository
        // through addRequest.
        RequestBuilder request = HttpClient.request(urls.applyPath);
        Double amountValue = amount;
        request.params.put("amount", amountValue);
        request.params.put("receiveAccount", account);
        urls.addRequest(request.enqueue(callback));
    }

    /**
     * This runs for each value from dataLiveData. It hides all loading widgets and shows the icon
     * before filling in the outcome.
     */
    public void onWithdrawResult(Object data) {
        WithdrawResultBean bean = (WithdrawResultBean) data;
        mIvIcon.setVisibility(View.VISIBLE);
        mTvStatusDesc.setVisibility(View.GONE);
        mPbLoading.setVisibility(View.GONE);
        mTvLoading.setVisibility(View.GONE);

        // A new map replaces any earlier one, so the params always describe the latest result.
        eventParams = new HashMap<>();
        success = bean.status;
        // On failure the server message is added to the params and the back link is hidden, so
        // confirm becomes the only way back.
        if (!success) {
            eventParams.put("status1", "3");
            eventParams.put("result", bean.msg);
            mTvBack.setVisibility(View.GONE);
        } else {
            eventParams.put("status1", "2");
        }

        // setEventInfo runs after eventParams is filled in.
        setEventInfo("553", "draw_result");

        mIvIcon.setImageResource(success ? R.drawable.business_icon_success : R.drawable.business_icon_failed);
        mTvStatus.setTextColor(getResources().getColor(success ? R.color.common_green : R.color.common_red));
        mTvStatus.setText(success ? R.string.promotion_withdraw_success : R.string.promotion_withdraw_failed);
        mTvConfirm.setText(success ? R.string.promotion_withdraw_view_account_balance : R.string.promotion_withdraw_back);
        // The server's amount, account and time overwrite the values from the intent.
        mTvAmount.setText(AppUtils.formatMoney(bean.getAmount()));
        mTvAccount.setText(bean.getReceiveAccount());
        mTvDate.setText(bean.getOprTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.promotion_activity_redenvelope_withdraw_result;
    }

    @Override
    public String getEventCategory() {
        return "553";
    }

    @Override
    public String getEventName() {
        return "draw_result";
    }

    /**
     * The back link is hidden on failure, so RESULT_OK is set here only after a successful result;
     * a tap before any result just finishes.
     */
    @OnClick(R2.id.tv_back)
    void back() {
        if (success) {
            setResult(RESULT_OK);
        }

        ClickEventBuilder event = new ClickEventBuilder();
        event.withPageId("553");
        event.withPageName("draw_result");
        event.withElementId("553001");
        event.withElementName("reback_reward");
        event.track2();

        finish();
    }

    /**
     * On success the button navigates away and the activity stays open. On failure it logs the
     * same element as back and finishes.
     */
    @OnClick(R2.id.tv_confirm)
    void confirm() {
        if (success) {
            ClickEventBuilder event = new ClickEventBuilder();
            event.withPageId("553");
            event.withPageName("draw_result");
            event.withElementId("553002");
            event.withElementName("check_account");
            event.track2();
            AppUtils.navigateToNeoNow(this);
        } else {
            ClickEventBuilder event = new ClickEventBuilder();
            event.withPageId("553");
            event.withPageName("draw_result");
            event.withElementId("553001");
            event.withElementName("reback_reward");
            event.track2();
            finish();
        }
    }

    /**
     * System back returns RESULT_OK on success, just like the back link.
     */
    @Override
    public void onBackPressed() {
        if (success) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

}
