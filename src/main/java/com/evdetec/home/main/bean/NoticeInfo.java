/*
 * Plain holder pairing a notice message with its target URL string.
 */
package com.evdetec.home.main.bean;

import androidx.annotation.Keep;

@Keep
public class NoticeInfo {

    public String noticeMsg;
    public String targetUrl;
}
