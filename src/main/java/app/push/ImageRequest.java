package app.push;

/**
 * What one push notification shows: title, text, click link and the optional bar image that
 * ImageNotifier loads before the notification is posted under tag.
 */
public class ImageRequest {
    public String notificationTitle;
    public String notificationContent;
    public String clickUrl;
    public String imageUrl;
    /**
     * A tap dismisses the notification unless this is cleared.
     */
    public boolean autoCancel = true;
    /**
     * Null posts every notification as its own entry.
     */
    public String tag;
}
