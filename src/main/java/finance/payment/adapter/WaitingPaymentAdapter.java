/*
 * Binds the waiting-payment order list and tracks live countdowns for unpaid orders. A row's
 * status picks its label, colour and action text. Unpaid rows with time left record their position
 * in countdownPositions, which the screen's countdown listener reads each tick to rebind them.
 * When an unpaid order's time runs out, orderCompleteListener fires once for that order number.
 */
package finance.payment.adapter;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.text.TextUtils;


import com.evdetec.finance.R;
import com.evdetec.finance.payment.bean.OrderInfoBean;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WaitingPaymentAdapter extends BaseQuickAdapter<OrderInfoBean, ChildClickViewHolder> {

    /**
     * Order numbers already reported as expired, so the listener is not called again when the same
     * row rebinds.
     */
    public List<String> completedOrderNos = new ArrayList<>();
    /**
     * Adapter positions of rows still counting down; kept free of duplicates and read by the tick
     * handler.
     */
    public List<Integer> countdownPositions = new ArrayList<>();

    public interface OrderCompleteListener {
        void onComplete();
    }

    public OrderCompleteListener orderCompleteListener;

    public WaitingPaymentAdapter() {
        super(R.layout.finance_item_waiting_payment, null);
    }

    @Override
    public void convert(ChildClickViewHolder holder, OrderInfoBean dataStat) {
        ChildClickViewHolder viewHolder = (ChildClickViewHolder) holder;
        OrderInfoBean orderInfoBean = (OrderInfoBean) dataStat;
        viewHolder.setText(R.id.tv_title, orderInfoBean.productName);
        viewHolder.setText(R.id.tv_pay_amount, AppUtils.formatMoney(orderInfoBean.payAmount));
        viewHolder.setText(R.id.tv_estimate_amount, AppUtils.formatMoney(orderInfoBean.estimatedInterest));
        int status = orderInfoBean.orderStatus;
        // Status 1 is shown as waiting for payment, status 4 as in process, and every other value
        // as failed.
        if (status == 1) {
            viewHolder.setText(R.id.tv_process, R.string.finance_order_status_waiting_for_payment);
            viewHolder.setText(R.id.tv_details, app.init.tracking.AppUtils.getString2(R.string.finance_pay));
            viewHolder.setTextColor(R.id.tv_process, app.init.tracking.AppUtils.getColor(R.color.common_1c75fb));

            // Whole seconds left before the expiry time, measured against server time; the
            // division truncates any partial second.
            long countdown = (orderInfoBean.orderExpireTime - AppContext.getServerTime()) / 1000;
            String time = "";
            if (countdown > 0) {
                // Splits seconds into hours, minutes and seconds without zero padding: 3725
                // seconds gives 1, 2 and 5, shown as 1:2:5.
                long second = countdown % 60;
                long minute = countdown % 3600 / 60;
                long hour = countdown / 3600;
                time = hour + ":" + minute + ":" + second;
            }

            viewHolder.setText(R.id.tv_time, app.init.tracking.AppUtils.getFormattedString(R.string.finance_order_countdown, time));
            // An empty time string means the countdown reached zero or less, so the time view is
            // hidden and the expiry is reported.
            if (TextUtils.isEmpty(time)) {
                // 倒计时结束
                if (orderCompleteListener != null && !completedOrderNos.contains(orderInfoBean.orderNo)) {
                    completedOrderNos.add(orderInfoBean.orderNo);
                    orderCompleteListener.onComplete();
                }

                viewHolder.setGone(R.id.tv_time, false);
            } else {
                viewHolder.setGone(R.id.tv_time, true);
                // The position is added only once, so repeated binds of a running row do not
                // duplicate it.
                if (!countdownPositions.contains(viewHolder.getAdapterPosition())) {
                    countdownPositions.add(viewHolder.getAdapterPosition());
                }
            }
        } else if (status == 4) {
            viewHolder.setText(R.id.tv_process, R.string.finance_order_status_in_process);
            viewHolder.setTextColor(R.id.tv_process, app.init.tracking.AppUtils.getColor(R.color.common_1c75fb));
            viewHolder.setGone(R.id.tv_time, false);
            viewHolder.setText(R.id.tv_details, app.init.tracking.AppUtils.getString2(R.string.business_details));

            if (countdownPositions.contains(viewHolder.getAdapterPosition())) {
                // Boxing the position removes it by value; passing the int directly would remove
                // by index instead.
                countdownPositions.remove(Integer.valueOf(viewHolder.getAdapterPosition()));
            }
        } else {
            viewHolder.setText(R.id.tv_process, R.string.finance_order_status_payment_failed);
            viewHolder.setTextColor(R.id.tv_process, app.init.tracking.AppUtils.getColor(R.color.common_eb3223));
            viewHolder.setGone(R.id.tv_time, false);
            viewHolder.setText(R.id.tv_details, app.init.tracking.AppUtils.getString2(R.string.business_details));

            if (countdownPositions.contains(viewHolder.getAdapterPosition())) {
                countdownPositions.remove(Integer.valueOf(viewHolder.getAdapterPosition()));
            }
        }

        // Both the details text and the row root are reported as child clicks to the adapter's
        // child click listener.
        viewHolder.addOnClickListener(R.id.tv_details);
        viewHolder.addOnClickListener(R.id.root);
    }
}
