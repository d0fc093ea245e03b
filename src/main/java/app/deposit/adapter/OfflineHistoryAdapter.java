/*
 * Binds each DepositHistoryBean in the offline deposit history list to one row of a fixed layout,
 * showing the formatted tenor, the transaction time and a signed principal amount.
 */
package app.deposit.adapter;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositHistoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OfflineHistoryAdapter extends BaseQuickAdapter {

    public OfflineHistoryAdapter(List<DepositHistoryBean> historys) {
        super(R.layout.finance_deposit_offline_history_list_item_layout, historys);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items are cast directly, so the list may hold only DepositHistoryBean objects.
        DepositHistoryBean bean = (DepositHistoryBean) item;
        String tenor = app.init.tracking.AppUtils.getFormattedString(R.string.finance_deposit_history_tenor, AppUtils.formatDuration(bean.getTenor(), bean.getPeriod()));
        helper.setText(R.id.finance_deposit_history_bulan, tenor);
        helper.setText(R.id.finance_deposit_history_time, AppUtils.formatDateTime(bean.getTransactionTime()));
        double principal = bean.getPrincipal();
        String cash;
        // Only positive principals get an explicit "+ " prefix; zero and negative values are shown
        // exactly as formatMoney returns them, so 500 becomes "+ " followed by the formatted 500.
        if (principal > 0) {
            cash = "+ " + AppUtils.formatMoney(principal);
        } else {
            cash = AppUtils.formatMoney(principal);
        }
        helper.setText(R.id.finance_deposit_history_cash, cash);
    }
}
