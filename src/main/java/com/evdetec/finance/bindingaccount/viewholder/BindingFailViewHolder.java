/*
 * Shows the binding-failed page and adapts it to one of two outcomes chosen by the start bundle.
 * start sets the tip text and the visibility of the retry button and the branch-address views. It
 * also records a result code in resultCode, which the click handler set up by the view binding
 * reads to decide what retry does. As a Page, its visibility follows the page stack: suspend and
 * close hide it, while resume and start show it.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import core.util.AppContext;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;


import com.cyvotix.common.view.ALTextView;
import com.evdetec.finance.R;

import app.binding.viewmodel.BindingViewModel;
import app.page.stack.Page;
import app.ui.base2.BaseHolder;

public class BindingFailViewHolder extends BaseHolder<BindingViewModel> implements Page {
    @BindView(R.id.finance_binding_failed_tip_id)
    public TextView mFailedTipView;

    @BindView(R.id.finance_binding_failed_retry_id)
    public TextView mRetryButton;

    @BindView(R.id.finance_binding_failed_branch_address_id)
    public ALTextView mBranchAddressView;

    @BindView(R.id.finance_binding_failed_customer_service)
    public TextView mCustomerServiceView;

    public Context context;
    /**
     * Set by start to "2077" or "2078". It stays as it was when showType is neither 1 nor 2, and
     * then the retry click matches neither case.
     */
    public String resultCode;
    public View branchAddressGroupView;

    public BindingFailViewHolder(Context context, View view, BindingViewModel presentor) {
        super(view, presentor);
        this.context = context;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupViews() {
        mBranchAddressView.setLinkTextRes(R.string.finance_bank_branch_addresse);

        // The customer service text is set inside the callback, whenever loadServiceText delivers
        // it.
        AppContext.loadServiceText(customerService -> mCustomerServiceView.setText(customerService));
    }

    @Override
    public void suspend() {
        hide();
    }

    @Override
    public void resume() {
        show();
    }

    @Override
    public void start(Bundle bundle) {
        show();
        // Defaults to 1 when no bundle is passed. A bundle without the key yields 0 from getInt,
        // so neither branch runs and the views keep their current state.
        int showType = 1;
        if (bundle != null) {
            showType = bundle.getInt("showType");
        }
        if (showType == 1) {
            resultCode = "2077";
            //绑定失败
            mFailedTipView.setText(R.string.finance_binding_failed_tip);
            mRetryButton.setVisibility(View.VISIBLE);
            mRetryButton.setText(R.string.finance_retry);
            mBranchAddressView.setVisibility(View.VISIBLE);
            branchAddressGroupView.setVisibility(View.VISIBLE);
        } else if (showType == 2) {
            resultCode = "2078";
            //信息不匹配
            mFailedTipView.setText(R.string.finance_binding_failed_no_matching_tip);
            mRetryButton.setVisibility(View.GONE);
            mBranchAddressView.setVisibility(View.VISIBLE);
            branchAddressGroupView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean close() {
        hide();
        // Hides the page and returns true to report the close as handled.
        return true;
    }
}
