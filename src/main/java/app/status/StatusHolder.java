package app.status;

import android.view.View;

/**
 * Holds a page's status views and shows one of them at a time.
 */
public interface StatusHolder {

    /**
     * @return the view that wraps the page, put in place of the page's own layout
     */
    View getView();

    /**
     * Sets where the content, loading, empty and error views come from.
     */
    void setStatusViewProvider(StatusViewProvider provider);

    /**
     * @return the status shown now: 0 content, 1 loading, 2 empty, 3 error
     */
    int getStatus();
}
