/*
 * ItemTouchHelper callback for RecyclerView items that picks drag and swipe directions, lets a
 * DropListener allow or refuse moves, fades swiped items and reports the end of each interaction
 * to a SwipeListener. A FlagsProvider, when set, supplies the directions; otherwise they come from
 * the layout manager's type and orientation.
 */
package app.swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {

    public SwipeListener swipeListener;
    public DropListener dropListener;
    public FlagsProvider flagsProvider;
    public boolean swipeEnabled;
    public boolean dragEnabled;

    /**
     * Reports each finished drag or swipe to the listener, with direction 0, after the superclass
     * resets the item.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (null != swipeListener) {
            swipeListener.onSwiped(viewHolder, 0);
        }
    }

    // direction bits: 1 up, 2 down, 4 left, 8 right
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (null != flagsProvider) {
            int dragFlags = flagsProvider.getDragDirections(recyclerView, viewHolder);
            int swipeFlags = flagsProvider.getSwipeDirections(recyclerView, viewHolder);
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        // Layout managers other than grid or linear get no flags, so their items can neither be
        // dragged nor swiped.
        int dragFlags = 0;
        int swipeFlags = 0;
        RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
        // Grid is tested first because GridLayoutManager extends LinearLayoutManager; grids drag
        // in all four directions (15) and swipe across the scroll axis: 3 when horizontal, 12 when
        // vertical.
        if (layoutManage instanceof GridLayoutManager) {
            LinearLayoutManager linearLayoutManage = (LinearLayoutManager) layoutManage;
            if (linearLayoutManage.getOrientation() == 0) { //横向
                dragFlags = 15;
                swipeFlags = 3;
            } else {
                dragFlags = 15;
                swipeFlags = 12;
            }
        } else if (layoutManage instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManage = (LinearLayoutManager) layoutManage;
            // Linear lists drag along the scroll axis and swipe across it: horizontal drags 12 and
            // swipes 3, vertical drags 3 and swipes 12.
            if (linearLayoutManage.getOrientation() == 0) {
                dragFlags = 12;
                swipeFlags = 3;
            } else {
                dragFlags = 3;
                swipeFlags = 12;
            }
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * A move is allowed only when the drop listener accepts the target.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // With no listener every move is refused, so dragging never reorders items.
        return null != dropListener && dropListener.canDrop(viewHolder, target);
    }

    /**
     * Nothing here: clearView tells the swipe listener.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }



    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // action state 1: swiping
        if (actionState == 1) {
            // Alpha falls linearly with the swipe offset across the scroll axis: an item 400 wide
            // in a vertical list, swiped to dX = -100, gets 1 - 100/400 = 0.75; other layout
            // managers stay opaque.
            float alpha = 1f;
            RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
            if (layoutManage instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManage = (LinearLayoutManager) layoutManage;
                if (linearLayoutManage.getOrientation() == 0) { //横向
                    alpha = 1f - Math.abs(dY) / viewHolder.itemView.getHeight();
                } else if (linearLayoutManage.getOrientation() == 1) {
                    alpha = 1f - Math.abs(dX) / viewHolder.itemView.getWidth();
                }
            }
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

}
