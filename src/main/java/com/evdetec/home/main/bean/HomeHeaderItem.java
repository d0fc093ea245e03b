/*
 * Base for header rows that holds the banner advert list and makes each subclass choose its own
 * view type.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.advert.bean.AdvertBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

@Keep
public abstract class HomeHeaderItem implements MultiItemEntity {

    public List<AdvertBean> banners;

    @Override
    public abstract int getItemType();
}
