/*
 * Binds the fragment's views by id into its public fields and handles the "all" button. That
 * button fills the amount with the selected account's full balance and requests a new estimate.
 * unbind reverses these steps and may run only once.
 */
package com.evdetec.finance.vip.fragment;

import app.common.CommonUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.analytics.event.ClickEventBuilder;

public class TransferInPeerFragment_ViewBinding implements Unbinder {
    public TransferInPeerFragment target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    public View tvAllView;

    public TransferInPeerFragment_ViewBinding(final TransferInPeerFragment target, View source) {
        this.target = target;

        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'mTvAccount'", TextView.class);
        // Throws if the layout lacks this id; the description string is used in the error message.
        View view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'clickAll'");
        // only checks the view type, the fragment keeps no field for it
        Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        tvAllView = view;
        // Reads target.mEtAmount, which is assigned further below, but it runs only on a click,
        // after the constructor has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                // Does nothing while no account is selected. Example: a balance of 250.5 sets the
                // input to 250.5, and fetchEstimatedInterest sets lastAmount to 250.5 and sends
                // that amount.
                if (target.selectedAccount != null) {

                    target.mEtAmount.setInputNumber(target.selectedAccount.accountBalance);
                    target.fetchEstimatedInterest();

                    ClickEventBuilder event = new ClickEventBuilder();
                    event.withPageId("242");
                    CommonUtils.trackClick(event, "Neo_Now_Add_Fund_Page", "242004", "all_button");
                }
            }
        });
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'mTvBalance'", TextView.class);
        target.mSelectAccount = Utils.findRequiredView(source, R.id.header_layout, "field 'mSelectAccount'");
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'mEtAmount'", AmountInputView.class);
        target.mTvAmountError = Utils.findRequiredViewAsType(source, R.id.txt_amount_error, "field 'mTvAmountError'", TextView.class);
        target.mTvIncomeValue = Utils.findRequiredViewAsType(source, R.id.transfer_income_value, "field 'mTvIncomeValue'", TextView.class);
    }

    @Override
    public void unbind() {
        TransferInPeerFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAccount = null;
        target.mTvBalance = null;
        target.mSelectAccount = null;
        target.mTvConfirm = null;
        target.mEtAmount = null;
        target.mTvAmountError = null;
        target.mTvIncomeValue = null;

        // Removes the listener so the view no longer holds the fragment.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
    }
}
