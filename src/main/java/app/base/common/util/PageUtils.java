package app.base.common.util;

import android.app.Activity;

import app.base.util.statusbar.StatusBarUtils;

/**
 * Window set-up of pages.
 */
public final class PageUtils {

    private PageUtils() {
    }

    /**
     * A page without a toolbar draws its own content under a transparent status bar, as the
     * toolbar does when there is one.
     */
    public static void applyWithoutToolbar(Activity activity) {
        StatusBarUtils.setTransparentStatusBar(activity);
    }
}
