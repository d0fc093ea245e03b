package com.evdetec.common.bean;

import androidx.annotation.Keep;

/**
 * Answer of an image upload: the key under which the server stored the image.
 */
@Keep
public class ImageUploadBean {

    public String key;

    public String getKey() {
        return key;
    }
}
