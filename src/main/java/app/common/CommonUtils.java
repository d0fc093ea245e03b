package app.common;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;

import java.util.HashMap;

/**
 * Small helpers shared by the pages: input text, page starts, click events and parameter maps.
 */
public class CommonUtils {

    /**
     * The trimmed text of the field; "" when it has none.
     */
    public static String getInputText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * True when the field holds nothing but spaces.
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(getInputText(editText));
    }

    /**
     * Starts the page; a context that is not an activity starts it in a new task.
     */
    public static void startActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A click event of the page.
     */
    public static ClickEventBuilder newClickEvent(String pageId) {
        return new ClickEventBuilder().withPageId(pageId);
    }

    /**
     * Tracks one click on an element of a page.
     */
    public static void trackClick(String pageId, String pageName, String elementId, String elementName) {
        trackClick(newClickEvent(pageId), pageName, elementId, elementName);
    }

    /**
     * Tracks the click of a builder that already holds its page id.
     */
    public static void trackClick(EventBuilder<?> builder, String pageName, String elementId, String elementName) {
        builder.withPageName(pageName)
                .withElementId(elementId)
                .withElementName(elementName)
                .track2();
    }

    /**
     * A map of the given keys and values, in pairs: key, value, key, value ...
     */
    public static HashMap<String, String> newHashMap(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * The key of a tab's fragment, e.g. "address_tab2".
     */
    public static String buildTabKey(String prefix, int position) {
        return prefix + position;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * The value at fraction between from and to, no larger than max.
     */
    public static float interpolate(float from, float to, float fraction, float max) {
        return Math.min(from + (to - from) * fraction, max);
    }
}
