/*
 * Home-list row wrapping one AdvertBean; getItemType always returns HomeType.TYPE_SINGLE_IMAGE to
 * select that layout.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.advert.bean.AdvertBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class SingleImageItem implements MultiItemEntity {

    public AdvertBean advertBean;

    @Override
    public int getItemType() {
        return HomeType.TYPE_SINGLE_IMAGE;
    }
}
