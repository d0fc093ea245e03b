package com.cyvotix.business.share.bean;

import androidx.annotation.Keep;

@Keep
public class SharePlatform {

    /**
     * channelType : 渠道类型
     * icon : 图标
     * name : 渠道名称
     */

    public int channelType;
    public String icon;
    public String name;
}
