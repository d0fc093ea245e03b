/*
 * Binds the failure page's views into BindingFailViewHolder and attaches three click handlers.
 * Retry reads the holder's resultCode, which its start method sets. With one code it tracks a
 * click and posts 1 to the presenter's error-code LiveData. With the other it tracks a click,
 * opens main tab 0 and posts 3. The branch-address view tracks a click and opens a web page of
 * bank branches, and the open-account view starts OpenAccountGuideActivity. unbind clears the
 * holder fields, detaches all three listeners, and may run only once.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.common.view.ALTextView;
import com.evdetec.common.web.WebActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.OpenAccountGuideActivity;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.url.ApiPaths;

public class BindingFailViewHolder_ViewBinding implements Unbinder {
    public BindingFailViewHolder target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    public View retryView;
    public View branchAddressView;
    public View openAccountView;

    public BindingFailViewHolder_ViewBinding(final BindingFailViewHolder target, View source) {
        this.target = target;

        View view;
        target.mFailedTipView = Utils.findRequiredViewAsType(source, R.id.finance_binding_failed_tip_id, "field 'mFailedTipView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finance_binding_failed_retry_id, "field 'mRetryButton' and method 'onRetryClick'");
        target.mRetryButton = Utils.castView(view, R.id.finance_binding_failed_retry_id, "field 'mRetryButton'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The constant is compared first, so a null resultCode simply matches neither
                // branch and the click does nothing.
                if ("2077".equals(target.resultCode)) {
                    CommonUtils.trackClick("643", "Bind_Account_Result_Page", "643003", "Retry 按钮");
                    // setValue delivers the value to active observers at once and must be called
                    // on the main thread, as click callbacks are.
                    target.presenter.getErrorCodeLiveData().setValue(1);
                } else if ("2078".equals(target.resultCode)) {
                    // This event is built field by field (page id, page name, element id, element
                    // name) instead of through CommonUtils.trackClick, and is then sent with
                    // track2.
                    EventBuilder<ClickEventBuilder> clickEventBuilder = new ClickEventBuilder();
                    clickEventBuilder.withPageId("643");
                    clickEventBuilder.withPageName("Bind_Account_Result_Page");
                    clickEventBuilder.withElementId("643005");
                    clickEventBuilder.withElementName("Back to home 按钮");
                    clickEventBuilder.track2();

                    // The main tab is requested before 3 is posted, so observers of that value run
                    // after the tab switch was asked for.
                    AppUtils.openMainTab(0);
                    target.presenter.getErrorCodeLiveData().setValue(3);
                }
            }
        });


        view = Utils.findRequiredView(source, R.id.finance_binding_failed_branch_address_id, "field 'mBranchAddressView' and method 'onBranchClick'");
        target.mBranchAddressView = Utils.castView(view, R.id.finance_binding_failed_branch_address_id, "field 'mBranchAddressView'", ALTextView.class);
        branchAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                EventBuilder<ClickEventBuilder> clickEventBuilder = new ClickEventBuilder();
                clickEventBuilder.withPageId("643");
                clickEventBuilder.withPageName("Bind_Account_Result_Page");
                clickEventBuilder.withElementId("643007");
                clickEventBuilder.withElementName("Bank branch address 按钮");
                clickEventBuilder.track2();

                // Launches with the clicked view's context rather than the holder's. The page
                // title comes from a string resource.
                WebActivity.start(
                        p0.getContext(),
                        ApiPaths.networkListUrl,
                        app.init.tracking.AppUtils.getString2(R.string.finance_bank_branch_list)
                );
            }
        });
        view = Utils.findRequiredView(source, R.id.finance_binding_open_account_id, "field 'mOpenAccountView' and method 'onOpenAcccountClick'");
        // The result is kept only in a local. castView still throws if the view at this id is not
        // a TextView.
        TextView mOpenAccountView = Utils.castView(view, R.id.finance_binding_open_account_id, "field 'mOpenAccountView'", TextView.class);
        openAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the context given to the holder's constructor, not the clicked view's.
                OpenAccountGuideActivity.start(target.context);
            }
        });
        target.mCustomerServiceView = Utils.findRequiredViewAsType(source, R.id.finance_binding_failed_customer_service, "field 'mCustomerServiceView'", TextView.class);
    }

    @Override
    public void unbind() {
        BindingFailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent for any later unbind call.
        this.target = null;

        target.mFailedTipView = null;
        target.mRetryButton = null;
        target.mBranchAddressView = null;
        // Only the four fields stored on the holder are cleared; the open-account view was never
        // assigned to it.
        target.mCustomerServiceView = null;

        retryView.setOnClickListener(null);
        retryView = null;
        branchAddressView.setOnClickListener(null);
        branchAddressView = null;
        openAccountView.setOnClickListener(null);
        openAccountView = null;
    }
}
