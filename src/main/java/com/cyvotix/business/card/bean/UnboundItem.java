/*
 * Empty list entry that reports view type 1 through the MultiItem interface.
 */
package com.cyvotix.business.card.bean;

import androidx.annotation.Keep;

import ui.expandable.adapter.item.MultiItem;

@Keep
public class UnboundItem implements MultiItem {
    @Override
    public int getItemType() {
        return 1;
    }
}
