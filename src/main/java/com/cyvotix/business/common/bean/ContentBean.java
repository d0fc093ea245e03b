package com.cyvotix.business.common.bean;

import androidx.annotation.Keep;

/**
 * One config entry holding a single text.
 */
@Keep
public class ContentBean {

    public String content;

    public String getContent() {
        return content;
    }
}
