/*
 * Stand-in for PagerBottomTabStrip's tab view (me.majiajie.pagerbottomtabstrip.item.BaseTabItem),
 * which no registry serves here: a tab that shows whether it is the chosen one.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public abstract void setChecked(boolean checked);
}
