/*
 * Header row with inherited banners; its view type is the literal 0.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

@Keep
public class LoginGuideItem extends HomeHeaderItem {

    @Override
    public int getItemType() {
        return 0;
    }
}
