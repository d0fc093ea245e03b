/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's IExpandable
 * (com.chad.library.adapter.base.entity.IExpandable): an item with child items.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth of the item; 0 for a top item. */
    int getLevel();
}
