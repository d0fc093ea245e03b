package app.ui.adapter;

import android.view.View;

import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;
import f.j.a.a.a.m.a;

public abstract class ItemProvider<T, V extends e_2> extends a<T, V> {

    public abstract V createViewHolder(View view);

    /**
     * True by default, so in a staggered grid each provider's rows span all columns unless
     * overridden.
     */
    public boolean fullSpan() {
        return true;
    }

    /**
     * False lets the adapter's own listener handle the click.
     */
    public boolean onItemClick(c_2 adapter, View view, T item, int position) {
        return false;
    }

    public boolean onItemChildClick(c_2 adapter, View view, T item, int position) {
        return false;
    }

    public void onDestroy() {
    }
}
