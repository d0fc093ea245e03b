package app.experience.adapter;

import com.evdetec.finance.R;
import com.evdetec.finance.experience.bean.ExpCouponRecordBean;

import app.net.AppUtils;
import app.ui.adapter.ChildClickViewHolder;
import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ExpCouponRecordAdapter extends c_2 {
    /**
     * Day and short month in the device locale, for example "5 Mar" in English.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());

    public ExpCouponRecordAdapter() {
        super(R.layout.finance_item_exp_coupon_interest_records, null);
    }

    @Override
    public void i(e_2 holder, Object object) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        ExpCouponRecordBean item = (ExpCouponRecordBean) object;
        helper.j(R.id.tv_title, item.getXpTermTxt()+"-"+item.getXpTerm());
        helper.j(R.id.tv_amount, AppUtils.formatMoney(item.getDailyAppendInst()));
        helper.j(R.id.tv_gold, AppUtils.formatMoney(item.getXpGold()));
        // RecordViewModel sets isHead on the first record of each day.
        if (item.isHead()) {
            helper.g(R.id.line, false);
            helper.g(R.id.tv_date, true);
            // SimpleDateFormat.format reads the Long as epoch milliseconds.
            helper.j(R.id.tv_date, dateFormat.format(Long.valueOf(item.getTrxnDate())));
        } else {
            helper.g(R.id.tv_date, false);
            // The line is false at position 0 even for a non-header row.
            if (helper.getAdapterPosition() == 0) {
                helper.g(R.id.line, false);
            } else {
                helper.g(R.id.line, true);
            }
        }
    }
}
