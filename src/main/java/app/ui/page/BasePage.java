package app.ui.page;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.ui.PageRenderer;

/**
 * A page shown inside a dialog: its layout id, and onPageCreated once its view exists.
 */
public class BasePage implements PageRenderer {

    /** The page's layout; 0 means none. */
    public int layoutId;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void render(AppCompatDialogFragment activity, View view, Bundle savedInstanceState) {
        onPageCreated(activity, view, savedInstanceState);
    }

    /**
     * Fills the page's view; the base does nothing.
     */
    public void onPageCreated(AppCompatDialogFragment pctx, View view, Bundle savedInstanceState) {
    }
}
