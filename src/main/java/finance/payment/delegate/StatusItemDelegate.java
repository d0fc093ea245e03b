/*
 * Binds a row of view type 300 that shows an order's status, choosing the icon, text, color, text
 * size and visible groups from StatusItem.status. Status 1 shows the amount and a countdown,
 * handled as on the payment amount row. Status 4 shows the processing look, 2 and 3 share the
 * failed look, and any other value hides the whole row. The countdown handle lives in the row
 * view's tag under R.id.countdown so a rebind can stop it.
 */
package finance.payment.delegate;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.evdetec.finance.R;
import com.evdetec.finance.payment.event.TimesUpEvent;

import app.rx.bind.RxBus;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.model.StatusItem;

import io.reactivex.disposables.Disposable;

import java.util.TimeZone;

public class StatusItemDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_order_detail_status;
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        StatusItem data = (StatusItem) item;
        // Visibility is reset first because the default branch of an earlier bind may have hidden
        // this recycled row.
        holder.itemView.setVisibility(View.VISIBLE);
        // A rebound row stops the countdown it started before.
        Object countdown = holder.itemView.getTag(R.id.countdown);
        if (countdown instanceof Disposable) {
            ((Disposable) countdown).dispose();
        }
        switch (data.status) {
            // Waiting for payment: show the amount and the remaining time
            case 1:
                holder.setImageResource(R.id.status_image, R.drawable.finance_icon_payment_waitting);
                holder.setText(R.id.status_text, R.string.finance_waiting_for_payment);
                holder.setTextColor(R.id.status_text, app.init.tracking.AppUtils.getColor(R.color.common_1c75fb));
                holder.setText(R.id.amount, AppUtils.formatMoney(data.amount));
                // Status 1 shows the amount group and hides the tips, the reverse of statuses 2, 3
                // and 4. Each branch sets both so that nothing a recycled row had carries over.
                holder.setGone(R.id.amount_group, true);
                holder.setGone(R.id.tips, false);
                ((TextView) holder.getView(R.id.status_text)).setTextSize(16.0F);
                // The countdown ticks only when the context is a LifecycleOwner. Otherwise the
                // remaining time is written once and stays static.
                if (mContext instanceof LifecycleOwner) {
                    // Each positive tick is multiplied by 1000 and formatted in UTC. A tick of 0
                    // or less posts a TimesUpEvent instead of updating the text.
                    holder.itemView.setTag(R.id.countdown, AppContext.countdown(data.countdownSeconds, ((LifecycleOwner) mContext), ms -> {
                        if (ms > 0L) {
                            holder.setText(R.id.countdown,
                                    AppUtils.formatDateByStyleZone(ms * 1000L, R.string.common_date_format_time, TimeZone.getTimeZone("UTC")));
                        } else {
                            RxBus.post(new TimesUpEvent());
                        }
                    }));
                } else {
                    holder.setText(R.id.countdown,
                            AppUtils.formatDateByStyleZone(data.countdownSeconds * 1000L, R.string.common_date_format_time, TimeZone.getTimeZone("UTC")));
                }
                break;
            // No countdown starts in this branch or the failed one, so a row rebound from status 1
            // stays stopped after the disposal above.
            case 4:
                holder.setImageResource(R.id.status_image, R.drawable.finance_icon_payment_processing);
                holder.setText(R.id.status_text, R.string.finance_payment_processing);
                holder.setTextColor(R.id.status_text, app.init.tracking.AppUtils.getColor(R.color.common_color_333333));
                holder.setText(R.id.tips, R.string.finance_payment_processing_tips);
                holder.setGone(R.id.amount_group, false);
                holder.setGone(R.id.tips, true);
                ((TextView) holder.getView(R.id.status_text)).setTextSize(20.0F);
                break;
            // The processing and failed states set the tips from a fixed string and use 20sp
            // status text, against 16sp in the waiting state.
            case 2:
            case 3:
                holder.setImageResource(R.id.status_image, R.drawable.finance_icon_payment_failed);
                holder.setText(R.id.status_text, R.string.finance_payment_failed);
                holder.setTextColor(R.id.status_text, app.init.tracking.AppUtils.getColor(R.color.common_eb3223));
                holder.setText(R.id.tips, R.string.finance_payment_failed_tips);
                holder.setGone(R.id.amount_group, false);
                holder.setGone(R.id.tips, true);
                ((TextView) holder.getView(R.id.status_text)).setTextSize(20.0F);
                break;
            // Unknown status values, including 0, hide the row. The visibility reset at the top
            // lets the row reappear when it is rebound with a known status.
            default:
                holder.itemView.setVisibility(View.GONE);
                break;
        }
    }
}
