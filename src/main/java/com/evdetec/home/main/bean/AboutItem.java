package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import f.j.a.a.a.k.b_2;

/**
 * Text, link and image fields together fill one TYPE_ABOUT row.
 */
@Keep
public class AboutItem implements b_2 {

    public String title;
    public String content;
    public String detailLink;
    public String img;

    @Override
    public int getItemType() {
        return HomeType.TYPE_ABOUT;
    }
}
