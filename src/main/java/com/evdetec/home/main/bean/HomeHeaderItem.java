package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.advert.bean.AdvertBean;

import f.j.a.a.a.k.b_2;

import java.util.List;

/**
 * Subclasses share the banners list and each supply their own type.
 */
@Keep
public abstract class HomeHeaderItem implements b_2 {

    public List<AdvertBean> banners;

    @Override
    public abstract int getItemType();
}
