/*
 * Header row reusing HomeHeaderItem's banner list, always reporting view type HomeType.TYPE_BOUND.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

@Keep
public class BoundCardItem extends HomeHeaderItem {

    @Override
    public int getItemType() {
        return HomeType.TYPE_BOUND;
    }
}
