/*
 * Binds daily interest records for experience coupons into rows. The records come in already
 * marked by the view model, and a record marked as a head starts a new day. A head row shows its
 * transaction date and passes false for the divider. A plain row passes false for the date, and
 * passes true for the divider unless it is at adapter position 0.
 */
package app.experience.adapter;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.R;
import com.evdetec.finance.experience.bean.ExpCouponRecordBean;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ExpCouponRecordAdapter extends BaseQuickAdapter<ExpCouponRecordBean, ChildClickViewHolder> {
    /**
     * Shared by every bind. Formats dates like "5 Mar" in the device's default locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());

    public ExpCouponRecordAdapter() {
        super(R.layout.finance_item_exp_coupon_interest_records, null);
    }

    @Override
    public void convert(ChildClickViewHolder holder, ExpCouponRecordBean object) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        ExpCouponRecordBean item = (ExpCouponRecordBean) object;
        // Joins the term text and the term number with a dash, for example "Day" and 3 give
        // "Day-3".
        helper.setText(R.id.tv_title, item.getXpTermTxt()+"-"+item.getXpTerm());
        helper.setText(R.id.tv_amount, AppUtils.formatMoney(item.getDailyAppendInst()));
        helper.setText(R.id.tv_gold, AppUtils.formatMoney(item.getXpGold()));
        if (item.isHead()) {
            helper.setGone(R.id.line, false);
            helper.setGone(R.id.tv_date, true);
            // Long.valueOf turns trxnDate into a Long, which SimpleDateFormat.format reads as
            // epoch milliseconds.
            helper.setText(R.id.tv_date, dateFormat.format(Long.valueOf(item.getTrxnDate())));
        } else {
            helper.setGone(R.id.tv_date, false);
            // The first row of the list passes false for the divider even when it is not a head
            // row.
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.line, false);
            } else {
                helper.setGone(R.id.line, true);
            }
        }
    }
}
