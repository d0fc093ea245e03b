package com.cyvotix.business.share.bean;

import androidx.annotation.Keep;

@Keep
public class ShareInfo {

    /**
     * url : 分享地址
     * icon : 分享 logo
     * title : 分享标题
     * content : 分享内容
     */

    public String url;
    public String icon;
    public String title;
    public String content;
    public String middleWebUrl;
}
