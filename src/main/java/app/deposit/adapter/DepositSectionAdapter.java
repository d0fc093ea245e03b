/*
 * Multi-type adapter for the account section list: it maps each item to its MultiItemEntity type
 * and registers four providers, for the account title, time-deposit rows, an empty-state row and
 * an order count row. Unlike the deposit home adapter, it passes true to its parent constructor
 * and keeps no Lifecycle.
 */
package app.deposit.adapter;

import app.ui.adapter.MultiItemAdapter;
import deposit.home.provider.DepositAccountTitleProvider;
import deposit.home.provider.TimeDepositEmptyProvider;
import deposit.home.provider.TimeDepositItemProvider;
import deposit.home.provider.TimeOrderCountProvider;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DepositSectionAdapter extends MultiItemAdapter {

    public DepositSectionAdapter() {
        super(true);
    }

    @Override
    public int getViewType(Object data) {
        // Items must implement MultiItemEntity, and their type must have a registered provider.
        return ((MultiItemEntity) data).getItemType();
    }

    /**
     * 此方法内，自定义Provider注册，BaseMultiItemEntity类型对应于Provider类型
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new DepositAccountTitleProvider());
        mProviderDelegate.registerProvider(new TimeDepositItemProvider());
        mProviderDelegate.registerProvider(new TimeDepositEmptyProvider());
        mProviderDelegate.registerProvider(new TimeOrderCountProvider());
    }
}
