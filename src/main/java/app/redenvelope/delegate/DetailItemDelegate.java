/*
 * Renders view type 2, the red packet earning rows, for the multi-type adapter. Each row shows the
 * product name, the formatted amount and the claim time. The time is parsed from a compact pattern
 * and reformatted, and the raw string is kept when parsing fails.
 */
package app.redenvelope.delegate;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.promotion.R;

import app.redenvelope.item.RedPacketItem;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;

import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;

public class DetailItemDelegate extends ItemProvider {
    /**
     * The pattern has no space between day and hour, unlike the record adapter's. A time like
     * yyyyMMddHH:mm:ss parses, and anything else falls back to raw text.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH:mm:ss");

    @Override
    public int viewType() {
        // Must equal RedPacketItem.getItemType, or rows will not reach this delegate.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.promotion_item_redenvelope_detail;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ChildClickViewHolder(v);
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        RedPacketItem redPacketBean = (RedPacketItem) data;
        String time;
        try {
            // Parsing to millis before formatting makes the displayed style independent of the
            // server format.
            time = AppUtils.formatDateByStyle(dateFormat.parse(redPacketBean.getRedPacketsReceiveTime()).getTime(), R.string.promotion_red_envelope_time_format);
        } catch (Exception e) {
            // A null or mismatched time lands here, and the row still binds.
            time = redPacketBean.getRedPacketsReceiveTime();
        }
        holder.setText(R.id.tv_type, redPacketBean.getRedProdName())
                .setText(R.id.tv_amount, AppUtils.formatMoney(redPacketBean.getRedPacketsAmtD()))
                .setText(R.id.tv_time, app.init.tracking.AppUtils.getFormattedString(R.string.promotion_red_envelope_claim_time, time));
    }
}
