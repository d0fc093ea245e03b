/*
 * Holds global analytics settings shared by the event builders: the application, the event-name
 * prefix and the enabled flags. It also wraps two Sensors Data SDK calls, install tracking and
 * super-property registration, which do nothing while enabled is false.
 */
package app.analytics.event;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsAnalytics
{
    public static Application application;
    public static String eventPrefix;
    /**
     * track2, trackInstall and registerSuperProperties all check this flag before calling the SDK.
     */
    public static boolean enabled = true;

    public static boolean debugEnabled = true;

    public static final void trackInstall(@NonNull String googleAdId)
    {
        if (!enabled)
        {
            return;
        }
        JSONObject properties = new JSONObject();
        try
        {
            properties.put("$gaid", googleAdId);
        } catch (JSONException e)
        {
            // A JSON failure is rethrown unchecked, so no install event is sent without the ad id.
            throw new RuntimeException(e);
        }
        SensorsDataAPI.sharedInstance()
                      .trackAppInstall(properties);
    }

    public static final void registerSuperProperties(Map<String, String> superProperties)
    {
        if (!enabled)
        {
            return;
        }
        JSONObject properties = new JSONObject();
        for (Map.Entry<String, String> entry : superProperties.entrySet())
        {
            final String key = entry.getKey();
            final String value = entry.getValue();
            try
            {
                // The Object cast selects put(String, Object); an entry that fails to insert is
                // dropped silently and the others are still registered.
                properties.put(key, (Object) value);
            } catch (Exception ignored)
            {

            }
        }
        SensorsDataAPI.sharedInstance()
                      .registerSuperProperties(properties);
    }
}
