/*
 * Binder for BindDeviceActivity. The constructor looks up five views into the activity's fields
 * and attaches debounced click handlers to the countdown and confirm views, and unbind reverses
 * all of this. A countdown click requests an OTP through OtpRequestModel, and a confirm click
 * posts the typed code to the bind-device endpoint. Both handlers read the activity's viewModel
 * and phoneNumber at click time and hand that view model to their callback.
 */
package com.evdetec.personal.activity;

import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.common.view.CleanableEditText;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.personal.R;
import com.google.android.material.textfield.TextInputLayout;

import app.security.model.OtpRequestModel;
import app.security.viewmodel.UnbindDeviceCallback;
import app.security.viewmodel.BindDeviceViewModel;
import app.security.viewmodel.OtpCodeCallback;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class BindDeviceActivity_ViewBinding implements Unbinder {
  public BindDeviceActivity target;

  public View countdownView;

  public View verifyView;

  public BindDeviceActivity_ViewBinding(BindDeviceActivity target, View source) {
    this.target = target;

    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.verify_countdown, "field 'mCountdownTv' and method 'getVerifyCode'");
    target.mCountdownTv = Utils.castView(view, R.id.verify_countdown, "field 'mCountdownTv'", CountdownTextView.class);
    // Kept so that unbind can detach this listener after the target's fields are cleared.
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        // requests an OTP for the account's phone number
        AppUtils.showLoadingDialog();
        BindDeviceViewModel viewModel = target.viewModel;
        // Read at click time, so it holds whatever initViews stored, which is null if no user info
        // was found.
        String phoneNumber = target.phoneNumber;
        OtpRequestModel.getInstance().requestOtpCode(phoneNumber, 9, new OtpCodeCallback(viewModel));
      }
    });
    target.mVerifyInputlayout = Utils.findRequiredViewAsType(source, R.id.verify_inputlayout, "field 'mVerifyInputlayout'", TextInputLayout.class);
    target.mVerifyEt = Utils.findRequiredViewAsType(source, R.id.verify_et, "field 'mVerifyEt'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.verify_tv, "field 'mVerifyTv' and method 'toVerify'");
    target.mVerifyTv = Utils.castView(view, R.id.verify_tv, "field 'mVerifyTv'", TextView.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        // submits the entered OTP to bind this device
        BindDeviceViewModel viewModel = target.viewModel;
        String phoneNumber = target.phoneNumber;
        // Trimmed the same way as in the activity's watcher, so the code sent matches the one that
        // enabled this view.
        String code = target.mVerifyEt.getText().toString().trim();
        AppUtils.showLoadingDialog();
        UnbindDeviceCallback callback = new UnbindDeviceCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/private/api/bind/device");
        request.params.put("phoneNumber", phoneNumber);
        request.params.put("otpCode", code);
        request.enqueue(callback);
      }
    });
  }

  @Override
  public void unbind() {
    BindDeviceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call reaches the check above.
    this.target = null;

    target.mPhoneTv = null;
    target.mCountdownTv = null;
    target.mVerifyInputlayout = null;
    target.mVerifyEt = null;
    target.mVerifyTv = null;

    // Removing the listeners stops the views from holding this binder and, through it, the
    // activity.
    countdownView.setOnClickListener(null);
    countdownView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
