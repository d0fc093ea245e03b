/*
 * Stand-in for hss01248 DialogUtil's screen helper (com.hss01248.dialog.ScreenUtil).
 */
package com.hss01248.dialog;

import android.content.res.Resources;

public class ScreenUtil {

    /** dp to px with the density of the context given to StyledDialog.init(). */
    public static int dip2px(float dp) {
        Resources resources = StyledDialog.context != null
                ? StyledDialog.context.getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
