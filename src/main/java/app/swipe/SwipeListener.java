/*
 * Called by SwipeCallback.clearView, with direction 0, when an item's touch interaction ends.
 */
package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeListener {

    void onSwiped(RecyclerView.ViewHolder holder, int direction);

}
