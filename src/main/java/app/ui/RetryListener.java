/*
 * Receives the error view when a retry click happens.
 */
package app.ui;

import android.view.View;

public interface RetryListener {

    public void onRetryClick(View errorView);
}
