/*
 * Binds the new-password screen's views and wires its confirm button, which submits the password
 * change. A tap records an analytics click, then checks that both entries match. On a match it
 * picks one of two requests from the controller's type: a change that also sends the old password,
 * or an OTP-based reset that sends account, token and scene. Each request goes out asynchronously,
 * and its response is handed to the view model held by the controller. unbind() releases the views
 * and the listener, and may run only once.
 */
package com.evdetec.personal.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


import personal.security.PswModifyController;
import app.security.viewmodel.ResultObserver;
import app.security.viewmodel.CheckViewModel;
import app.security.viewmodel.LoginPwdCallback;
import app.security.viewmodel.LoginPwdViewModel;
import com.evdetec.personal.R;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import com.google.android.material.textfield.TextInputLayout;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;

public class SetNewPswActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value is how a second unbind() call
     * is detected.
     */
    public SetNewPswActivity target;

    /**
     * Kept so unbind() can detach the click listener from the same view it was attached to.
     */
    public View completeView;

    public SetNewPswActivity_ViewBinding(final SetNewPswActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view has another type, so
        // a layout change fails here rather than later.
        target.mPswFirstEt = Utils.findRequiredViewAsType(source, R.id.psw_first_et, "field 'mPswFirstEt'", EditText.class);
        target.mPswFirstInputlayout = Utils.findRequiredViewAsType(source, R.id.psw_first_inputlayout, "field 'mPswFirstInputlayout'", TextInputLayout.class);
        target.mPswConfirmEt = Utils.findRequiredViewAsType(source, R.id.psw_confirm_et, "field 'mPswConfirmEt'", EditText.class);
        target.mPswConfirmInputlayout = Utils.findRequiredViewAsType(source, R.id.psw_confirm_inputlayout, "field 'mPswConfirmInputlayout'", TextInputLayout.class);
        target.mRuleTv1 = Utils.findRequiredViewAsType(source, R.id.password_rule1, "field 'mRuleTv1'", TextView.class);
        target.mRuleTv2 = Utils.findRequiredViewAsType(source, R.id.password_rule2, "field 'mRuleTv2'", TextView.class);
        target.mRuleTv3 = Utils.findRequiredViewAsType(source, R.id.password_rule3, "field 'mRuleTv3'", TextView.class);
        target.mRuleTv4 = Utils.findRequiredViewAsType(source, R.id.password_rule4, "field 'mRuleTv4'", TextView.class);
        // One lookup serves both the mCompleteTv field and the click handler.
        view = Utils.findRequiredView(source, R.id.complete_tv, "field 'mCompleteTv' and method 'postNewPassword'");
        target.mCompleteTv = Utils.castView(view, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
        completeView = view;
        // The debouncing listener drops repeat taps that come in quick succession, so one press
        // sends at most one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click is tracked before validation, so taps with mismatched passwords are
                // counted too.
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId(target.eventCategory);
                builder.withPageName(target.eventName);
                builder.withElementId("542003");
                builder.withElementName("confirm_button");
                builder.track2();
                // Exact, case-sensitive comparison; on a mismatch the error shows under the
                // confirm field and no request is sent.
                if (!target.firstPsw.equals(target.confirmPsw)) {
                    target.mPswConfirmInputlayout.setErrorEnabled(true);
                    target.mPswConfirmInputlayout.setError(target.getString(R.string.personal_password_inconsistent));
                } else {
                    PswModifyController controller = target.pswParams;
                    String password = target.firstPsw;
                    String confirmPassword = target.confirmPsw;
                    // Type 1 takes the change path and types 0 and 2 take the reset path; any
                    // other type sends nothing and shows no loading dialog.
                    int mode = controller.type;
                    if (mode == 1) {
                        // Change the password using the old one
                        CheckViewModel viewModel = (CheckViewModel) controller.viewModel;
                        // All three passwords go through the same AppContext.b call before they are put
                        // into the request.
                        String oldPassword = AppContext.encode(controller.psw);
                        String newPassword = AppContext.encode(password);
                        String confirmed = AppContext.encode(confirmPassword);
                        // Shown before the request is queued, on both paths.
                        AppUtils.showLoadingDialog();
                        // The response goes to the controller's view model through this observer;
                        // the cast above needs that model to be a CheckViewModel in this mode.
                        ResultObserver callback = new ResultObserver(viewModel);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("loginPassword", oldPassword);
                        params.put("newLoginPassword", newPassword);
                        params.put("confirmLoginPassword", confirmed);
                        RequestBuilder request = HttpClient.request("app/private/modify/password");
                        request.params(params);
                        request.enqueue(callback);
                    } else if (mode == 0 || mode == 2) {
                        // Reset the password with the OTP code
                        LoginPwdViewModel viewModel = (LoginPwdViewModel) controller.viewModel;
                        String phoneNumber = controller.account;
                        String otpCode = controller.verifyToken;
                        // Sent as text, so a scene of 2 goes out as "2".
                        int smsType = controller.scene;
                        // Only the new password is encoded here; the reset request carries no old
                        // or confirm password.
                        String newPassword = AppContext.encode(password);
                        AppUtils.showLoadingDialog();
                        LoginPwdCallback callback = new LoginPwdCallback(viewModel);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("phoneNumber", phoneNumber);
                        params.put("otpCode", otpCode);
                        params.put("smsType", String.valueOf(smsType));
                        params.put("loginPassword", newPassword);
                        RequestBuilder request = HttpClient.request("app/option/reset/password");
                        request.params(params);
                        request.enqueue(callback);
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so the fields can still be nulled after
        // this.target is cleared.
        SetNewPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPswFirstEt = null;
        target.mPswFirstInputlayout = null;
        target.mPswConfirmEt = null;
        target.mPswConfirmInputlayout = null;
        target.mRuleTv1 = null;
        target.mRuleTv2 = null;
        target.mRuleTv3 = null;
        target.mRuleTv4 = null;
        target.mCompleteTv = null;

        // Detaching the listener stops a late tap from reaching a target whose views are now null.
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
