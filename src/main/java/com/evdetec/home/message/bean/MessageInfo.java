/*
 * Data for one message row; getItemType returns 1, which sets it apart from MessageTimer's 2 for
 * the multi-type list adapter. @Keep keeps its fields from being renamed or stripped.
 */
package com.evdetec.home.message.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class MessageInfo implements MultiItemEntity {
    public String id;
    public String pushId;
    public String msg;
    public String url;
    public String pushTitle;
    public String messageCenterImgUrl;
    public String notificationBarImgUrl;
    public long createTime;
    public String title;
    public long uid;
    public long pushTime;
    public int cmd;
    public int type;
    public int pushType;
    public String pushData;
    public String reportPassthrough;
    public int viewType;

    /**
     * The constant 1 is what the spacing decoration and click handling depend on to tell message
     * rows from timer rows.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
