package app.media.image.tools.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes camera pictures no bigger than the size asked for.
 */
public class ToastUtils {

    /**
     * The picture is read at the smallest power-of-two step that fits maxWidth x maxHeight; null
     * when the bytes are not a picture.
     */
    public static Bitmap decodeBitmap(byte[] data, int maxWidth, int maxHeight, BitmapFactory.Options options) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static void reportException(Throwable throwable) {
        app.toast.ToastUtils.reportException(throwable);
    }
}
