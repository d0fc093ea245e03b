package finance.payment.adapter;

import app.ui.adapter.MultiItemAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import finance.payment.delegate.FormItemDelegate;
import finance.payment.delegate.DepositSectionDelegate;
import finance.payment.delegate.StatusItemDelegate;

/**
 * Each item's view type comes from its own getItemType. Items must therefore cast to MultiItemEntity and match
 * one of the three registered delegates.
 */
public class OrderDetailAdapter extends MultiItemAdapter {
    public OrderDetailAdapter() {
        super(true);
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new StatusItemDelegate());
        mProviderDelegate.registerProvider(new FormItemDelegate());
        mProviderDelegate.registerProvider(new DepositSectionDelegate());
    }

    @Override
    public int getViewType(Object item) {
        return ((MultiItemEntity) item).getItemType();
    }
}
