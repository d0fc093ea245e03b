/*
 * Long-click listener that returns true for each long press, marking the event as consumed.
 */
package app.ui.widget;

import android.view.View;

/**
 * <pre>
 *     desc   : 长按事件的拦截
 * </pre>
 */
public class ConsumeLongClickListener implements View.OnLongClickListener
{

    public ConsumeLongClickListener()
    {
    }

    @Override
    public boolean onLongClick(View v)
    {
        return true;
    }

}
