package app.core.base.widget.recycler.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space around list items. A SpaceProvider, when set, fills in the offsets of each position
 * itself; otherwise every item but the first gets the builder's space before it (above it in a
 * vertical list, left of it in a horizontal one, and between rows and columns of a grid).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final Builder builder;

    public SpaceItemDecoration(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (builder.spaceProvider != null && builder.spaceProvider.getSpace(outRect, position, parent)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            if (lookup.getSpanIndex(position, spanCount) > 0) {
                outRect.left = builder.space;
            }
            if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
                outRect.top = builder.space;
            }
        } else if (position > 0) {
            if (layoutManager != null && layoutManager.canScrollHorizontally()) {
                outRect.left = builder.space;
            } else {
                outRect.top = builder.space;
            }
        }
    }

    /**
     * Sets the offsets of one position; true when it has done so.
     */
    public interface SpaceProvider {
        boolean getSpace(Rect outRect, int position, RecyclerView parent);
    }

    /**
     * Settings of a SpaceItemDecoration: the space between items, in pixels, or a provider.
     */
    public static class Builder {

        public int space;
        public SpaceProvider spaceProvider;
    }
}
