/*
 * Gson adapter that drops Properties values: writing always emits JSON null, and reading skips the
 * value and returns null, so no Properties content is serialized or parsed.
 */
package app.tracker.adapter;

import com.evdetec.common.tracker.bean.Properties;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * properties  的 gson toJson 解析类
 */
public class PropertiesTypeAdapter extends TypeAdapter<Properties>
{
    @Override
    public void write(JsonWriter writer, Properties value) throws IOException
    {
        writer.nullValue();
    }

    @Override
    public Properties read(JsonReader in) throws IOException
    {
        in.skipValue();
        return null;
    }
}
