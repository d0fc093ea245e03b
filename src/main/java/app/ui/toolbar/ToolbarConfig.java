package app.ui.toolbar;

import android.content.Context;

import app.toolbar.builder.ToolbarBuilder;

public class ToolbarConfig<T extends ToolbarStyle> extends ToolbarBuilder<ToolbarConfig> {
    public int titleMode;
    public int gravity;
    public int enabled;
    /**
     * When set, the action bar shows the page's custom view.
     */
    public boolean customViewEnabled;
    /**
     * When a toolbar exists, BaseStatusFragment casts this style to ToolbarStyler.
     */
    public T style;
    /**
     * Whether the page offers a back button; pages that draw their own set it off.
     */
    public boolean showBack = true;

    public ToolbarConfig(Context context) {
        super(context);
    }
}
