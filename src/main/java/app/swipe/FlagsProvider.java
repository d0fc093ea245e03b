/*
 * Supplies per-item swipe and drag direction bits, replacing SwipeCallback's layout-based
 * defaults.
 */
package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface FlagsProvider {

    int getSwipeDirections(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * 可以拖动的方向，grid布局取上下左右 linear布局横向取左右，纵向取上下
     */
    int getDragDirections(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
