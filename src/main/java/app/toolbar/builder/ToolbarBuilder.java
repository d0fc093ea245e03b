/*
 * Adds StatusToolbar options to the base builder; wrap turns the current settings into a
 * ToolbarWrapper and applies it in one call.
 */
package app.toolbar.builder;

import android.content.Context;
import android.view.View;

import com.melsaria.common.widget.StatusToolbar;

public class ToolbarBuilder<B extends ToolbarBuilder> extends BaseBuilder<B> {

    /**
     * ToolbarWrapper copies this into the toolbar's showToolbar flag.
     */
    public boolean statusBarPadding;

    public boolean toolbarEnabled;

    public int layoutMode;

    public StatusToolbar toolbar;

    public ToolbarBuilder(Context context) {
        super(context);
        statusBarPadding = true;
        // ToolbarWrapper treats any value but 1 as a vertical stack.
        layoutMode = 2;
        toolbarEnabled = true;
    }

    public View wrap(View view) {
        return (new ToolbarWrapper(this)).apply(view);
    }

    public B setToolbar(StatusToolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbarEnabled = true;
        }
        return (B) this;
    }
}
