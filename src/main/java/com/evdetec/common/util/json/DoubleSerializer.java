/*
 * Writes Double values as plain decimal text rather than scientific notation, emitted as a JSON
 * string, not a JSON number.
 */
package com.evdetec.common.util.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

@Keep
public class DoubleSerializer implements JsonSerializer<Double> {

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        // BigDecimal.valueOf goes through Double.toString, so 1.5E7 becomes "15000000".
        BigDecimal big = BigDecimal.valueOf(src);
        return new JsonPrimitive(big.toPlainString());
    }
}
