/*
 * Finishes a notification once its image load ends: on failure it shows the builder's notification
 * unchanged, and on success it adds the bitmap as large icon and big picture first. Either way
 * NotificationHelper.show posts it under the request's tag with a fresh id.
 */
package app.push;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.hss01248.image.config.SingleConfig;

public class ImageNotifier implements SingleConfig.BitmapListener {
    public final ImageRequest request;
    public final NotificationCompat.Builder callback;
    public final Context context;

    public ImageNotifier(ImageRequest request, NotificationCompat.Builder callback, Context context) {
        this.request = request;
        this.callback = callback;
        this.context = context;
    }


    @Override
    public void onFail(Throwable throwable) {
        NotificationHelper.show(context, request.tag, callback.build());
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        callback.setLargeIcon(bitmap);
        // Show the loaded image expanded, without a large icon in that view
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(bitmap);
        // The cast selects the Bitmap overload, since a bare null is ambiguous.
        style.bigLargeIcon((Bitmap) null);
        callback.setStyle(style);
        NotificationHelper.show(context, request.tag, callback.build());
    }
}
