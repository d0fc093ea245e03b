package com.cyvotix.business.common.bean;

import androidx.annotation.Keep;

/**
 * One config entry with a title and an image url.
 */
@Keep
public class ConfigSingleValueBean {

    public String title;
    public String img;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
