/*
 * Click listener that passes a click to onThrottledClick only when the previous click was at least
 * 600 ms earlier, and reports every click to Sensors Data.
 */
package app.ui.click;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 控制控价点击时间间隔的点击监听器
 *
 */
public abstract class ThrottledClickListener implements View.OnClickListener
{

    public long lastClickTime;

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v)
    {
        // nanoTime is monotonic, so changes to the wall clock do not shift the window.
        long millis = System.nanoTime();
        if (millis > lastClickTime)
        {
            onThrottledClick(v);
        }

        // Updated on every click, blocked or not, so each tap pushes the next allowed time
        // 600,000,000 ns (600 ms) later.
        lastClickTime = millis + 600_000_000;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 用户方法的点击事件
     */
    public abstract void onThrottledClick(View v);
}
