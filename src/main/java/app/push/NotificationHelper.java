package app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationHelper {
    /**
     * Each post takes a fresh id starting at 1, so posts with the same tag stack instead of
     * replacing each other.
     */
    public static final AtomicInteger nextId = new AtomicInteger(0);

    public static void show(Context context, String tag, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(tag, nextId.incrementAndGet(), notification);
    }
}
