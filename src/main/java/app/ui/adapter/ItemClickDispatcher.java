/*
 * Routes each debounced item click to the provider registered for the row's view type. The
 * adapter's stored item click listener runs only when that provider returns false or is not an
 * ItemProvider.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Item单击事件转发器
 */
public class ItemClickDispatcher extends DebouncedClickListener {

    public final MultiItemAdapter adapter;

    public ItemClickDispatcher(MultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(BaseQuickAdapter presenter, View view, int position) {

        final int type = adapter.getItemViewType(position);
        // A view type with no registered provider gives null, which fails the instanceof check and
        // goes straight to the fallback.
        final BaseItemProvider provider = adapter.mProviderDelegate.getItemProviders().get(type);
        boolean isConsumed = false;
        if (provider instanceof ItemProvider) {
            ItemProvider itemProvider = ((ItemProvider) provider);
            Object item = adapter.getItem(position);
            isConsumed = itemProvider.onItemClick(presenter, view, item, position);
        }

        if (!isConsumed && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(presenter, view, position);
        }
    }
}
