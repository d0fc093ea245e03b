package app.core.support.track;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Pages whose automatic page-view tracking is switched off, because the page tracks its views
 * itself.
 */
public class PageTracker {

    public static final Set<String> ignoredPages = new HashSet<>();

    public static void setAutoTrack(Activity activity, boolean enabled) {
        String page = activity.getClass().getName();
        if (enabled) {
            ignoredPages.remove(page);
        } else {
            ignoredPages.add(page);
        }
    }
}
