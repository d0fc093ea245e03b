/*
 * Carries one JS bridge message: the cb value plus a JSON string that the receiver parses into its
 * own type.
 */
package com.evdetec.common.bean;

import androidx.annotation.Keep;

/**
 * 接收JSBridge 消息类
 */
@Keep
public class WebJsBean {

    public String cb;

    // json 字符串， 需要自己转成 实体类
    public String json;

    public String getCb() {
        return cb;
    }

    public String getJson() {
        return json;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
