package app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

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

    /**
     * A one-shot broadcast to this app's own receivers, under a fresh request code so an earlier
     * notification's extras are kept.
     */
    public static PendingIntent createBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, nextId.incrementAndGet(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * True when the id names a drawable that a notification can show as its small icon; on
     * API 26 an adaptive icon can't be shown there.
     */
    public static boolean isValidIconResource(Resources resources, int resId) {
        try {
            Drawable drawable = resources.getDrawable(resId, null);
            return !(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
