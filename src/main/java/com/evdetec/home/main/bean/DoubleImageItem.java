/*
 * Home-list row wrapping a list of AdvertBean entries; getItemType always returns
 * HomeType.TYPE_DOUBLE_IMAGE, so the adapter picks that layout.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.advert.bean.AdvertBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

@Keep
public class DoubleImageItem implements MultiItemEntity {

    public List<AdvertBean> advertList;

    @Override
    public int getItemType() {
        return HomeType.TYPE_DOUBLE_IMAGE;
    }
}
