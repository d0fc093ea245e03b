/*
 * Binds the success page's views into BindingSuccessViewHolder and attaches two click handlers.
 * The set-PIN view tracks a click and posts 6 to the presenter's error-code LiveData. The done
 * view tracks a click and posts 4, leaving navigation to that LiveData's observers. Every lookup
 * happens in the constructor and throws if an id is missing or a view has the wrong type. unbind
 * clears the holder's fields, detaches both listeners, and may run only once.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import app.common.CommonUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.common.view.ALTextView;
import com.evdetec.finance.R;


public class BindingSuccessViewHolder_ViewBinding implements Unbinder {
    public BindingSuccessViewHolder target;

    /**
     * Kept so unbind can clear the listeners set on these views.
     */
    public View toDepositView;
    public View doneView;

    public BindingSuccessViewHolder_ViewBinding(final BindingSuccessViewHolder target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.finance_binding_success_name_id, "field 'mName'", TextView.class);
        target.mKTPView = Utils.findRequiredViewAsType(source, R.id.finance_binding_success_ktp_id, "field 'mKTPView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finance_binding_success_to_set_pin_id, "field 'mToDepositView' and method 'onToSetPinClick'");
        // The cast result stays in a local, yet castView still rejects a view that is not a
        // TextView. The view itself is kept in toDepositView for unbind.
        TextView mToDepositView = Utils.castView(view, R.id.finance_binding_success_to_set_pin_id, "field 'mToDepositView'", TextView.class);
        toDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                CommonUtils.trackClick("643", "Bind_Account_Result_Page", "643008", "Set Transaction PIN 按钮");
                // setValue delivers the value to active observers at once and must run on the main
                // thread, as click callbacks do.
                target.presenter.getErrorCodeLiveData().setValue(6);
            }
        });
        view = Utils.findRequiredView(source, R.id.finance_binding_success_done, "field 'mDoneView' and method 'onDoneClick'");
        target.mDoneView = Utils.castView(view, R.id.finance_binding_success_done, "field 'mDoneView'", TextView.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                CommonUtils.trackClick("643", "Bind_Account_Result_Page", "643002", "Done 按钮");
                target.presenter.getErrorCodeLiveData().setValue(4);
            }
        });
        target.mCustemorView = Utils.findRequiredViewAsType(source, R.id.finance_binding_success_custemor, "field 'mCustemorView'", TextView.class);
        target.mVoucherImage = Utils.findRequiredViewAsType(source, R.id.finance_binding_success_img, "field 'mVoucherImage'", ImageView.class);
        target.mVoucherView = Utils.findRequiredViewAsType(source, R.id.finance_binding_success_voucher, "field 'mVoucherView'", TextView.class);
        target.mRetryOpenView = Utils.findRequiredViewAsType(source, R.id.finance_binding_success_new_retry_id, "field 'mRetryOpenView'", ALTextView.class);
        target.mNewAccountValueView = Utils.findRequiredViewAsType(source, R.id.finance_binding_success_new_account_id, "field 'mNewAccountValueView'", TextView.class);
        // Bound as a plain View without a cast, matching the holder's View-typed field.
        target.mNewAccountGroupView = Utils.findRequiredView(source, R.id.finance_binding_success_new_account_group_id, "field 'mNewAccountGroupView'");
        target.mNewAccounTipView = Utils.findRequiredViewAsType(source, R.id.finance_binding_success_tip_id, "field 'mNewAccounTipView'", TextView.class);
    }

    @Override
    public void unbind() {
        BindingSuccessViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mName = null;
        target.mKTPView = null;
        target.mDoneView = null;
        target.mCustemorView = null;
        target.mVoucherImage = null;
        target.mVoucherView = null;
        target.mRetryOpenView = null;
        target.mNewAccountValueView = null;
        target.mNewAccountGroupView = null;
        target.mNewAccounTipView = null;

        // Listeners are removed through the kept views. The holder has no field for the set-PIN
        // view, and its done field is already null here.
        toDepositView.setOnClickListener(null);
        toDepositView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
