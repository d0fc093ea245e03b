/*
 * Supplies a layout resource id and fills the created view for a dialog fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

public interface PageRenderer {

    int getLayoutId();
    void render(AppCompatDialogFragment activity, View view, Bundle savedInstanceState);
}
