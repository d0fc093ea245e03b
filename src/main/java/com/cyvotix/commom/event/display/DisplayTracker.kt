/*
 * Measures how long a view stays visible and reports a display event once it has been shown long
 * enough. Time is counted only while the view is attached to a window and the lifecycle is at
 * least RESUMED. Attaching and resuming start the timer through startIfShown, and detaching and
 * pausing stop it. stopTracking sends the event held in element only when at least minDisplayTime
 * has passed.
 */
package com.cyvotix.commom.event.display

import app.analytics.event.SensorsAnalytics
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.event.EventBuilder
import app.view.tracking.ViewTracker

class DisplayTracker(
    private val lifecycle: Lifecycle,
    view: View
) : LifecycleObserver {

    /**
     * True between a counted start and its stop, so the clock is not restarted and the event is
     * not reported twice.
     */
    private var tracking = false
    private var attached = false
    private var startTime: Long = 0
    var element: EventBuilder<*>? = null

    // Minimum visible time in milliseconds before a display is reported
    private val minDisplayTime = 1000

    /**
     * A view that is already attached gets no attach callback, so the timer is started here
     * instead.
     */
    init {
        if (ViewCompat.isAttachedToWindow(view)) {
            attached = true
            startIfShown()
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                attached = true
                startIfShown()
            }

            override fun onViewDetachedFromWindow(v: View) {
                attached = false
                stopTracking()
            }
        })

        // Registering replays lifecycle events up to the current state, so onResume may run right
        // after init; the tracking flag keeps that call from resetting startTime.
        lifecycle.addObserver(this)
    }

    fun startTracking() {
        if (!tracking) {
            tracking = true
            startTime = SystemClock.elapsedRealtime()
        }
    }

    fun stopTracking() {
        if (tracking) {
            tracking = false
            val now = SystemClock.elapsedRealtime()
            val passed: Long = now - startTime
            // Example: a start at 5000 and a stop at 5800 give 800, which is below 1000, so
            // nothing is sent. A zero startTime means the clock never started.
            if (startTime > 0 && passed >= minDisplayTime) {
                element?.let {
                    it.track2()
                    if (SensorsAnalytics.debugEnabled) {
                        // eventPrefix must be set whenever debug logging is on.
                        Log.i(
                            "DisplayTracker",
                            "ElementId:${it.properties.get("${SensorsAnalytics.eventPrefix!!}_element_id") as String}, expendTime:$passed"
                        )
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy() {
        ViewTracker.viewsByLifecycle?.remove(this.lifecycle)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onPause() {
        stopTracking()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startIfShown()
    }

    private fun startIfShown() {
        if (attached && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            startTracking()
        }
    }
}
