package app.qrcode.decode;

import com.google.zxing.Result;

/**
 * Callbacks of decoding a QR code from an image file.
 */
public class DecodeCallbacks {

    /**
     * Told on the main thread whether the image held a code.
     */
    public interface Listener {

        void onDecodeSuccess(Result result);

        void onDecodeFailed();
    }
}
