/*
 * Resizes an activity's root content view to the height the window leaves visible, and re-checks
 * this on every global layout so the content stays above a soft keyboard. The visible frame height
 * plus the status bar height is compared with the last applied value. When it has changed, that
 * sum is applied as the layout height.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.base.util.statusbar.StatusBarUtils;

public class SoftKeyboardLayoutHelper
{
    public View contentView;
    public Activity activity;
    public int lastVisibleHeight;
    public FrameLayout.LayoutParams contentLayoutParams;

    public SoftKeyboardLayoutHelper(Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        // The layout params are read after this registration; that works because the listener
        // first runs at a later layout pass.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //得到该区域可见的坐标rect
                contentView.getWindowVisibleDisplayFrame(r);
                //可视区域的高度  = bottom - top
                int realVisibleHeight = r.bottom - r.top;
                //可视区域的高度加上状态栏的高度
                int keyboardHeight = StatusBarUtils.getStatusBarHeight(SoftKeyboardLayoutHelper.this.activity) + realVisibleHeight;

                // lastVisibleHeight starts at 0, so the first layout always applies a height.
                if (keyboardHeight != lastVisibleHeight) {
                    //得到屏幕的可视化高度
                    int rootVisibleHeight = contentView.getRootView().getHeight();
                    //判断是否有隐藏的屏幕
                    int hideHeight = rootVisibleHeight - keyboardHeight;
                    // Both branches set the same value, since rootVisibleHeight - hideHeight
                    // equals keyboardHeight. Example: root 2000, status bar 60 and visible 1100
                    // give 1160 and hideHeight 840, which is above 500, so the height is 1160;
                    // visible 1940 gives 2000.
                    if (hideHeight > rootVisibleHeight / 4) {
                        //软键盘弹出来了.设置contentView的可视区域的高度
                        contentLayoutParams.height = rootVisibleHeight - hideHeight;
                    } else {
                        //在不显示软键盘时减小布局高度为原来的大小
                        contentLayoutParams.height = keyboardHeight;
                    }
                    contentView.requestLayout();//请求重新布局

                    lastVisibleHeight = keyboardHeight;
                }
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
}
