package app.ui.toolbar;

/**
 * ToolbarStyle defines the toolbar style
 */
public interface ToolbarStyle {
}
