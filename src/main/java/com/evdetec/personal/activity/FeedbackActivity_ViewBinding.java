/*
 * Binds FeedbackActivity's views and attaches the submit click handler. On click, the handler
 * first logs an analytics click as element 570001. It then posts the trimmed feedback text with an
 * ActionCallback that wraps the activity's DeviceViewModel, whose actionSuccess the activity
 * observes. unbind clears the view fields, detaches the listener and succeeds only once.
 */
package com.evdetec.personal.activity;

import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.personal.R;

import app.analytics.event.ClickEventBuilder;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.security.viewmodel.DeviceViewModel;
import app.security.viewmodel.ActionCallback;

import java.util.HashMap;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity activity;
    /**
     * Held so unbind can detach the submit listener.
     */
    public View submitView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.activity = target;
        target.mContactUsTv = Utils.findRequiredViewAsType(source, R.id.contact_us_tv, "field 'mContactUsTv'", TextView.class);
        target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'mFeedbackEt'", EditText.class);
        target.mInputLenthTv = Utils.findRequiredViewAsType(source, R.id.input_lenth_tv, "field 'mInputLenthTv'", TextView.class);
        // The submit view is both a field and the click target, so it is looked up once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'submitFeedback'");
        target.mSubmitTv = Utils.castView(view, R.id.submit_tv, "field 'mSubmitTv'", TextView.class);
        this.submitView = view;
        // Debouncing drops clicks that arrive before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Tracking runs before the request is built, so every handled click is logged
                // whatever the request's outcome.
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId(target.eventCategory);
                builder.withPageName(target.eventName);
                builder.withElementId("570001");
                builder.withElementName("submit_button");
                builder.track2();
                DeviceViewModel viewModel = target.viewModel;
                // The text is read at click time and trimmed here before being sent under the key
                // content.
                String content = target.mFeedbackEt.getText().toString().trim();
                AppUtils.showLoadingDialog();
                ActionCallback callback = new ActionCallback(viewModel);
                HashMap<String, Object> params = new HashMap<>();
                params.put("content", content);
                RequestBuilder request = HttpClient.request("app/option/feedback");
                request.params(params);
                request.enqueue(callback);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.activity;
        // A second unbind throws because activity was nulled by the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mContactUsTv = null;
            target.mFeedbackEt = null;
            target.mInputLenthTv = null;
            target.mSubmitTv = null;
            // Detaching the listener stops later clicks from reaching the released activity.
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
