package finance.payment.delegate;

import android.view.View;
import android.widget.TextView;

import c.o.j_2;
import c.w.x;

import com.evdetec.finance.R;
import com.evdetec.finance.payment.event.TimesUpEvent;

import app.net.AppUtils;
import app.res.ResourceUtils;
import app.rx.bind.RxBus;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import ui.expandable.adapter.e_2;
import finance.payment.model.StatusItem;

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
    public e_2 createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    @Override
    public void convert(e_2 helper, Object item, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        StatusItem data = (StatusItem) item;
        switch (data.status) {
            // Waiting for payment: show the amount and the remaining time
            case 1:
                holder.h(R.id.status_image, R.drawable.finance_icon_payment_waitting);
                holder.i(R.id.status_text, R.string.finance_waiting_for_payment);
                holder.k(R.id.status_text, ResourceUtils.getColor(R.color.common_1c75fb));
                holder.j(R.id.amount, AppUtils.formatMoney(data.amount));
                holder.g(R.id.amount_group, true);
                // Amount and tips are shown in turn, and each branch sets both because holders are
                // reused.
                holder.g(R.id.tips, false);
                ((TextView) holder.b(R.id.status_text)).setTextSize(16.0F);
                // The countdown ticks only when the context is a j_2. Otherwise the remaining time
                // is written once and stays static.
                if (mContext instanceof j_2) {
                    // ms holds seconds here; it is multiplied by 1000 below. At zero or less
                    // TimesUpEvent is posted and the text is not updated.
                    x.o(data.countdownSeconds, ((j_2) mContext), ms -> {
                        if (ms > 0L) {
                            // Formatting in UTC adds no zone offset to the duration. For example,
                            // 3661 s becomes 3661000 ms, which is 1 h 1 min 1 s past midnight.
                            holder.j(R.id.countdown,
                                    AppUtils.formatDateByStyleZone(ms * 1000L, R.string.common_date_format_time, TimeZone.getTimeZone("UTC")));
                        } else {
                            RxBus.post(new TimesUpEvent());
                        }
                    });
                } else {
                    holder.j(R.id.countdown,
                            AppUtils.formatDateByStyleZone(data.countdownSeconds * 1000L, R.string.common_date_format_time, TimeZone.getTimeZone("UTC")));
                }
                break;
            case 4:
                holder.h(R.id.status_image, R.drawable.finance_icon_payment_processing);
                holder.i(R.id.status_text, R.string.finance_payment_processing);
                holder.k(R.id.status_text, ResourceUtils.getColor(R.color.common_color_333333));
                holder.i(R.id.tips, R.string.finance_payment_processing_tips);
                holder.g(R.id.amount_group, false);
                holder.g(R.id.tips, true);
                ((TextView) holder.b(R.id.status_text)).setTextSize(20.0F);
                break;
            // Statuses 2 and 3 both render as failed.
            case 2:
            case 3:
                holder.h(R.id.status_image, R.drawable.finance_icon_payment_failed);
                holder.i(R.id.status_text, R.string.finance_payment_failed);
                holder.k(R.id.status_text, ResourceUtils.getColor(R.color.common_eb3223));
                holder.i(R.id.tips, R.string.finance_payment_failed_tips);
                holder.g(R.id.amount_group, false);
                holder.g(R.id.tips, true);
                ((TextView) holder.b(R.id.status_text)).setTextSize(20.0F);
                break;
            // Any other status hides the whole row.
            default:
                holder.itemView.setVisibility(View.GONE);
                break;
        }
    }
}
