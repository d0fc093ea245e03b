/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiTypeDelegate
 * (com.chad.library.adapter.base.util.MultiTypeDelegate): maps an item to its view type, and a
 * view type to its layout. The app fills layouts itself, so the fields are open.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    public SparseIntArray layouts;
    /** Set when layouts are registered in one go, by item type order. */
    public boolean autoMode;
    /** Set when layouts are registered one type at a time. */
    public boolean selfMode;

    public abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : -255;
    }

    /** The layout of viewType, or -404 when none is registered. */
    public final int getLayoutId(int viewType) {
        return layouts == null ? -404 : layouts.get(viewType, -404);
    }
}
