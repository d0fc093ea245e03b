package app.qrcode.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.evdetec.finance.R;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.Decoder;

/**
 * Decodes image files on its own thread: a zxing_decode message carries the file path, and the
 * result goes back to resultHandler as zxing_decode_succeeded (with the Result) or
 * zxing_decode_failed.
 */
public class DecodeHandler {

    /** Longest side an image is scaled down to before decoding. */
    public static final int MAX_SIZE = 1024;

    public final Decoder decoder;
    public final Handler resultHandler;
    public HandlerThread thread;
    public Handler handler;
    public boolean running;
    public final Object lock = new Object();

    public DecodeHandler(Decoder decoder, Handler resultHandler) {
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    public final Handler.Callback decodeCallback = message -> {
        if (message.what == com.google.zxing.client.android.R.id.zxing_decode) {
            decode((String) message.obj);
        }
        return true;
    };

    public void decode(String filePath) {
        Result result = null;
        Bitmap bitmap = loadBitmap(filePath);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            bitmap.recycle();
            result = decoder.decode(new RGBLuminanceSource(width, height, pixels));
        }
        Message message;
        if (result != null) {
            message = Message.obtain(resultHandler, R.id.zxing_decode_succeeded, result);
        } else {
            message = Message.obtain(resultHandler, R.id.zxing_decode_failed);
        }
        message.sendToTarget();
    }

    /**
     * Reads the file scaled down by a power of two until its longest side is at most MAX_SIZE;
     * null when it is no image.
     */
    public static Bitmap loadBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
