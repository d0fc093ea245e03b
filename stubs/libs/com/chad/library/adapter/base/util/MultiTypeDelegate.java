/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiTypeDelegate
 * (com.chad.library.adapter.base.util.MultiTypeDelegate): maps an item to its view type, and a
 * view type to its layout, registered either all at once by type order or one type at a time.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private static final int DEFAULT_VIEW_TYPE = -255;
    private static final int TYPE_NOT_FOUND = -404;

    private SparseIntArray layouts;
    private boolean autoMode;
    private boolean selfMode;

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : DEFAULT_VIEW_TYPE;
    }

    /** The layout of viewType, or -404 when none is registered. */
    public final int getLayoutId(int viewType) {
        return layouts == null ? TYPE_NOT_FOUND : layouts.get(viewType, TYPE_NOT_FOUND);
    }

    /** Layout i is the layout of view type i. */
    public MultiTypeDelegate<T> registerItemTypeAutoIncrease(int... layoutResIds) {
        autoMode = true;
        checkMode(selfMode);
        for (int i = 0; i < layoutResIds.length; i++) {
            addItemType(i, layoutResIds[i]);
        }
        return this;
    }

    /** A later layout of the same type replaces the earlier one. */
    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        selfMode = true;
        checkMode(autoMode);
        addItemType(type, layoutResId);
        return this;
    }

    private void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    private static void checkMode(boolean otherMode) {
        if (otherMode) {
            throw new RuntimeException("Don't mess two register mode");
        }
    }
}
