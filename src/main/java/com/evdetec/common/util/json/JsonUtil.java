/*
 * Static helpers that send all JSON conversion through one lazily built Gson carrying
 * NullTypeToEmptyAdapterFactory. Through this Gson, JSON nulls in String and boxed number fields
 * read as "" or 0, while other types use Gson's normal handling.
 */
package com.evdetec.common.util.json;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

@Keep
public class JsonUtil {
    /**
     * Public and mutable; getGson builds it only while it is null, so assigning another instance
     * changes the configuration every helper here uses.
     */
    public static Gson mGson;

    public static <T> T fromJsonToBean(String json, Class<T> classOfT) {
        return getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJsonToBean(String json, Type typeOfT) {
        return getGson().fromJson(json, typeOfT);
    }

    public static <T> List<T> fromJsonToList(String json) {
        // T is erased at this point, so the token holds a type variable and Gson reads each
        // element with its default mapping for Object, such as maps, lists, strings and Double
        // numbers, not as a specific class.
        return getGson().fromJson(json, new TypeToken<List<T>>(){}.getType());
    }

    public static <T> Map<String, T> fromJsonToMap(String json) {
        // Map values are read the same way as list elements above, with Gson's default Object
        // mapping, because T is erased.
        return getGson().fromJson(json,
                new TypeToken<Map<String, T>>(){}.getType());
    }

    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    /**
     * The instance is created on the first call and reused afterwards; StringAdapter also calls
     * this to re-serialize non-string values.
     */
    public static Gson getGson() {
        if (mGson == null) {
            mGson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullTypeToEmptyAdapterFactory())
                    .create();
        }
        return mGson;
    }
}
