/*
 * Draws the time-deposit summary (type 3). It always shows the total asset and the number of
 * deposits held. It then takes one of two branches depending on whether that count is zero. Three
 * child views are registered for clicks.
 */
package finance.portfolio.provider;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.finance.R;
import com.evdetec.finance.portfolio.entity.TimeDeposit;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;

public class TimeDepositProvider extends ItemProvider {
    @Override public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.finance_portfolio_item_deposit_account;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        ChildClickViewHolder baseViewHolder = new ChildClickViewHolder(view);
        return baseViewHolder;
    }

    @Override public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder cHolder = (ChildClickViewHolder) helper;
        TimeDeposit timeDeposit = (TimeDeposit) item;
        // totalAsset and holdingDeposit are read directly, so a null item throws
        // NullPointerException at this point.
        cHolder.setText(R.id.total_value, AppUtils.formatMoney(timeDeposit.totalAsset));
        cHolder.setText(R.id.deposit_count_tv, String.valueOf(timeDeposit.holdingDeposit));
        // These ids are registered on every bind, whichever branch runs below.
        cHolder.addChildClickViewIds(R.id.holding_deposit_iv_more, R.id.holding_deposit_container,
                R.id.tv_deposit_now);

        // With zero deposits held, both setGone flags are true and tv_empty shows the maximum
        // rate. Any other count sets both flags to false and fills in the latest due date instead.
        if (timeDeposit.holdingDeposit == 0) { //没有时间存款
            cHolder.setGone(R.id.tv_deposit_now, true);
            cHolder.setGone(R.id.tv_empty, true);
            // maxRate is formatted as a percentage and placed into the finance_maximum_pa string.
            cHolder.setText(R.id.tv_empty, mContext.getString(R.string.finance_maximum_pa, AppUtils.formatPercent(timeDeposit.maxRate)));
        } else {
            cHolder.setGone(R.id.tv_deposit_now, false);
            cHolder.setGone(R.id.tv_empty, false);
            // The due-date views are written only in this branch, so in the zero case a recycled
            // holder keeps whatever they last showed.
            cHolder.setText(R.id.lastest_due_title, mContext.getString(R.string.finance_latest_due_date));
            cHolder.setText(R.id.lastest_due_tv,
                AppUtils.formatDateByStyle(timeDeposit.latestDueDate, R.string.common_date_format));
        }
    }
}
