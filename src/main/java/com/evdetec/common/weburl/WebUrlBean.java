/*
 * Plain data holder for one web URL configuration entry: an id, a type, a long and a short URL
 * form and a description. Each field is public and has a getter and setter with no extra logic.
 * @Keep stops code shrinking from removing or renaming the class or its members, so code that
 * reaches them by name still finds them.
 */
package com.evdetec.common.weburl;

import androidx.annotation.Keep;

/**
 * webUrl配置实体
 *
 */
@Keep
public class WebUrlBean {
    public long webconfigId;          //URL id
    public String type;               //URL类型
    public String longUrl;            //URL
    public String dsc;                 //描述
    public String shortUrl;           //短链接

    public String getDsc() {
        return dsc;
    }

    public String getLongUrl() {
        return longUrl;
    }


    public String getShortUrl() {
        return shortUrl;
    }

    public String getType() {
        return type;
    }

    public long getWebconfigId() {
        return webconfigId;
    }


    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public void setLongUrl(String longUrl) {
        this.longUrl = longUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebconfigId(long webconfigId) {
        this.webconfigId = webconfigId;
    }

}
