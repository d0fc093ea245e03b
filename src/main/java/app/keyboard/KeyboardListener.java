/*
 * Receives the show and hide events reported by KeyboardVisibilityWatcher.
 */
package app.keyboard;

public interface KeyboardListener {
    void show();
    void onKeyboardHidden();
}
