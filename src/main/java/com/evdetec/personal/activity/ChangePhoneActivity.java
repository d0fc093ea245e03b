/*
 * Screen where the user enters a new phone number and its OTP to change the account's phone. It
 * overrides the hooks of BasePhoneOtpActivity: it supplies a PhoneBindViewModel and OTP type 7,
 * and its submitVerify picks one of two modify-phone endpoints depending on whether a transaction
 * id came with the intent. When bindSuccess emits true, it shows a toast, opens main tab 2 and
 * closes.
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

import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.personal.R;

import app.security.viewmodel.BaseSecurityViewModel;
import app.security.viewmodel.PhoneBindViewModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class ChangePhoneActivity extends BasePhoneOtpActivity {
    public String traxId;
    public PhoneBindViewModel viewModel;
    @BindView(R.id.verification_title)
    public TextView txtTitle;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        // Stores an explicit null extra, so traxId reads back null and the path without a
        // transaction id is taken.
        intent.putExtra("trax_id", (String) null);
        context.startActivity(intent);
    }

    public static void startWithTraxId(Context context, String traxId) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        intent.putExtra("trax_id", traxId);
        context.startActivity(intent);
    }


    @Override
    public void initViews(View root) {
        setTitle(R.string.personal_change_phone_no);
        String tip_input_phone = getString(R.string.personal_input_new_phone);
        txtTitle.setText(tip_input_phone);

        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when there is no intent or no extra.
            traxId = intent.getStringExtra("trax_id");
        }

        UserInfo info = AppUtils.getUserInfoService().getUserInfo();
        // With no signed-in user there is no account to change, so the screen closes before any
        // view model is created.
        if (info == null) {
            finish();
            return;
        }

        if (!TextUtils.isEmpty(traxId)) {
            // with a transaction id the change is always allowed
        } else if (info.isBindingCifAccount()) {
            finish();
            return;
        }

        // Assigned before super.initViews, so getViewModel returns non-null from that point on.
        viewModel = new ViewModelProvider(this).get(PhoneBindViewModel.class);
        super.initViews(root);
        // Set after the base setup, so this label is the one that stays.
        mVerifyTv.setText(R.string.common_confirm);

        viewModel.bindSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                showToast(R.string.personal_change_phone_success);
                AppUtils.openMainTab(2);
                finish();
            }
        });
    }

    @Override
    public BaseSecurityViewModel<?> getViewModel() {
        return viewModel;
    }

    @Override
    public int getOtpType() {
        return 7;
    }

    @Override
    public void submitVerify(String phone, String code) {
        // A null or empty traxId uses the plain modify endpoint, and otherwise traxId is sent as
        // well. Both paths pass the phone to CheckUserCallback and register the call with the
        // repository through addRequest.
        if (TextUtils.isEmpty(traxId)) {
            BaseModel model = viewModel.repository;
            PhoneBindViewModel.CheckUserCallback callback = viewModel.new CheckUserCallback(phone);
            RequestBuilder request = HttpClient.request("app/private/modify/phone");
            request.params.put("phoneNumber", phone);
            request.params.put("otpCode", code);
            model.addRequest(request.enqueue(callback));
        } else {
            BaseModel model = viewModel.repository;
            PhoneBindViewModel.CheckUserCallback callback = viewModel.new CheckUserCallback(phone);
            RequestBuilder request = HttpClient.request("app/private/modify/hascif/phone");
            request.params.put("traxId", traxId);
            request.params.put("phoneNumber", phone);
            request.params.put("otpCode", code);
            model.addRequest(request.enqueue(callback));
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber, boolean safeModeUsed) {
        // The incoming number is dropped and null is passed on, so the base class never gets the
        // current phone on this screen.
        super.setPhoneNumber(null, safeModeUsed);
    }
}
