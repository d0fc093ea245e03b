/*
 * Home-list row with no data of its own; it only reports view type HomeType.TYPE_OPEN_ACCOUNT.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class OpenAccountItem implements MultiItemEntity {
    @Override

    public int getItemType() {
        return HomeType.TYPE_OPEN_ACCOUNT;
    }
}
