/*
 * Parsed QR scan result: a QRType code plus its content, built by Gson through
 * QRResultDeserializer.
 */
package com.evdetec.finance.qrcode.bean;

import androidx.annotation.Keep;

import com.evdetec.finance.qrcode.json.QRResultDeserializer;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(QRResultDeserializer.class)
@Keep
public class QRResult {

    public int codeType;
    public BaseContent codeContent;

}
