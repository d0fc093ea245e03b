/*
 * Builds the home screen's multi-type list adapter. The constructor stores the host Lifecycle and
 * then runs initAdapter(), which registers six item providers; three of them receive that
 * Lifecycle. getViewType() routes each item to a provider by its MultiItemEntity type code, so an
 * item's getItemType() must equal some provider's viewType(); for example, AdvertItem returns 101,
 * which BannerDelegate handles.
 */
package app.home.adapter;

import androidx.lifecycle.Lifecycle;

import app.home.item.AboutItemDelegate;
import app.home.item.BannerDelegate;
import app.home.item.DepositTitleItem;
import app.home.item.GuideHeaderItem;
import app.home.item.OpenVipItem;
import app.home.item.RecommendProductItem;
import app.ui.adapter.MultiItemAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeAdapter extends MultiItemAdapter {
    /**
     * Reassigning this field later has no effect on providers that were already constructed with
     * the old value.
     */
    public Lifecycle lifecycle;

    public HomeAdapter(Lifecycle lifecycle) {
        super(false);
        // Assigned before initAdapter(); registerItemProvider() passes this field to three of the
        // providers.
        this.lifecycle = lifecycle;
        initAdapter();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new GuideHeaderItem(lifecycle));
        mProviderDelegate.registerProvider(new BannerDelegate(lifecycle));
        mProviderDelegate.registerProvider(new DepositTitleItem());
        mProviderDelegate.registerProvider(new RecommendProductItem(lifecycle));
        mProviderDelegate.registerProvider(new AboutItemDelegate());
        mProviderDelegate.registerProvider(new OpenVipItem());
    }

    @Override
    public int getViewType(Object item) {
        // Every list item must implement MultiItemEntity, or this cast throws ClassCastException.
        return ((MultiItemEntity)item).getItemType();
    }
}
