/*
 * Home-list row of title, content, link and image strings, always reporting view type
 * HomeType.TYPE_ABOUT.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class AboutItem implements MultiItemEntity {

    public String title;
    public String content;
    public String detailLink;
    public String img;

    @Override
    public int getItemType() {
        return HomeType.TYPE_ABOUT;
    }
}
