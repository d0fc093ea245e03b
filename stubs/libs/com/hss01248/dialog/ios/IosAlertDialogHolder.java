/*
 * Stand-in for hss01248 DialogUtil's base view holder of its iOS-style dialogs
 * (com.hss01248.dialog.ios.IosAlertDialogHolder): inflates the subclass's layout as rootView and
 * ties the bean's dialog to its listener's onShow and onDismiss.
 */
package com.hss01248.dialog.ios;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;

public abstract class IosAlertDialogHolder {

    public View rootView;

    public IosAlertDialogHolder(Context context) {
        rootView = LayoutInflater.from(context).inflate(setLayoutRes(), null);
        findViews();
    }

    /** Looks up the views of rootView; the base holds none. */
    public void findViews() {
    }

    public abstract int setLayoutRes();

    public void assingDatasAndEvents(Context context, ConfigBean bean) {
        if (bean.dialog != null && bean.listener != null) {
            bean.dialog.setOnShowListener(dialog -> bean.listener.onShow());
            bean.dialog.setOnDismissListener(dialog -> bean.listener.onDismiss());
        }
    }
}
