/*
 * Checks the user's identity before a phone-number change. The user enters a name and a KTP
 * number; one shared watcher validates both fields and enables the confirm button. Confirm posts
 * the current KTP and name to a check endpoint through the repository of TransactionViewModel.
 * When the view model's transactions LiveData emits a non-null OptTransaction, the next step opens
 * ChangePhoneVerifyActivity with its traxId.
 */
package com.evdetec.personal.activity;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import app.ui.click.ThrottledClickListener;
import app.ui2.SimpleTextWatcher;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.security.viewmodel.TransactionObserver;
import app.security.viewmodel.TransactionViewModel;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.evdetec.personal.entity.OptTransaction;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

public class KtpVerifyActivity extends BaseAppActivity {

    @BindView(R.id.input_name) public TextInputLayout mNameInputLayout;
    @BindView(R.id.input_ktp) public TextInputLayout mKTPInputLayout;
    @BindView(R.id.edit_name) public EditText mEditName;
    @BindView(R.id.edit_ktp) public EditText mEditKtp;
    @BindView(R.id.btn_confirm) public View btnConfirm;

    public TransactionViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, KtpVerifyActivity.class));
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.personal_change_phone_no);
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_ktp_verify;
    }

    @Override
    public void initViews(View view) {
        viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);

        // One watcher serves both fields, so an edit in either one re-runs the whole check.
        SimpleTextWatcher adapter = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any digit in the name is an error: "abc1" shows the error text, "abc" does not,
                // and an empty name also passes this test.
                String nameHint = Pattern.compile("[0-9]+").matcher(mEditName.getText().toString()).find() ? app.init.tracking.AppUtils.getString2(R.string.personal_name_error) : null;
                if (!TextUtils.isEmpty(nameHint)) {
                    mNameInputLayout.setError(nameHint);
                    btnConfirm.setEnabled(false);
                } else {
                    mNameInputLayout.setError(null);
                    // Both error texts are cleared together once the name is acceptable.
                    mKTPInputLayout.setError(null);

                    // Example: an empty name with KTP "123" enables confirm, because only the KTP
                    // field is checked for emptiness here.
                    if (TextUtils.isEmpty(mEditKtp.getText())) {
                        btnConfirm.setEnabled(false);
                    } else {
                        btnConfirm.setEnabled(true);
                    }
                }
            }
        };
        mEditName.addTextChangedListener(adapter);
        mEditKtp.addTextChangedListener(adapter);

        btnConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // 校验KTP与姓名
                TransactionViewModel model = viewModel;
                // Values are read again at click time rather than taken from the last validation
                // pass.
                String ktpId = mEditKtp.getText().toString();
                String customerName = mEditName.getText().toString();
                AppUtils.showLoadingDialog();
                BaseModel repository = model.repository;
                TransactionObserver callback = new TransactionObserver(model);
                RequestBuilder request = HttpClient.request("app/private/api/check/fullname/phone");
                request.params.put("ktpId", ktpId);
                request.params.put("customerName", customerName);
                repository.addRequest(request.enqueue(callback));
            }
        });
        // The observer is untyped, so each value is cast to OptTransaction and a null value is
        // ignored.
        viewModel.transactions.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                OptTransaction transaction = (OptTransaction) value;
                if (transaction != null) {
                    // This activity stays open underneath the next step.
                    ChangePhoneVerifyActivity.startWithTraxId(KtpVerifyActivity.this, transaction.traxId);
                }
            }
        });
    }
}
