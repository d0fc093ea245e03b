/*
 * Decides whether a dragged item may move onto a target, and receives the dropped item.
 */
package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface DropListener {

    /**
     * 是否可以拖动到某个位置
     */
    boolean canDrop(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onDropped(RecyclerView.ViewHolder viewHolder);
}
