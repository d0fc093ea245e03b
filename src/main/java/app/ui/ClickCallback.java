/*
 * Callback that receives the view that was clicked.
 */
package app.ui;

import android.view.View;

public interface ClickCallback {
    public void onClick(View view);
}
