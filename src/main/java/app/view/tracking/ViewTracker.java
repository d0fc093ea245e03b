package app.view.tracking;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;

/**
 * This class never assigns the static map, so it stays null until set elsewhere.
 */
public final class ViewTracker {

    // Views grouped by lifecycle, held through weak references.
    public static Map<Lifecycle, LinkedList<WeakReference<View>>> viewsByLifecycle;

}
