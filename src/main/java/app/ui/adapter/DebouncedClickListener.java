/*
 * Suppresses item clicks that follow the previous click within 600 ms and passes the rest to
 * onDebouncedClick.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 通过时间差来防抖动的Item点击事件
 */
public abstract class DebouncedClickListener implements BaseQuickAdapter.OnItemClickListener {

    private static final long INTERVAL = 600;
    public long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter presenter, View view, int position) {
        long curTime = System.currentTimeMillis();
        if (lastClickTime==0||(curTime - lastClickTime) > INTERVAL) {
            onDebouncedClick(presenter, view, position);
        }
        // Updated even for suppressed clicks, so clicks at 1000, 1500 and 2000 ms fire only the
        // first, because each gap is 500.
        lastClickTime = curTime;
    }

    public abstract void onDebouncedClick(BaseQuickAdapter presenter, View view, int position);
}
