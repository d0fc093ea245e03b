package finance.payment.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import finance.payment.delegate.PaymentAmountDelegate;
import finance.payment.delegate.VaCodeDelegate;
import finance.payment.delegate.VaGuideDelegate;

import app.ui.adapter.MultiItemAdapter;

/**
 * Each item's getItemType must match one of the three registered delegates.
 */
public class PaymentInfoAdapter extends MultiItemAdapter {
    public PaymentInfoAdapter() {
        super(true);
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PaymentAmountDelegate());
        mProviderDelegate.registerProvider(new VaCodeDelegate());
        mProviderDelegate.registerProvider(new VaGuideDelegate());
    }

    @Override
    public int getViewType(Object item) {
        return ((MultiItemEntity) item).getItemType();
    }

    /**
     * Rebinds the footer rows that follow the data, e.g. after a row was appended before them.
     *
     * @param count how many footer rows to rebind
     */
    public void updateFooter(int count) {
        notifyItemRangeChanged(getHeaderLayoutCount() + mData.size(), count);
    }
}
