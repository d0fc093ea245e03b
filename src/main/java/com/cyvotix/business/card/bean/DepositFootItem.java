package com.cyvotix.business.card.bean;

import androidx.annotation.Keep;

import ui.expandable.adapter.item.MultiItem;

@Keep
public class DepositFootItem implements MultiItem {
    /**
     * Type 5 matches DepositFootProvider.viewType(). Change both together.
     */
    @Override
    public int getItemType() {
        return 5;
    }
}
