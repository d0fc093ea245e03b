/*
 * ItemTouchHelper built around its own SwipeCallback, which the callback field exposes so callers
 * can set listeners and providers.
 */
package app.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeTouchHelper extends ItemTouchHelper {

    public SwipeCallback callback;

    public SwipeTouchHelper() {
        this(new SwipeCallback());
    }

    private SwipeTouchHelper(SwipeCallback callback) {
        super(callback);
        this.callback = callback;
    }
}
