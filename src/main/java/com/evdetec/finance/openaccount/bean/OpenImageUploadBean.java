/*
 * Pairs an upload key with the local File to send. The constructor sets both, but they remain
 * public and mutable.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

import java.io.File;

@Keep
public class OpenImageUploadBean {

    public String key;

    public File localFile;

    public OpenImageUploadBean(String key, File localFile) {
        this.key = key;
        this.localFile = localFile;
    }
}
