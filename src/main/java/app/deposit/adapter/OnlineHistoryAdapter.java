package app.deposit.adapter;

import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositHistoryBean;

import app.net.AppUtils;
import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;

import java.util.List;

/**
 * Online deposit history rows; each item must be a DepositHistoryBean.
 */
public class OnlineHistoryAdapter extends c_2 {

    public OnlineHistoryAdapter(List<DepositHistoryBean> data) {
        super(R.layout.finance_deposit_online_history_list_item_layout, null);
    }

    @Override
    public void i(e_2 helper, Object item) {
        DepositHistoryBean bean = (DepositHistoryBean) item;
        helper.j(R.id.finance_history_depno, bean.getDepoNo());
        double principal = bean.getPrincipal();
        // The principal is shown without a sign, unlike the offline rows.
        helper.j(R.id.finance_history_principal, AppUtils.formatMoney(principal));
        helper.j(R.id.finance_total_return_after_tax, AppUtils.formatMoney(bean.getTotalEstimated()));
        helper.j(R.id.finance_interest_rate, t.getString(R.string.business_format_pa, AppUtils.formatPercent(bean.getRate())));
        // Combines the formatted duration with the maturity date in one string.
        String tenor = app.init.tracking.AppUtils.getFormattedString(
                R.string.finance_history_tenor,
                app.net.AppUtils.formatDuration(bean.getTenor(), bean.getPeriod()),
                AppUtils.formatDateByMode(bean.getMature())
        );
        helper.j(R.id.finance_history_tenor, tenor);
    }
}
