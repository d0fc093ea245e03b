/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's ProviderDelegate
 * (com.chad.library.adapter.base.util.ProviderDelegate): the item providers by view type.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    public SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    /** A provider of a view type already registered replaces the earlier one. */
    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("ItemProvider can not be null");
        }
        mItemProviders.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
