package finance.payment.adapter;

import app.ui.adapter.MultiItemAdapter;
import f.j.a.a.a.k.b_2;
import finance.payment.delegate.FormItemDelegate;
import finance.payment.delegate.DepositSectionDelegate;
import finance.payment.delegate.StatusItemDelegate;

/**
 * Each item's view type comes from its own getItemType. Items must therefore cast to b_2 and match
 * one of the three registered delegates.
 */
public class OrderDetailAdapter extends MultiItemAdapter {
    public OrderDetailAdapter() {
        super(true);
    }

    @Override
    public void initAdapter() {
        providerDelegate.registerProvider(new StatusItemDelegate());
        providerDelegate.registerProvider(new FormItemDelegate());
        providerDelegate.registerProvider(new DepositSectionDelegate());
    }

    @Override
    public int getViewType(Object item) {
        return ((b_2) item).getItemType();
    }
}
