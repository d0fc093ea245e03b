package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.advert.bean.AdvertBean;

import f.j.a.a.a.k.b_2;

@Keep
public class SingleImageItem implements b_2 {

    /**
     * Exactly one advert backs each single-image row.
     */
    public AdvertBean advertBean;

    @Override
    public int getItemType() {
        return HomeType.TYPE_SINGLE_IMAGE;
    }
}
