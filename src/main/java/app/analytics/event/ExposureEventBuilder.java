/*
 * Builds exposure events and attaches them to a view for display tracking. watch keeps one list of
 * weak references to watched views per Lifecycle in the shared ViewTracker map. If the view is
 * already listed, it reuses the DisplayTracker stored in the view's tag. Otherwise it creates a
 * tracker, stores it in that tag and registers the view. In every case the tracker then receives
 * this builder as its element, so a later watch call on the same view replaces the builder.
 */
package app.analytics.event;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import app.view.tracking.ViewTracker;

import com.cyvotix.commom.event.display.DisplayTracker;
import com.evdetec.commom.event.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

public final class ExposureEventBuilder extends EventBuilder<ExposureEventBuilder>
{
    public final long minDuration = 1000L;
    public long startTime;

    @Override
    public String eventName()
    {
        return Objects.requireNonNull(SensorsAnalytics.eventPrefix) + "_Exposure";
    }

    public final void watch(@NonNull Lifecycle lifecycle, @NonNull View view)
    {
        // The shared map is created on first use.
        if (ViewTracker.viewsByLifecycle == null) {
            ViewTracker.viewsByLifecycle = new HashMap();
        }
        Map<Lifecycle, LinkedList<WeakReference<View>>> viewsByLifecycle = ViewTracker.viewsByLifecycle;

        LinkedList<WeakReference<View>> views = viewsByLifecycle != null ? viewsByLifecycle.get(lifecycle) : null;

        DisplayTracker tracker = null;
        if (views != null) {
            Iterator<WeakReference<View>> iterator = views.iterator();
            while (iterator.hasNext()) {

                Object next = iterator.next();

                WeakReference v = (WeakReference<View>) next;
                // References whose view has been garbage collected are pruned during the scan.
                if (v.get() == null) {
                    iterator.remove();
                }
                else if (Objects.equals((View) v.get(), view)) {
                    Object tag = view.getTag(R.id.provider_id);
                    tracker = (DisplayTracker) tag;
                    break;
                }
            }
            // When no tracker was found, the view is appended to this lifecycle's list.
            if (tracker == null) {
                views.add(new WeakReference(view));
            }
        }
        else {
            // The first view watched for this lifecycle starts a new list.
            LinkedList<WeakReference<View>> newList = new LinkedList();
            newList.add(new WeakReference(view));
            Map<Lifecycle, LinkedList<WeakReference<View>>> viewsByLifecycle1 = ViewTracker.viewsByLifecycle;
            if (viewsByLifecycle1 != null) {
                LinkedList<WeakReference<View>> weakReferences = viewsByLifecycle1.put(lifecycle, newList);
            }
        }

        // A new tracker is kept in the view's tag, which is where the next watch call on this view
        // finds it.
        if (tracker == null) {
            tracker = new DisplayTracker(lifecycle, view);
            view.setTag(R.id.provider_id, tracker);
        }

        tracker.setElement(this);
    }
}
