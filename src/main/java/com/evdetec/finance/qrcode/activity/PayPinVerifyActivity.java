/*
 * Final PIN step of a QR payment. The screen receives a PayRequest as an intent extra. When PIN
 * entry completes, it writes the PIN into that request and posts it as JSON to the confirm-pay
 * endpoint. PayReferenceCallback feeds the response into PayReferenceViewModel, and that model's
 * reference-number or error LiveData each open PayResultActivity and close this screen.
 */
package com.evdetec.finance.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.cyvotix.business.pin.activity.BasePinVerifyActivity;
import com.evdetec.common.util.json.JsonUtil;
import com.evdetec.finance.R;
import com.evdetec.finance.qrcode.bean.PayReferenceNo;
import com.evdetec.finance.qrcode.bean.PayRequest;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.qrcode.viewmodel.PayReferenceCallback;
import app.qrcode.viewmodel.PayReferenceViewModel;
import personal.navigator.NavigatorHolder;

public class PayPinVerifyActivity extends BasePinVerifyActivity {
    @Autowired(name = "pay_request")
    public PayRequest payRequest;

    public PayReferenceViewModel viewModel;

    public static void start(Context context, PayRequest payRequest) {
        Intent intent = new Intent(context, PayPinVerifyActivity.class);
        intent.putExtra("pay_request", payRequest);
        context.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_payment);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Without the extra, payRequest is null, so the screen closes before any view model or
        // observer is created.
        if (payRequest == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(PayReferenceViewModel.class);
        observeViewModel(viewModel);
        viewModel.referenceNoLiveData.observe(this, new Observer<PayReferenceNo>() {
            @Override
            public void onChanged(PayReferenceNo payReferenceNo) {
                // A null value is ignored; a reference number opens the success result and ends
                // the PIN step.
                if (payReferenceNo != null) {
                    PayResultActivity.startByReferenceNo(PayPinVerifyActivity.this, payReferenceNo.referenceNo);
                    finish();
                }
            }
        });
        viewModel.errorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // Null or empty messages are ignored, so only a real error leads to the result
                // screen.
                if (!TextUtils.isEmpty(errorMessage)) {
                    PayResultActivity.startByErrorMessage(PayPinVerifyActivity.this, errorMessage);
                    finish();
                }
            }
        });
    }

    /**
     * Intermediate PIN edits need no handling; only the completed PIN is sent.
     */
    @Override
    public void onPinChanged(String pin) {

    }

    @Override
    public void onPinCompleted(String pin) {
        // The PIN is written into the shared request object, so it is serialized into the JSON
        // body. Loading is shown before the request is queued, and the callback passes the outcome
        // to the view model.
        payRequest.pin = pin;
        viewModel.showLoading();
        PayReferenceCallback callback = new PayReferenceCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/private/qr/confirm/pay");
        request.body(JsonUtil.toJson(payRequest));
        request.enqueue(callback);
    }

    @Override
    public void onForgetPinClick(View v) {
        // A forgotten PIN sends the user to the login flow.
        NavigatorHolder.getInstance().navigateToLogin(PayPinVerifyActivity.this);
    }
}
