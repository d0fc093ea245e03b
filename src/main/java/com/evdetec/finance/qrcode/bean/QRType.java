/*
 * Integer codes for QR kinds, matched against QRResult.codeType when parsing.
 */
package com.evdetec.finance.qrcode.bean;

import androidx.annotation.Keep;

/**
 * 二维码类型
 */
@Keep
public interface QRType {
    int QRIS = 1;
}
