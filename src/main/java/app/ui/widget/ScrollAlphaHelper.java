/*
 * Fades a view in as a RecyclerView scrolls, mapping the scroll distance linearly onto an alpha
 * from 0 to 1 over a threshold. The alpha is applied either to the view itself or to a
 * ColorDrawable set as its background. attach must be called to reset the alpha to 0 and register
 * the scroll listener. An optional listener also receives each raw distance along with the
 * threshold.
 */
package app.ui.widget;

import app.bank.common.net.AppUtils;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.common.widget.OffsetLinearLayoutManager;

import app.log.AppLog;

public class ScrollAlphaHelper
{
    /**
     * Pixel distance converted from maxHeightDp; the alpha reaches 1 at this scroll offset and
     * stays there.
     */
    public final int threshold;
    public final Drawable background;
    public final View targetView;
    public final RecyclerView recyclerView;
    /**
     * Current vertical scroll offset in pixels, updated on each onScrolled call.
     */
    public int scrollY;
    public OnScrollAlphaListener listener;
    public boolean useViewAlpha;

    /**
     *
     * @param recyclerView 设置监听的 recyclerView
     * @param targetView 需要改变透明度的view
     * @param maxHeightDp 需要改变的最大距离
     * @param bgColor 透明的背景颜色
     * @param useViewAlpha 为 true 时改变 view 的透明度, 否则改变背景的透明度
     */
    public ScrollAlphaHelper(RecyclerView recyclerView,
                             View targetView,
                             int maxHeightDp, int bgColor, boolean useViewAlpha)
    {
        threshold = AppUtils.dp2px(recyclerView.getContext(), maxHeightDp);

        this.recyclerView = recyclerView;
        this.targetView = targetView;
        background = new ColorDrawable(bgColor);
        this.useViewAlpha = useViewAlpha;
    }

    public ScrollAlphaHelper(RecyclerView recyclerView, View targetView, int bgColor)
    {
        // Defaults to an 80 dp fade distance and fades the background rather than the view.
        this(recyclerView, targetView, 80, bgColor, false);
    }

    public void attach() {
        if (useViewAlpha) {
            targetView.setAlpha(0);
        } else {
            background.setAlpha(0);
        }
        targetView.setBackground(background);

        // Removing first means a second call to attach does not register the listener twice.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = ScrollAlphaHelper.this.recyclerView.getLayoutManager();
            if(layoutManager instanceof OffsetLinearLayoutManager){
                // With this layout manager the offset is read from the RecyclerView directly;
                // otherwise it is summed from each dy, starting from the field's initial 0.
                scrollY = ScrollAlphaHelper.this.recyclerView.computeVerticalScrollOffset();
            }else {
                scrollY += dy;
            }

            AppLog.logWarningTagged("ScrollAlphaWatcher", "scrollY:" + scrollY);

            // Example: threshold 240 px and scrollY 120 give alpha 0.5, which becomes background
            // alpha 127; from 240 px on, the alpha is 1.
            float alpha = scrollY < threshold ? (float) scrollY / threshold : 1;
            // alpha 不大于1
            if (alpha > 1)
            {
                alpha = 1f;
            }

            if(null != listener){
                // Called before the alpha is applied, with the unclamped distance.
                listener.onScrollChanged(scrollY, threshold);
            }
            if (useViewAlpha)
            {
                targetView.setAlpha(alpha);
            }
            else
            {
                // This is the drawable set in attach, since the listener is only added there,
                // unless the view's background is replaced later.
                targetView.getBackground().setAlpha((int) (alpha * 255));
            }
        }
    };

    public interface OnScrollAlphaListener{

        /**
         *监听 recyclerView
         * @param scrollY recyclerView 滚动的Y轴距离
         * @param threshold 透明度变化的最大距离
         */
        void onScrollChanged(int scrollY, int threshold);
    }
}
