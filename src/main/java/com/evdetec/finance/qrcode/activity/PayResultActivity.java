/*
 * Shows the outcome of a QR payment, either from an error message passed in or by querying the
 * result for a reference number. referenceNo, errorMessage and fromOthers come from the launch
 * intent extras. A non-empty errorMessage goes straight to the failed view; otherwise a
 * PayQueryViewModel is queried and its LiveData drives bindResult. Both outcomes inflate the same
 * ViewStub, with either the success or the failed layout. Screens opened through the static
 * helpers (fromOthers false) also get a done menu item and post a PayEvent, and an in-progress
 * icon animation is cancelled and restarted with the activity's pause and resume.
 */
package com.evdetec.finance.qrcode.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.export.bean.PayEvent;
import com.evdetec.finance.qrcode.bean.PayResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.qrcode.viewmodel.PayQueryViewModel;
import app.rx.bind.RxBus;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.arch.mvvm.binding.RecyclerBinder;

@Route(path = "/finance/PayResultActivity")
public class PayResultActivity extends BaseAppActivity {
    /**
     * Extra key reference_no. This is the id passed to the view model's query and to the posted
     * PayEvent.
     */
    @Autowired(name = "reference_no")
    public String referenceNo;
    /**
     * Placeholder that is replaced by either the success or the failed layout. A ViewStub can be
     * inflated only once.
     */
    @BindView(R2.id.content_stub)
    public ViewStub contentStub;

    /**
     * Created only in initViews, and only when errorMessage is empty.
     */
    public PayQueryViewModel viewModel;

    /**
     * Extra key errorMsg. When this is non-empty, the failed view is shown and no query runs.
     */
    @Autowired(name = "errorMsg")
    public String errorMessage;
    /**
     * 是否从外部进入
     */
    @Autowired(name = "from_others")
    public boolean fromOthers = true;


    /**
     * Set only when the success layout is inflated. onPause and onResume use it to reach
     * iconAnimation, so it stays null on the failed path.
     */
    public ContentViewHolder contentHolder;

    /**
     * Opens the screen to query the payment with this reference number. Setting from_others to
     * false enables the done menu item and the PayEvent post.
     */
    public static void startByReferenceNo(Context context, String referenceNo) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("reference_no", referenceNo);
        intent.putExtra("from_others", false);
        context.startActivity(intent);
    }

    /**
     * Opens the screen straight onto the failed view with this message. Setting from_others to
     * false adds the done menu item, but no PayEvent is posted because no query runs.
     */
    public static void startByErrorMessage(Context context, String errorMessage) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("errorMsg", errorMessage);
        intent.putExtra("from_others", false);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_pay_result;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyler) {
        // The cast assumes the toolbar passed in is a ToolbarStyler; any other ToolbarStyle type
        // throws ClassCastException.
        ToolbarStyler styler = (ToolbarStyler) toolbarStyler;
        styler.setTitleRes(R.string.finance_information);
        // Only screens opened through the static helpers get the done item. With the default value
        // of true, no right-hand menu is added.
        if (!fromOthers) {
            styler.inflateRightContainer(R.layout.finance_transfer_menu_done);
            styler.customView.setOnClickListener(v -> {
                // Done opens main tab 0 through AppUtils and closes this screen. The click is then
                // reported to SensorsData's auto-track helper.
                AppUtils.openMainTab(0);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            styler.resetNavigationIcon();
        }
    }

    @Override
    public void initViews(View view) {

        // An error passed in takes priority over any reference number. The early return leaves
        // viewModel null.
        if (!TextUtils.isEmpty(errorMessage)) {
            showFailedView(errorMessage);
            return;
        }

        // Scoped to this activity, so ViewModelProvider hands back the same instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(PayQueryViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        // Each result is delivered to bindResult on the main thread while this activity is at
        // least started.
        viewModel.payResultLiveData.observe(this, this::bindResult);

        // Resets the polling state before the query: the retry counter goes back to zero and a
        // fresh CompositeDisposable is created. onRetryClick repeats these same four steps.
        viewModel.retryCount = 0L;
        viewModel.pollDisposable = new io.reactivex.disposables.CompositeDisposable();
        viewModel.showLoading();
        viewModel.queryPayResult(referenceNo);
    }

    /**
     * Renders one query result. Status 0 or 2 inflates and fills the success layout; any other
     * status shows the failed view with result.detail.
     */
    public void bindResult(PayResult result) {
        if (!fromOthers) {
            // Posts a PayEvent on RxBus with the reference number and raw status. This happens
            // before the status is checked, so failures are posted too.
            RxBus.post(new PayEvent(referenceNo, result.status));
        }
        // status 0: paid, 2: still in progress; anything else is a failure
        if (result.status == 0 ||
                2 == result.status) {
            // Inflation replaces the stub, so for one activity instance this branch and
            // showFailedView must not both run, and neither may run twice.
            contentStub.setLayoutResource(R.layout.finance_view_pay_success);
            View itemView = contentStub.inflate();
            ContentViewHolder holder = new ContentViewHolder(itemView);
            contentHolder = holder;
            // transaction type 2 is a refund
            boolean isRefund = 2 == result.transactionType;
            if (isRefund) {
                holder.tvTrackNo.setText(result.originRetirevalNumber);
                holder.tvTrackNo.setVisibility(View.VISIBLE);
                holder.labelTrackNo.setVisibility(View.VISIBLE);
                holder.labelPayAmount.setText(R.string.finance_pay_refund_pay_amount);
                holder.labelTipAmount.setText(R.string.finance_pay_refund_tip_amount);
                holder.tvTitle.setText(R.string.finance_pay_refund_success);
                holder.labelAccount.setText(R.string.finance_transfer_receiver_account);
            } else {
                holder.tvTrackNo.setVisibility(View.GONE);
                holder.labelTrackNo.setVisibility(View.GONE);
                holder.labelPayAmount.setText(R.string.finance_pay_amount);
                holder.labelTipAmount.setText(R.string.finance_pay_tip);
                holder.labelAccount.setText(R.string.finance_payment_account_no);

                // For a non-refund, status 2 shows the progress icon with the progress animation,
                // and status 0 shows the success icon.
                if (2 == result.status) {
                    holder.ivIcon.setImageResource(R.drawable.finance_icon_pay_progress);

                    holder.iconAnimation = AnimationUtils.loadAnimation(holder.ivIcon.getContext(),
                            R.anim.finance_anim_progress);
                    // A linear interpolator keeps the animation moving at a constant rate.
                    LinearInterpolator lin = new LinearInterpolator();
                    holder.iconAnimation.setInterpolator(lin);
                    // Stored on the holder so that onPause and onResume can cancel and restart it.
                    holder.ivIcon.startAnimation(holder.iconAnimation);

                    holder.tvTitle.setText(R.string.finance_pay_progress);
                } else {
                    holder.ivIcon.setImageResource(R.drawable.finance_icon_pay_success);
                    holder.tvTitle.setText(R.string.finance_pay_success);
                }
            }

            // These fields are shared by refunds and payments. paymentAmount goes through
            // formatSignedMoney, orderAmount and orderFee through formatMoney, and transactionTime
            // through formatDefaultDate.
            holder.tvAddress.setText(result.merchantLocation);
            holder.tvTotalAmount.setText(AppUtils.formatSignedMoney(result.paymentAmount));
            holder.tvName.setText(result.merchantName);
            holder.tvInstitution.setText(result.acquiringInstitutionName);
            holder.tvTime.setText(AppUtils.formatDefaultDate(result.transactionTime));
            holder.tvReferenceNo.setText(result.retirevalNumber);
            holder.tvDeviceId.setText(result.terminalId);
            holder.tvMerchantPan.setText(result.merchantPan);
            holder.tvPayAmount.setText(AppUtils.formatMoney(result.orderAmount));
            holder.tvTipAmount.setText(AppUtils.formatMoney(result.orderFee));
            // Only a masked form of the customer account reaches the screen.
            holder.tvAccount.setText(obscureCustomerPan(result.customerPan));
            holder.tvAccountType.setText(result.accountType);
            return;
        }

        // Reached for every status other than 0 and 2. An empty detail leaves the failed layout's
        // own message in place.
        showFailedView(result.detail);
    }

    /**
     * Keeps the first 8 and last 4 characters: for example, 1234567890123456 (16 characters)
     * becomes 12345678****3456. Inputs of 1 to 8 characters become just ****, and null or empty
     * input returns null, which leaves the view blank.
     */
    private String obscureCustomerPan(String customerPan) {
        String accountPan = null;
        if (!TextUtils.isEmpty(customerPan)) {
            if (customerPan.length() > 8) {
                accountPan = customerPan.substring(0, 8)
                        + "****"
                        + customerPan.substring(customerPan.length() - 4);
            } else {
                accountPan = "****";
            }
        }
        return accountPan;
    }

    /**
     * Inflates the failed layout into the stub. tv_msg is looked up and set only when a message is
     * given; otherwise the layout's default text stays.
     */
    public final void showFailedView(String errorMessage) {
        contentStub.setLayoutResource(R.layout.finance_view_pay_failed);
        View view = contentStub.inflate();
        if (!TextUtils.isEmpty(errorMessage)) {
            TextView tvMessage = view.findViewById(R.id.tv_msg);
            tvMessage.setText(errorMessage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // iconAnimation is set only for a non-refund in-progress payment, so the null checks cover
        // the failed path, refund results and screens not yet bound.
        if (contentHolder != null && contentHolder.iconAnimation != null) {
            contentHolder.iconAnimation.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentHolder != null && contentHolder.iconAnimation != null) {
            // Restarts the progress animation that onPause cancelled.
            contentHolder.iconAnimation.start();
        }
    }

    /**
     * Holds the views of the success layout, bound by ButterKnife in the constructor, plus the
     * icon animation used for in-progress payments.
     */
    public static class ContentViewHolder {
        @BindView(R2.id.iv_icon)
        public AppCompatImageView ivIcon;
        @BindView(R2.id.tv_title)
        public AppCompatTextView tvTitle;
        @BindView(R2.id.tv_name)
        public AppCompatTextView tvName;
        @BindView(R2.id.tv_total_amount)
        public TextView tvTotalAmount;
        @BindView(R2.id.tv_institution)
        public AppCompatTextView tvInstitution;
        @BindView(R2.id.tv_address)
        public AppCompatTextView tvAddress;
        @BindView(R2.id.tv_time)
        public AppCompatTextView tvTime;
        @BindView(R2.id.tv_reference_no)
        public AppCompatTextView tvReferenceNo;
        @BindView(R2.id.label_track_no)
        public AppCompatTextView labelTrackNo;
        @BindView(R2.id.tv_track_no)
        public AppCompatTextView tvTrackNo;
        @BindView(R2.id.tv_device_id)
        public AppCompatTextView tvDeviceId;
        @BindView(R2.id.tv_merchant_pan)
        public AppCompatTextView tvMerchantPan;
        @BindView(R2.id.label_pay_amount)
        public AppCompatTextView labelPayAmount;
        @BindView(R2.id.tv_pay_amount)
        public AppCompatTextView tvPayAmount;
        @BindView(R2.id.label_tip_amount)
        public AppCompatTextView labelTipAmount;
        @BindView(R2.id.tv_tip_amount)
        public AppCompatTextView tvTipAmount;
        @BindView(R2.id.tv_account)
        public AppCompatTextView tvAccount;
        @BindView(R2.id.tv_account_type)
        public AppCompatTextView tvAccountType;
        @BindView(R2.id.label_account)
        public AppCompatTextView labelAccount;

        /**
         * Not bound from the layout. bindResult sets it only for a non-refund result with status
         * 2.
         */
        public Animation iconAnimation;

        /**
         * itemView must be the inflated success layout, because binding requires every annotated
         * id to be present.
         */
        public ContentViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Runs the query again for referenceNo, resetting the retry count and disposables exactly as
     * initViews does.
     */
    @Override
    public void onRetryClick(View v) {
        viewModel.retryCount = 0L;
        viewModel.pollDisposable = new io.reactivex.disposables.CompositeDisposable();
        viewModel.showLoading();
        viewModel.queryPayResult(referenceNo);
    }
}
