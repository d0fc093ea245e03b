/*
 * A list adapter for the payment detail screen that routes each item, by its own getItemType, to
 * one of four registered delegates. These cover the amount, the bank list, the account list and
 * other banks. Each item must implement MultiItemEntity and carry a type one of these delegates
 * handles.
 */
package finance.payment.adapter;

import app.ui.adapter.MultiItemAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import finance.payment.delegate.PaymentAmountDelegate;
import finance.payment.delegate.BankListDelegate;
import finance.payment.delegate.BncAccountDelegate;
import finance.payment.delegate.OtherBankDelegate;

public class PaymentDetailAdapter extends MultiItemAdapter {
    public PaymentDetailAdapter() {
        super(true);
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new PaymentAmountDelegate());
        mProviderDelegate.registerProvider(new BankListDelegate());
        mProviderDelegate.registerProvider(new BncAccountDelegate());
        mProviderDelegate.registerProvider(new OtherBankDelegate());
    }

    @Override
    public int getViewType(Object item) {
        return ((MultiItemEntity) item).getItemType();
    }

}
