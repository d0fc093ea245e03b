/*
 * Finds each view of PswSettingActivity by resource id and routes taps on complete_tv and back_iv
 * to postPassword and backClick. The constructor fails if a required view is missing or has the
 * wrong type. It keeps the two clickable views so that unbind can detach their listeners. unbind
 * nulls every bound field on the activity and works only once.
 */
package com.evdetec.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.login.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PswSettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind call throws.
     */
    public PswSettingActivity target;

    public View completeView;

    public View backView;

    public PswSettingActivity_ViewBinding(final PswSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mIvTips = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIvTips'", ImageView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mPswFirstEt = Utils.findRequiredViewAsType(source, R.id.psw_first_et, "field 'mPswFirstEt'", TextInputEditText.class);
        target.mPswFirstInputlayout = Utils.findRequiredViewAsType(source, R.id.psw_first_inputlayout, "field 'mPswFirstInputlayout'", TextInputLayout.class);
        target.mPswConfirmEt = Utils.findRequiredViewAsType(source, R.id.psw_confirm_et, "field 'mPswConfirmEt'", TextInputEditText.class);
        target.mPswConfirmInputlayout = Utils.findRequiredViewAsType(source, R.id.psw_confirm_inputlayout, "field 'mPswConfirmInputlayout'", TextInputLayout.class);
        // complete_tv is both a field and a click target, so it is looked up once as a plain View
        // and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.complete_tv, "field 'mCompleteTv' and method 'postPassword'");
        target.mCompleteTv = Utils.castView(view, R.id.complete_tv, "field 'mCompleteTv'", TextView.class);
        completeView = view;
        // A debouncing listener, so rapid repeated taps do not fire postPassword more than once in
        // a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.postPassword();
            }
        });
        target.mRuleTv1 = Utils.findRequiredViewAsType(source, R.id.password_rule1, "field 'mRuleTv1'", TextView.class);
        target.mRuleTv2 = Utils.findRequiredViewAsType(source, R.id.password_rule2, "field 'mRuleTv2'", TextView.class);
        target.mRuleTv3 = Utils.findRequiredViewAsType(source, R.id.password_rule3, "field 'mRuleTv3'", TextView.class);
        target.mRuleTv4 = Utils.findRequiredViewAsType(source, R.id.password_rule4, "field 'mRuleTv4'", TextView.class);
        // back_iv has no field on the activity, only a click handler, so just the View is kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        PswSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTips = null;
        target.mTvTips = null;
        target.mPswFirstEt = null;
        target.mPswFirstInputlayout = null;
        target.mPswConfirmEt = null;
        target.mPswConfirmInputlayout = null;
        target.mCompleteTv = null;
        target.mRuleTv1 = null;
        target.mRuleTv2 = null;
        target.mRuleTv3 = null;
        target.mRuleTv4 = null;

        // Listeners are removed through the saved views because the activity fields were nulled
        // above and back_iv never had a field.
        completeView.setOnClickListener(null);
        completeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
