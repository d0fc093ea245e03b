/*
 * Supplies Gson adapters that, when reading String, Integer, Double, Float or Long, replace a JSON
 * null with "" or 0. create picks an adapter by exact raw class and otherwise returns null, which
 * makes Gson try its other factories. Writing goes straight to JsonWriter, so a null value still
 * writes as null. StringAdapter also accepts booleans, objects and arrays by storing their JSON
 * text.
 */
package com.evdetec.common.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * JsonFactory for null to empty.
 */
public class NullTypeToEmptyAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // The class test is exact, so primitive fields such as int.class or double.class do not
        // match and keep Gson's built-in adapters.
        if(rawType == String.class) {
            return (TypeAdapter<T>) new StringAdapter();
        }
        else if(rawType == Integer.class) {
            return (TypeAdapter<T>) new IntegerAdapter();
        }
        else if(rawType == Double.class) {
            return (TypeAdapter<T>) new DoubleAdapter();
        }
        else if(rawType == Float.class) {
            return (TypeAdapter<T>) new FloatAdapter();
        }
        else if(rawType == Long.class) {
            return (TypeAdapter<T>) new LongAdapter();
        }
        else {
            // Returning null makes Gson use its other factories for this type.
            return null;
        }
    }

    /*default String type adapter*/
    public class StringAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            String value = "";
            // nextNull consumes the null token so the reader moves on to the next value.
            if(reader.peek() == JsonToken.NULL){
                reader.nextNull();
                return value;
            }
            try {
                // nextString also accepts a number token and returns its text, so 42 reads as
                // "42".
                value = reader.nextString();
            } catch (Exception e) {
                // For a boolean, object or array, nextString throws without consuming the token,
                // so the parser can still read the whole value. {"a":1} is then stored as the
                // string {"a":1} and true as "true".
                JsonParser parser = new JsonParser();
                JsonElement staff = parser.parse(reader);
                value =JsonUtil.getGson().toJson(staff);
            }
            return value;
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // A null String writes a JSON null; the read-side replacement is not applied here.
            writer.value(value);
        }
    }

    /*default Integer type adapter*/
    public class IntegerAdapter extends TypeAdapter<Integer> {

        @Override
        public Integer read(JsonReader reader) throws IOException {
            if(reader.peek() == JsonToken.NULL){
                reader.nextNull();
                return 0;
            }
            // nextInt also accepts a quoted numeric string such as "12", and throws
            // NumberFormatException for a fraction such as 1.5.
            return reader.nextInt();
        }

        @Override
        public void write(JsonWriter writer, Integer value) throws IOException {
            writer.value(value);
        }
    }

    /*default double type adapter*/
    public class DoubleAdapter extends TypeAdapter<Double> {

        @Override
        public Double read(JsonReader reader) throws IOException {
            if(reader.peek() == JsonToken.NULL){
                reader.nextNull();
                // A JSON null reads as 0.0, so the result cannot be told apart from a real zero.
                return 0d;
            }
            return (double)reader.nextDouble();
        }

        @Override
        public void write(JsonWriter writer, Double value) throws IOException {
            writer.value(value);
        }
    }


    /*default float type adapter*/
    public class FloatAdapter extends TypeAdapter<Float> {

        @Override
        public Float read(JsonReader reader) throws IOException {
            if(reader.peek() == JsonToken.NULL){
                reader.nextNull();
                return 0f;
            }
            // Narrows through the double's decimal text: 0.1 becomes "0.1", then the float 0.1f.
            float f = Float.parseFloat(String.valueOf(reader.nextDouble()));
            return f;
        }

        @Override
        public void write(JsonWriter writer, Float value) throws IOException {
            writer.value(value);
        }
    }

    /*default long type adapter*/
    public class LongAdapter extends TypeAdapter<Long> {

        @Override
        public Long read(JsonReader reader) throws IOException {
            if(reader.peek() == JsonToken.NULL){
                reader.nextNull();
                return 0l;
            }
            // nextLong throws NumberFormatException for a fractional value such as 2.5.
            return reader.nextLong();
        }

        @Override
        public void write(JsonWriter writer, Long value) throws IOException {
            writer.value(value);
        }
    }
}
