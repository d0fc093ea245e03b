/*
 * First step of a phone change under a transaction. The user confirms the current phone with an
 * OTP, the code is checked against the transaction id, and a web page with a PIN prompt is opened.
 * When a PairValueBean arrives on RxBus, the same traxId is handed on to ChangePhoneActivity and
 * this screen closes. A missing traxId closes the screen at once.
 */
package com.evdetec.personal.activity;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evdetec.personal.R;

import personal.model.PairValueBean;
import personal.navigator.NavigatorHolder;
import app.security.viewmodel.BaseSecurityViewModel;
import app.security.viewmodel.TransactionViewModel;
import app.security.viewmodel.OptTransactionCallback;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class ChangePhoneVerifyActivity extends BasePhoneOtpActivity {
    public String traxId;
    public TransactionViewModel viewModel;
    /**
     * Set once the check succeeds; onResume uses it to close this screen when the user comes back
     * from the web page.
     */
    public boolean verified = false;

    public static void startWithTraxId(Context context, String traxId) {
        Intent intent = new Intent(context, ChangePhoneVerifyActivity.class);
        intent.putExtra("trax_id", traxId);
        context.startActivity(intent);
    }

    @BindView(R.id.verification_title)
    public TextView txtTitle;

    @Override
    public void initViews(View root) {
        setTitle(R.string.personal_change_phone_no);
        String tip = getString(R.string.personal_change_current_phone_tip);
        txtTitle.setText(tip);
        Intent intent = getIntent();
        if (intent != null) {
            traxId = intent.getStringExtra("trax_id");
        }
        if (TextUtils.isEmpty(traxId)) {
            // This step needs a transaction id, so an empty one ends the screen before the view
            // model or the base views are set up.
            finish();
            return;
        }

        viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);
        super.initViews(root);
        mVerifyTv.setText(R.string.common_next);

        RxRequest rxRequest = RxBus.ofType(PairValueBean.class);
        rxRequest.bindActivity(this);
        rxRequest.subscribe(pair -> {
            // The event's content is ignored; any PairValueBean moves the flow on to the new-phone
            // screen.
            ChangePhoneActivity.startWithTraxId(this, traxId);
            finish();
        });

        viewModel.transactionResult.observe(this, optTransaction -> {
            verified = true;
            // Only the title and the PIN prompt are passed; the returned transaction value is not
            // used.
            NavigatorHolder.getInstance().navigateToWebPage(this, getString(R.string.personal_change_phone_no),
                    getString(R.string.personal_enter_your_pin)
            );
        });
    }

    @Override
    public BaseSecurityViewModel<?> getViewModel() {
        return viewModel;
    }

    @Override
    public int getOtpType() {
        return 8;
    }

    @Override
    public void submitVerify(String phone, String code) {
        TransactionViewModel viewModel = this.viewModel;
        // Both values are copied into locals before the request is built, and traxId is known to
        // be non-empty because initViews closed the screen otherwise.
        String traxId = this.traxId;
        AppUtils.showLoadingDialog();
        BaseModel model = viewModel.repository;
        OptTransactionCallback callback = new OptTransactionCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/private/api/check/trax/phone");
        request.params.put("traxId", traxId);
        request.params.put("phoneNumber", phone);
        request.params.put("otpCode", code);
        model.addRequest(request.enqueue(callback));
    }

    @Override
    public void setPhoneNumber(String phoneNumber, boolean safeModeUsed) {
        // Forces safe mode on whatever the caller passed, but keeps the number, unlike
        // ChangePhoneActivity, which passes null.
        super.setPhoneNumber(phoneNumber, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is false on the first resume, so only a return after a successful check closes
        // the screen.
        if (verified) {
            finish();
        }
    }
}
