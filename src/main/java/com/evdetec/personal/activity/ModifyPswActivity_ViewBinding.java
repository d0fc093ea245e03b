/*
 * Connects ModifyPswActivity to its password field and complete button. The click handler logs an
 * event, encodes the activity's current password, shows the loading dialog and posts the encoded
 * value to a verification endpoint with a ResetCallback on the activity's view model. unbind
 * detaches the listener and clears the fields, once only.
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


import app.security.viewmodel.ReceiverViewModel;
import app.security.viewmodel.ResetCallback;
import com.evdetec.personal.R;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import com.google.android.material.textfield.TextInputLayout;
import app.analytics.event.ClickEventBuilder;

import java.util.HashMap;

public class ModifyPswActivity_ViewBinding implements Unbinder {
    public ModifyPswActivity target;

    public View completeView;

    public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
        this.target = target;

        target.mPswFirstEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'mPswFirstEt'", EditText.class);
        // The layout is looked up so binding fails if it is missing, but it is stored nowhere.
        TextInputLayout inputLayout =
                Utils.findRequiredViewAsType(source, R.id.psw_inputlayout, "field 'mPswFirstInputlayout'", TextInputLayout.class);
        View view = Utils.findRequiredView(source, R.id.complete_tv, "field 'mCompleteTv' and method 'postPassword'");
        target.mCompleteTv = Utils.castView(view, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                ClickEventBuilder clickEvent = new ClickEventBuilder();
                clickEvent.withPageName(target.eventName);
                clickEvent.withPageId(target.eventCategory);
                clickEvent.withElementId("541002");
                clickEvent.withElementName("next_button");
                clickEvent.track2();
                // 校验当前登录密码
                ReceiverViewModel viewModel = target.viewModel;
                // The password comes from the activity's field, kept current by its text watcher,
                // and is encoded before sending.
                String encoded = AppContext.encode(target.password);
                AppUtils.showLoadingDialog();
                ResetCallback callback = new ResetCallback(viewModel);
                // A single-entry map carries the encoded password as loginPassword.
                HashMap map = new HashMap();
                map.put("loginPassword", encoded);
                RequestBuilder request = HttpClient.request("app/private/verify/password");
                request.params(map);
                // The request is enqueued directly; ResetCallback receives the result.
                request.enqueue(callback);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPswActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPswFirstEt = null;
        target.mCompleteTv = null;

        // Detaching the listener drops its reference to the activity.
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
