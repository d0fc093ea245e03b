/*
 * Binds withdrawal record beans into rows of one layout. Each row shows the product name, the
 * formatted amount, the receive time reformatted for display and the masked cash-out account.
 */
package app.redenvelope.adapter;

import app.bank.common.net.AppUtils;
import com.evdetec.promotion.R;
import com.evdetec.promotion.redenvelope.bean.RedEnvelopeRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 提现记录适配器
 */
public class RedEnvelopeRecordAdapter extends BaseQuickAdapter {

    /**
     * The parse pattern has a space between date and time, unlike the one in DetailItemDelegate.
     * Strings in the other shape fall back to the raw value.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

    public RedEnvelopeRecordAdapter(List<RedEnvelopeRecordBean> data) {
        super(R.layout.promotion_item_redenvelope_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        RedEnvelopeRecordBean recordBean = (RedEnvelopeRecordBean) item;
        String time;
        // The raw string is parsed to millis and then formatted with the display style resource.
        try {
            time = AppUtils.formatDateByStyle(dateFormat.parse(recordBean.getRedPacketsReceiveTime()).getTime(), R.string.promotion_red_envelope_time_format);
        } catch (Exception e) {
            // Any parse failure, including a null time, shows the raw string instead of dropping
            // the row.
            time = recordBean.getRedPacketsReceiveTime();
        }
        helper.setText(R.id.tv_type, recordBean.getRedProdName())
                .setText(R.id.tv_amount, AppUtils.formatMoney(recordBean.getRedPacketsAmt()))
                .setText(R.id.tv_time, app.init.tracking.AppUtils.getFormattedString(R.string.promotion_red_envelope_used_time, time))
                .setText(R.id.tv_withdraw_account, app.init.tracking.AppUtils.getFormattedString(R.string.promotion_red_envelope_record_time,
                                AppUtils.maskAccountNumber(recordBean.getCashOutAccount() + "")
                        )
                );
    }
}
