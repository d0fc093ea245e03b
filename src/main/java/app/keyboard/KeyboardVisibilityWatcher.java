/*
 * Detects the soft keyboard appearing or disappearing by measuring the window's visible display
 * frame on every global layout pass of an activity's decor view. The constructor registers
 * layoutListener, and stopWatching removes it and drops the listener. Only a height change of more
 * than 200 pixels counts; smaller changes are ignored and do not move the stored baseline.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityWatcher {

    public KeyboardListener listener;
    public Rect visibleFrame;
    public int lastHeight;

    public final View decorView;

    public KeyboardVisibilityWatcher(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        // layoutListener is already non-null here, because field initializers run before the
        // constructor body.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stopWatching() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            listener = null;
        }
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A single Rect is reused on every pass, so layout passes allocate nothing.
                    if (visibleFrame == null) {
                        visibleFrame = new Rect();
                    }
                    decorView.getWindowVisibleDisplayFrame(visibleFrame);

                    // A lastHeight of 0 means there is no baseline yet, so the first pass only
                    // records one.
                    if (lastHeight == 0) {
                        lastHeight = visibleFrame.height();
                        return;
                    }

                    if (lastHeight == visibleFrame.height()) {
                        return;
                    }

                    // For example, a drop from 1920 to 1100 is 820, which is over 200, so show
                    // fires. A drop from 1920 to 1850 falls through without updating lastHeight,
                    // so later passes still measure against 1920.
                    if (lastHeight - visibleFrame.height() > 200) { // visible height shrank by more than 200: keyboard shown
                        lastHeight = visibleFrame.height();
                        if (listener != null) {
                            listener.show();
                        }
                        return;
                    }

                    // The mirror case: a rise from 1100 back to 1920 is 820, which reports that
                    // the keyboard is hidden.
                    if (visibleFrame.height() - lastHeight > 200) {
                        lastHeight = visibleFrame.height();
                        if (listener != null) {
                            listener.onKeyboardHidden();
                        }
                        return;
                    }
                }
            };

}
