/*
 * Base for fluent analytics event builders. Subclasses supply the event name and their own type T.
 * Callers add properties to one JSONObject through the with* and put methods, and track2 sends the
 * name and properties to the Sensors Data SDK. The standard with* keys and every subclass event
 * name start with SensorsAnalytics.eventPrefix, so that prefix must be set first; a null prefix
 * throws NullPointerException.
 */
package app.analytics.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventBuilder<T extends EventBuilder<T>>
{
    public final JSONObject properties = new JSONObject();

    /**
     * Example: with prefix "shop", this stores the page id under "shop_page_id".
     */
    public final T withPageId(@NonNull String pageId)
    {
        return put(Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_page_id", pageId);
    }

    public final T withPageName(@NonNull String pageName)
    {
        return put(Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_page_name", pageName);
    }

    public final T withElementId(@NonNull String elementId)
    {
        return put(Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_element_id", elementId);
    }

    public final T withElementName(@NonNull String name)
    {
        return put(Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_element_name", name);
    }

    public final T put(@NonNull String key, Object value)
    {
        try
        {
            if (!Objects.isNull(value) || (value instanceof String && !TextUtils.isEmpty((String) value)))
            {
                //如果key已经存在则会覆盖掉原来的value
                properties.put(key, value);
            }
        } catch (JSONException ignored)
        {
            ignored.printStackTrace();
        }

        // The unchecked cast returns this as the subclass type, so chained calls keep
        // subclass-only methods available.
        return (T) this;
    }

    public final T putAll(final Map<String, ?> properties)
    {
        // A null or empty map leaves the properties unchanged and still returns this.
        if (null != properties && !properties.isEmpty())
        {
            for (Map.Entry<String, ?> entry : properties.entrySet())
            {
                final String key = entry.getKey();
                final Object value = entry.getValue();
                try
                {
                    // Entries with a null or empty key are skipped; the others go through put and
                    // keep its value handling.
                    if (!TextUtils.isEmpty(key))
                    {
                        //如果key已经存在则会覆盖掉原来的value
                        put(key, value);
                    }
                } catch (Exception ignored)
                {
                    ignored.printStackTrace();
                }
            }
        }
        return (T) this;
    }


    public abstract String eventName();

    public final void track2()
    {
        // While tracking is disabled, the built properties are dropped without reaching the SDK.
        if (SensorsAnalytics.enabled)
        {
            SensorsDataAPI.sharedInstance()
                          .track(this.eventName(), this.properties);
        }
    }
}
