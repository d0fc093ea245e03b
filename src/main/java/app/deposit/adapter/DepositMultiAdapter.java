/*
 * Builds the multi-type list adapter for the deposit home screen. Each item's view type is read
 * from its MultiItemEntity type. registerItemProvider() installs five providers that render the
 * header, VIP prompt, recommended products, product cards and footer. The constructor stores the
 * Lifecycle before initAdapter() runs, which is how the recommend provider receives it.
 */
package app.deposit.adapter;

import androidx.lifecycle.Lifecycle;

import com.cyvotix.business.card.provider.DepositFootProvider;

import app.deposit.card.adapter.DepositProductAdapter;
import app.ui.adapter.MultiItemAdapter;
import deposit.home.provider.DepositHeaderProvider;
import deposit.home.provider.OpenVipProvider;
import deposit.home.provider.RecommendProductProvider;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DepositMultiAdapter extends MultiItemAdapter {

    /**
     * Read only by RecommendProductProvider, which gets it at registration time.
     */
    public Lifecycle lifecycle;

    public DepositMultiAdapter(Lifecycle lifecycle) {
        super(false);
        // registerItemProvider() reads lifecycle, so it must be set before anything that may call
        // registerItemProvider().
        this.lifecycle=lifecycle;
        initAdapter();
    }

    @Override
    public int getViewType(Object data) {
        // Every item must implement MultiItemEntity, or the cast throws.
        return ((MultiItemEntity) data).getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new DepositHeaderProvider());
        mProviderDelegate.registerProvider(new OpenVipProvider());
        mProviderDelegate.registerProvider(new RecommendProductProvider(lifecycle));
        // The product provider is given this adapter itself, not a separate list.
        mProviderDelegate.registerProvider(new DepositProductAdapter(this));
        mProviderDelegate.registerProvider(new DepositFootProvider());
    }
}
