/*
 * Lists the portfolio screen's sections as a multi-type list. Each item reports its own type
 * number through MultiItemEntity, and the registered provider with the matching viewType binds it
 * and handles its clicks.
 */
package finance.portfolio.adapter;

import app.ui.adapter.MultiItemAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import finance.portfolio.provider.BankSectionProvider;
import finance.portfolio.provider.BottomGuideProvider;
import finance.portfolio.provider.EmptyGuideProvider;
import finance.portfolio.provider.TimeDepositProvider;
import finance.portfolio.provider.VipCardProvider;

public class PortfolioMultiAdapter extends MultiItemAdapter {

    public PortfolioMultiAdapter() {
        super(true);
    }

    @Override
    public void registerItemProvider() {
        // The providers cover types 2 (bank section), 3 (time deposit), 4 (empty guide), 5 (VIP
        // card) and 6 (bottom guide). Any item returning another number has no provider registered
        // here.
        mProviderDelegate.registerProvider(new BankSectionProvider());
        mProviderDelegate.registerProvider(new TimeDepositProvider());
        mProviderDelegate.registerProvider(new EmptyGuideProvider());
        mProviderDelegate.registerProvider(new VipCardProvider());
        mProviderDelegate.registerProvider(new BottomGuideProvider());
    }

    @Override
    public int getViewType(Object data) {
        // Every item must implement MultiItemEntity, or this cast throws ClassCastException.
        return ((MultiItemEntity) data).getItemType();
    }
}
