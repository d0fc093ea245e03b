/*
 * Collects free-text feedback and shows a confirmation dialog once it has been submitted. A
 * TextWatcher keeps the submit button's enabled state and a length label in step with the trimmed
 * input. The submit click itself is attached in the view binding and reports to DeviceViewModel.
 * initViews also loads a contact text through a callback and sets page info for analytics. When
 * actionSuccess emits, showSendDialog offers a single button that closes the screen.
 */
package com.evdetec.personal.activity;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;


import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.analytics.event.ClickEventBuilder;
import app.ui.toolbar.ToolbarStyler;
import app.security.viewmodel.DeviceViewModel;
import app.widget.dialog.SimpleDialog;

public class FeedbackActivity extends BaseAppActivity<ToolbarStyler> {
    @BindView(R.id.feedback_et)
    public EditText mFeedbackEt;
    @BindView(R.id.input_lenth_tv)
    public TextView mInputLenthTv;
    @BindView(R.id.submit_tv)
    public TextView mSubmitTv;
    @BindView(R.id.contact_us_tv)
    public TextView mContactUsTv;
    public DeviceViewModel viewModel;
    /**
     * Only afterTextChanged does work, and it runs after every edit.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The trimmed text drives both outputs: whitespace-only input counts as empty, so
            // submit stays disabled.
            String content = AppUtils.getTrimmedText(FeedbackActivity.this.mFeedbackEt);
            if(TextUtils.isEmpty(content)) {
                FeedbackActivity.this.mSubmitTv.setEnabled(false);
            } else {
                FeedbackActivity.this.mSubmitTv.setEnabled(true);
            }

            // The label shows the length of content, the same trimmed value that gates submit.
            FeedbackActivity.this.mInputLenthTv.setText(FeedbackActivity.this.getString(R.string.personal_feedback_length, new Object[]{String.valueOf(content.length())}));
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_feedback;
    }

    @Override
    public void initViews(View view) {
        this.setEventInfo("570", "Feedback_Page");
        this.setTitle(this.getString(R.string.personal_feedback));
        this.viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        // Submit starts disabled and the label starts at 0 because the watcher has not run yet.
        this.mSubmitTv.setEnabled(false);
        this.mInputLenthTv.setText(this.getString(R.string.personal_feedback_length, new Object[]{"0"}));
        this.mFeedbackEt.addTextChangedListener(this.textWatcher);
        // The contact row is shown only for non-empty text. Otherwise it is set to GONE and takes
        // no space.
        AppContext.loadServiceText((contact) -> {
            if(!TextUtils.isEmpty(contact)) {
                this.mContactUsTv.setVisibility(View.VISIBLE);
                this.mContactUsTv.setText(contact);
            } else {
                this.mContactUsTv.setVisibility(View.GONE);
            }

        });
        // Any emission opens the dialog; the value itself is not checked.
        this.viewModel.actionSuccess.observe(this, (success) -> {
            this.showSendDialog();
        });
    }

    /**
     * Only a positive button label is set. onFirst closes the activity, and onSecond does nothing.
     */
    public final void showSendDialog() {
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = app.init.tracking.AppUtils.getString2(R.string.personal_feedback_send);
        builder.message = app.init.tracking.AppUtils.getString2(R.string.personal_feedback_message);
        builder.positiveText = app.init.tracking.AppUtils.getString2(R.string.personal_ok);
        builder.dialogType = 5;
        builder.listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                FeedbackActivity.this.finish();
            }

            @Override
            public void onSecond() {
            }
        };
        builder.build().show();
    }

    @Override
    public void onBackPressed() {
        (new ClickEventBuilder()).withPageId(this.eventCategory).withPageName(this.eventName).withElementId("570002").withElementName("back_button").track2();
        super.onBackPressed();
    }
}
