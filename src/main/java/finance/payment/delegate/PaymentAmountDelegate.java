/*
 * Binds a row of view type 100 that shows a PaymentAmountItem's formatted amount and a countdown
 * of the remaining time. When the context is a LifecycleOwner, AppContext.countdown updates the
 * text on each tick and posts a TimesUpEvent on RxBus once the tick value is no longer positive.
 * Its handle is stored as the row view's tag under R.id.countdown, so the next bind of that view
 * can dispose it.
 */
package finance.payment.delegate;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.evdetec.finance.R;
import com.evdetec.finance.payment.event.TimesUpEvent;

import app.rx.bind.RxBus;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.model.PaymentAmountItem;

import io.reactivex.disposables.Disposable;

import java.util.TimeZone;

public class PaymentAmountDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_payment_amount;
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        PaymentAmountItem data = (PaymentAmountItem) item;
        holder.setText(R.id.payment_amount, AppUtils.formatMoney(data.amount));
        // A rebound row stops the countdown it started before.
        Object countdown = holder.itemView.getTag(R.id.countdown);
        if (countdown instanceof Disposable) {
            ((Disposable) countdown).dispose();
        }
        // The countdown ticks only when the context is a LifecycleOwner. Otherwise the remaining
        // time is written once and stays static.
        if (mContext instanceof LifecycleOwner) {
            holder.itemView.setTag(R.id.countdown, AppContext.countdown(data.countdownSeconds, ((LifecycleOwner) mContext), ms -> {
                // Each positive tick value is multiplied by 1000 and formatted in UTC with the
                // time pattern. For example, a value of 90 becomes 90000 before it is formatted.
                if (ms > 0L) {
                    holder.setText(R.id.countdown, AppUtils.formatDateByStyleZone(ms * 1000L, R.string.common_date_format_time, TimeZone.getTimeZone("UTC")));
                } else {
                    RxBus.post(new TimesUpEvent());
                }
            }));
        } else {
            // The static fallback uses the same multiply-by-1000 UTC formatting as the ticking
            // path.
            holder.setText(R.id.countdown, AppUtils.formatDateByStyleZone(data.countdownSeconds * 1000L, R.string.common_date_format_time, TimeZone.getTimeZone("UTC")));
        }
    }
}
