/*
 * Multi-type list adapter for the red envelope page. It registers three delegates (header, advert
 * banner and detail row) and routes each item to one by its item type. The lifecycle it holds goes
 * to the banner delegate for exposure tracking.
 */
package app.redenvelope.adapter;

import androidx.lifecycle.Lifecycle;

import app.redenvelope.delegate.DetailItemDelegate;
import app.redenvelope.delegate.EmptyBannerDelegate;
import app.redenvelope.delegate.HeaderItemDelegate;
import app.ui.adapter.MultiItemAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RedEnvelopeMultiTypeAdapter extends MultiItemAdapter {
    public Lifecycle lifecycle;

    public RedEnvelopeMultiTypeAdapter(Lifecycle lifecycle) {
        super(false);
        // Stored before initAdapter runs, so registration triggered from there sees a non-null
        // lifecycle.
        this.lifecycle = lifecycle;
        initAdapter();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HeaderItemDelegate());
        mProviderDelegate.registerProvider(new DetailItemDelegate());
        // Reads the lifecycle field; if this runs before that field is set, the banner delegate
        // gets null.
        mProviderDelegate.registerProvider(new EmptyBannerDelegate(lifecycle));
    }

    @Override
    public int getViewType(Object t) {
        // Every item must implement MultiItemEntity, and the type picks the delegate: 0 is the header, 1 the
        // banner, 2 the detail row.
        return ((MultiItemEntity) t).getItemType();
    }
}
