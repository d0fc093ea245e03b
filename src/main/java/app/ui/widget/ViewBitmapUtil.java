/*
 * Renders the first child of a view group into a bitmap after laying the group out at screen size.
 */
package app.ui.widget;

import app.bank.common.net.AppUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;


public class ViewBitmapUtil
{
    /**
     * 截取ScrollView的屏幕
     */
    public static Bitmap captureViewBitmap(View scrollView)
    {
        // Stays null, and is returned as null, for a view that is not a group or a group with no
        // children.
        Bitmap bitmap = null;
        // 获取scrollview实际高度
        if (scrollView instanceof ViewGroup)
        {
            if (((ViewGroup) scrollView).getChildCount() > 0)
            {
                // Measured at exactly the screen width and height. The bitmap then takes the first
                // child's laid-out size, which can be taller than the screen when the container
                // gives its child its full height. A zero width or height makes createBitmap
                // throw.
                scrollView.measure(View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(AppUtils.getScreenHeight(), View.MeasureSpec.EXACTLY));
                scrollView.layout(0, 0, (scrollView).getMeasuredWidth(), scrollView.getMeasuredHeight());
                View child = ((ViewGroup) scrollView).getChildAt(0);
                // 创建对应大小的bitmap,得到第一个子view的截图
                bitmap = Bitmap.createBitmap(child.getWidth(),
                        child.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // Drawing the child directly captures its content at its own size, regardless of
                // the container's scroll position.
                child.draw(new Canvas(bitmap));
            }
        }
        return bitmap;
    }
}
