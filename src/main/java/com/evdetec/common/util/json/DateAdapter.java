/*
 * Converts between day-month-year date strings in JSON and millisecond timestamps held as Long, as
 * a Gson serializer and deserializer pair. Long.MIN_VALUE is the "no date" marker in both
 * directions: an empty string reads as it, and both it and null write as an empty string. Only the
 * calendar day survives a round trip, because the pattern has no time fields.
 */
package com.evdetec.common.util.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Keep
public class DateAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String date = json.getAsString();
        // Stays Long.MIN_VALUE for an empty string, which is the value serialize turns back into
        // "".
        long timestamp = Long.MIN_VALUE;
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                Date d = sdf.parse(date);
                if (null != d) {
                    timestamp = d.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // Falls back to reading the text as a raw millisecond count, so "1700000000000"
                // still yields a timestamp; text that is neither form throws NumberFormatException
                // out of deserialize.
                timestamp = Long.parseLong(date);
            }
        }
        return timestamp;
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        String datetime;
        try{
            // SimpleDateFormat uses the device's default time zone, so any timestamp on 31 Dec
            // 2020 local time writes "31-12-2020" and reads back as local midnight of that day.
            if (null != src && src != Long.MIN_VALUE) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                datetime = sdf.format(src);
            } else {
                datetime = "";
            }
        }catch (Throwable e){
            // On any failure the raw number is written as text instead of a date.
            datetime =String.valueOf(src);
        }
        return new JsonPrimitive(datetime);
    }
}
