/*
 * Stand-in for PagerBottomTabStrip's bar (me.majiajie.pagerbottomtabstrip.PageNavigationView),
 * which no registry serves here: lays the tabs of custom().addItem(...) out in one row of equal
 * widths; build() gives the controller that handles taps on them.
 */
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        super(context);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    /** Collects the tabs in order. */
    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            for (BaseTabItem item : items) {
                row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
            return new NavigationController(items);
        }
    }
}
