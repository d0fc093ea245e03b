/*
 * Scheduled by GesturePswController after a too-short pattern. When run, it sets the activity's
 * gesture status back to 1 with an empty message.
 */
package personal.security;

public final class GestureResetRunnable implements Runnable {
    public final GesturePswController controller;

    public GestureResetRunnable(GesturePswController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.activity.onGestureStatusChanged(1, "");
    }
}
