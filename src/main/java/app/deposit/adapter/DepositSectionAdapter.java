package app.deposit.adapter;

import app.ui.adapter.MultiItemAdapter;
import deposit.home.provider.DepositAccountTitleProvider;
import deposit.home.provider.TimeDepositEmptyProvider;
import deposit.home.provider.TimeDepositItemProvider;
import deposit.home.provider.TimeOrderCountProvider;
import f.j.a.a.a.k.b_2;

/**
 * Deposit section list with title, item, empty and count rows.
 */
public class DepositSectionAdapter extends MultiItemAdapter {

    public DepositSectionAdapter() {
        super(true);
    }

    @Override
    public int z(Object data) {
        // Items must implement b_2, and their type must have a registered provider.
        return ((b_2) data).getItemType();
    }

    /**
     * 此方法内，自定义Provider注册，BaseMultiItemEntity类型对应于Provider类型
     */
    @Override
    public void A() {
        D.a(new DepositAccountTitleProvider());
        D.a(new TimeDepositItemProvider());
        D.a(new TimeDepositEmptyProvider());
        D.a(new TimeOrderCountProvider());
    }
}
