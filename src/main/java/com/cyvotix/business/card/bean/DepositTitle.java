package com.cyvotix.business.card.bean;

import androidx.annotation.Keep;

import ui.expandable.adapter.item.MultiItem;

@Keep
public class DepositTitle implements MultiItem {
    /**
     * Type 2 carries no data and only marks where the title row goes.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
