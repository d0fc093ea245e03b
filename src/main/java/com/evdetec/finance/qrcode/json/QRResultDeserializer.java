/*
 * Gson deserializer for QRResult. It reads codeType and, only for QRIS, parses codeContent into
 * QRISContent with JsonUtil's shared Gson. Any other type, or any failure such as a non-object
 * input, yields null instead of an exception, so callers must check for null.
 */
package com.evdetec.finance.qrcode.json;

import com.evdetec.common.util.json.JsonUtil;
import com.evdetec.finance.qrcode.bean.QRISContent;
import com.evdetec.finance.qrcode.bean.QRResult;
import com.evdetec.finance.qrcode.bean.QRType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class QRResultDeserializer implements JsonDeserializer<QRResult> {

    @Override
    public QRResult deserialize(final JsonElement json, final Type typeOfT,
                                final JsonDeserializationContext context)
            throws JsonParseException {
        try {
            final JsonObject jsonObject = json.getAsJsonObject();
            // A missing codeType makes get return null and getAsInt throw; the catch turns that
            // into a null result.
            final int codeType = jsonObject.get("codeType").getAsInt();
            QRResult qrResult = new QRResult();
            qrResult.codeType = codeType;
            final JsonElement jsonCodeContent = jsonObject.get("codeContent");

            if (codeType == QRType.QRIS) {
                qrResult.codeContent = JsonUtil.getGson().fromJson(jsonCodeContent, QRISContent.class);
                return qrResult;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // unsupported code type or malformed input
        return null;
    }
}
