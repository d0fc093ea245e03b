/*
 * Sets the alpha of a view's background from a ScrollView's vertical offset, rising linearly up to
 * a threshold and capped at 0.95. Both forwarding methods pass only scrollY on.
 */
package app.ui.widget;

import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.ScrollView;


public class ScrollViewAlphaHelper
{
    public ScrollView scrollView;
    public View targetView;
    public int threshold;

    public ScrollViewAlphaHelper(ScrollView scrollView, View targetView, int maxHeightDp)
    {
        this.threshold = AppUtils.dp2px(scrollView.getContext(), maxHeightDp);
        this.scrollView = scrollView;
        this.targetView = targetView;
    }

    public final void updateAlpha(int scrollYDistance){

        // Example: threshold 200 px and offset 100 give alpha 0.5, or background alpha 127; at 200
        // or beyond the value is 0.95, or 242. targetView must already have a background.
        float alpha = (scrollYDistance < threshold ? (float) scrollYDistance / threshold : 0.95f);
        //如果alpha 大于0.95f 设置为0.95f;
        if(alpha > 0.95f) alpha = 0.95f;

        targetView.getBackground().setAlpha((int) (alpha * 255));
    }

    public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateAlpha(scrollY);
    }

    public void onOverScrolled(View v, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY) {
        updateAlpha(scrollY);
    }
}
