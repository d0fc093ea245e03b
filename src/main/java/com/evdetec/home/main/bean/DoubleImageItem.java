package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.cyvotix.business.advert.bean.AdvertBean;

import f.j.a.a.a.k.b_2;

import java.util.List;

@Keep
public class DoubleImageItem implements b_2 {

    /**
     * The whole advert list backs a single double-image row.
     */
    public List<AdvertBean> advertList;

    @Override
    public int getItemType() {
        return HomeType.TYPE_DOUBLE_IMAGE;
    }
}
