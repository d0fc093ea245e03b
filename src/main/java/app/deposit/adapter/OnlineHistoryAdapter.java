/*
 * Binds each DepositHistoryBean in the online deposit history list to a row. The row shows the
 * deposit number, principal, estimated total return, annual rate, and a tenor line that also
 * carries the maturity date. Unlike the offline list, the principal gets no sign prefix.
 */
package app.deposit.adapter;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositHistoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineHistoryAdapter extends BaseQuickAdapter {

    public OnlineHistoryAdapter(List<DepositHistoryBean> data) {
        super(R.layout.finance_deposit_online_history_list_item_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DepositHistoryBean bean = (DepositHistoryBean) item;
        helper.setText(R.id.finance_history_depno, bean.getDepoNo());
        double principal = bean.getPrincipal();
        helper.setText(R.id.finance_history_principal, AppUtils.formatMoney(principal));
        helper.setText(R.id.finance_total_return_after_tax, AppUtils.formatMoney(bean.getTotalEstimated()));
        // The rate is first formatted as a percent, then inserted into the business_format_pa
        // string resource.
        helper.setText(R.id.finance_interest_rate, mContext.getString(R.string.business_format_pa, AppUtils.formatPercent(bean.getRate())));
        // The resource takes two arguments in this order: the duration built from tenor and
        // period, then the formatted maturity date.
        String tenor = app.init.tracking.AppUtils.getFormattedString(
                R.string.finance_history_tenor,
                AppUtils.formatDuration(bean.getTenor(), bean.getPeriod()),
                AppUtils.formatDefaultDate(bean.getMature())
        );
        helper.setText(R.id.finance_history_tenor, tenor);
    }
}
