package app.ui.adapter;

import android.view.View;

import ui.expandable.adapter.c_2;
import f.j.a.a.a.m.a;

/**
 * Item单击事件转发器
 */
public class ItemClickDispatcher extends DebouncedClickListener {

    public final MultiItemAdapter adapter;

    public ItemClickDispatcher(MultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The provider for the clicked row's view type handles the click first; itemClickListener runs
     * only when there is no ItemProvider or it returns false.
     */
    @Override
    public void onDebouncedClick(c_2 presenter, View view, int position) {

        final int type = adapter.getItemViewType(position);
        final a provider = adapter.D.a.get(type);
        boolean isConsumed = false;
        if (provider instanceof ItemProvider) {
            ItemProvider itemProvider = ((ItemProvider) provider);
            Object item = adapter.o(position);
            isConsumed = itemProvider.onItemClick(presenter, view, item, position);
        }

        if (!isConsumed && adapter.itemClickListener != null) {
            adapter.itemClickListener.a(presenter, view, position);
        }
    }
}
