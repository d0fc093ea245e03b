package com.evdetec.finance.qrcode.bean;

import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 二维码内容
 */
@Keep
public interface BaseContent extends Parcelable {

}
