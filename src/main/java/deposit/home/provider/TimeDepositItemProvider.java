/*
 * Binds one view-type 2 time-deposit row from a TimeDepositItemBean. The row shows a title, the
 * estimated maturity date, the principal, yesterday's and total estimates, and an optional XpGold
 * coupon. Missing values are shown as "--" instead of formatted numbers. The whole item group is
 * registered as a child click target, so tap handling sits with the adapter's child click
 * listener.
 */
package deposit.home.provider;

import app.bank.common.net.AppUtils;
import android.view.View;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.TimeDepositItemBean;

import com.chad.library.adapter.base.BaseViewHolder;

public class TimeDepositItemProvider extends ItemProvider {

    @Override
    public int layout() {
        return R.layout.finance_time_deposit_item_layout;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ChildClickViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder vh, Object items, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) vh;
        TimeDepositItemBean bean = (TimeDepositItemBean) items;

        // CBS-channel deposits show a tenor text built from tenor and period. Any other channel,
        // including a null one, shows the product name.
        if ("CBS".equals(bean.getChnlType())) {
            holder.setText(R.id.finance_time_deposit_bulan, app.init.tracking.AppUtils.getFormattedString(R.string.finance_deposit_history_tenor, AppUtils.formatDuration(bean.getTenor(), bean.getPeriod())));
        } else {
            holder.setText(R.id.finance_time_deposit_bulan, bean.getProdName());
        }
        //est.mature date
        if (bean.getMature() == null) {
            // A null maturity date shows "--"; otherwise the formatted date is placed into the
            // mature-in-days string.
            holder.setText(R.id.finance_time_deposit_mature, "--");
        } else {
            holder.setText(R.id.finance_time_deposit_mature, app.init.tracking.AppUtils.getFormattedString(R.string.finance_deposit_mature_in_days, AppUtils.formatDate(bean.getMature())));
        }

        //principal
        holder.setText(R.id.finance_deposit_principal_value_id, AppUtils.formatMoney(bean.getPrincipal()));

        //Yesterday Estimated
        if (bean.getYesterdayEstimated() == null || bean.getYesterdayEstimated() <= 0) {
            // Yesterday's estimate is a boxed value, and null is tested first so the <= 0
            // comparison never unboxes null. For example, null, 0 and -1 all show "--".
            holder.setText(R.id.finance_time_deposit_earning_value_id, "--");
        } else {
            holder.setText(R.id.finance_time_deposit_earning_value_id, AppUtils.formatMoney(bean.getYesterdayEstimated()));
        }

        //Total Estimated
        if (bean.getTotalEstimated() == null) {
            // Unlike yesterday's value, the total falls back to "--" only when null; zero or
            // negative totals are still formatted.
            holder.setText(R.id.finance_time_deposit_total_return_value_id, "--");
        } else {
            holder.setText(R.id.finance_time_deposit_total_return_value_id, AppUtils.formatMoney(bean.getTotalEstimated()));
        }

        //xpGold
        if (bean.getXpGold() <= 0) {
            // The coupon block is shown only for a positive XpGold amount, which is written into
            // tv_amount.
            holder.setVisible(R.id.finance_deposit_coupon, false);
        } else {
            holder.setVisible(R.id.finance_deposit_coupon, true);
            holder.setText(R.id.tv_amount, AppUtils.formatMoney(bean.getXpGold()));
        }

        //item click
        holder.addChildClickViewIds(R.id.finance_time_deposit_item_group);
    }
}
