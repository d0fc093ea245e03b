/*
 * Stand-in for hss01248 DialogUtil's helper (com.hss01248.dialog.Tool).
 */
package com.hss01248.dialog;

import com.hss01248.dialog.config.ConfigBean;

public class Tool {

    /** Dismisses the bean's dialog if it is showing. */
    public static void dismiss(ConfigBean bean) {
        if (bean != null && bean.dialog != null && bean.dialog.isShowing()) {
            bean.dialog.dismiss();
        }
    }
}
