/*
 * Stand-in for SensorsData's auto-track hooks (com.sensorsdata.analytics.android.sdk
 * .SensorsDataAutoTrackHelper), which the SDK's build plugin put after clicks, fragment and
 * web-view calls. Each hook hands its auto-track event to SensorsDataAPI (which keeps it on this
 * machine); the web-view hooks come after the app's own load and only note the page.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        JSONObject properties = properties("$element_type", view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            put(properties, "$element_id", resourceName(view, view.getId()));
        }
        track("$AppClick", properties);
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
        JSONObject properties = properties("$element_type", adapterView.getClass().getSimpleName());
        put(properties, "$element_position", String.valueOf(position));
        track("$AppClick", properties);
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
        JSONObject properties = properties("$element_type", "Dialog");
        put(properties, "$element_position", String.valueOf(whichButton));
        track("$AppClick", properties);
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
        JSONObject properties = properties("$element_type", "MenuItem");
        put(properties, "$element_content", String.valueOf(menuItem.getTitle()));
        track("$AppClick", properties);
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
        track("$AppClick", properties("$element_type", "TabLayout"));
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        track("$AppViewScreen", properties("$screen_name", fragment.getClass().getName()));
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            trackFragmentResume(fragment);
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) {
            trackFragmentResume(fragment);
        }
    }

    public static void loadUrl2(View webView, String url) {
        track("$WebViewLoad", properties("$url", url));
    }

    public static void loadDataWithBaseURL2(View webView, String baseUrl, String data, String mimeType,
                                            String encoding, String historyUrl) {
        track("$WebViewLoad", properties("$url", baseUrl));
    }

    private static void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    private static JSONObject properties(String key, String value) {
        return put(new JSONObject(), key, value);
    }

    private static JSONObject put(JSONObject properties, String key, String value) {
        try {
            return properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String resourceName(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
