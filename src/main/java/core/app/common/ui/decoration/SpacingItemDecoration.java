package core.app.common.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.common.R;

/**
 * Draws a divider below each item of a vertical list, inset by the builder's left and right
 * spacing. The divider of a position comes from dividerProvider, else from colorProvider and
 * heightProvider, else it is the common divider drawable. The last item has none unless drawLast
 * is set; includeEdge adds one above the first item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final Builder builder;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Drawable defaultDivider;

    public SpacingItemDecoration(Builder builder) {
        this.builder = builder;
        defaultDivider = ContextCompat.getDrawable(builder.context, R.drawable.common_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (hasDivider(position, parent)) {
            outRect.bottom = dividerHeight(position, parent);
        }
        if (builder.includeEdge && position == 0) {
            outRect.top = dividerHeight(position, parent);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + builder.spacingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - builder.spacingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int top = child.getBottom() + Math.round(child.getTranslationY());
            if (hasDivider(position, parent)) {
                drawDivider(c, position, parent, left, top, right);
            }
            if (builder.includeEdge && position == 0) {
                int height = dividerHeight(position, parent);
                drawDivider(c, position, parent, left, child.getTop() - height, right);
            }
        }
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        if (last && !builder.drawLast) {
            return false;
        }
        return builder.dividerProvider == null || builder.dividerProvider.getDivider(position, parent) != null;
    }

    private int dividerHeight(int position, RecyclerView parent) {
        if (builder.dividerProvider != null) {
            Drawable drawable = builder.dividerProvider.getDivider(position, parent);
            return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 1);
        }
        if (builder.heightProvider != null) {
            return builder.heightProvider.getHeight(position, parent);
        }
        if (builder.colorProvider == null && defaultDivider != null) {
            return Math.max(defaultDivider.getIntrinsicHeight(), 1);
        }
        return 1;
    }

    private void drawDivider(Canvas c, int position, RecyclerView parent, int left, int top, int right) {
        int bottom = top + dividerHeight(position, parent);
        Drawable drawable = builder.dividerProvider != null
                ? builder.dividerProvider.getDivider(position, parent)
                : (builder.colorProvider == null ? defaultDivider : null);
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        } else if (builder.colorProvider != null) {
            paint.setColor(builder.colorProvider.getColor(position, parent));
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /** The divider drawable of a position; null means no divider there. */
    public interface DividerProvider {
        Drawable getDivider(int position, RecyclerView parent);
    }

    /** The divider color of a position. */
    public interface ColorProvider {
        int getColor(int position, RecyclerView parent);
    }

    /** The divider height of a position, in pixels. */
    public interface HeightProvider {
        int getHeight(int position, RecyclerView parent);
    }

    /**
     * Settings of a SpacingItemDecoration.
     */
    public static class Builder {

        public final Context context;
        public int spacingLeft;
        public int spacingRight;
        public DividerProvider dividerProvider;
        public ColorProvider colorProvider;
        public HeightProvider heightProvider;
        public boolean drawLast;
        public boolean includeEdge;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Insets the dividers from the left and right edges of the list, in pixels.
         */
        public Builder setSpacing(int left, int right) {
            spacingLeft = left;
            spacingRight = right;
            return this;
        }
    }
}
