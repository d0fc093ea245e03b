package app.swipe;

import c.t.a.o_2;

public class SwipeTouchHelper extends o_2 {

    public SwipeCallback callback;

    /**
     * Keeps the callback it hands to super so listeners and providers can be set on it after
     * construction.
     */
    public SwipeTouchHelper() {
        this(new SwipeCallback());
    }

    private SwipeTouchHelper(SwipeCallback callback) {
        super(callback);
        this.callback = callback;
    }
}
