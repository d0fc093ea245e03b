package app.ui.adapter;

import android.view.View;

import ui.expandable.adapter.c_2;

/**
 * 通过时间差来防抖动的Item点击事件
 */
public abstract class DebouncedClickListener implements c_2.c_3 {

    private static final long INTERVAL = 600;
    public long lastClickTime = 0;

    @Override
    public void a(c_2 presenter, View view, int position) {
        long curTime = System.currentTimeMillis();
        if (lastClickTime==0||(curTime - lastClickTime) > INTERVAL) {
            onDebouncedClick(presenter, view, position);
        }
        // This is recorded even for dropped clicks, so clicks at 0, 500 and 1000 ms dispatch only
        // the first.
        lastClickTime = curTime;
    }

    public abstract void onDebouncedClick(c_2 presenter, View view, int position);
}
