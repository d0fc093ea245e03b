/*
 * Decodes a barcode from an image file on a background HandlerThread and reports the outcome on
 * the thread that built this object, through resultHandler. decodeImage stops any earlier decode,
 * wraps a ZXing decoder with empty hints in a fresh DecodeHandler, starts its thread and posts the
 * file path as a zxing_decode message. The success and failure messages come back through
 * handlerCallback, which forwards them to the listener. The listener must also implement
 * DecodeCallbacks.Listener. decodeMode, callback and decodeHandler are shared by all three paths,
 * and stopDecodeThread clears decodeHandler.
 */
package com.evdetec.finance.qrcode.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.evdetec.finance.R;

import app.qrcode.decode.BitmapLoadListener;
import app.qrcode.decode.DecodeCallbacks;
import app.qrcode.decode.DecodeHandler;
import app.scan.util.DecodeUtils;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.HashMap;

public class ImageDecoder {
    public DecoderFactory reader;
    public Handler resultHandler;
    public DecodeHandler decodeHandler;
    public enum DecodeMode {
        NONE,
        SINGLE,
        CONTINUOUS
    }

    public DecodeMode decodeMode = DecodeMode.NONE;
    public BitmapLoadListener callback = null;

    public ImageDecoder() {
        reader = new DefaultDecoderFactory();
        // Handler(Callback) binds to the constructing thread's Looper. handlerCallback is a field
        // initializer, so it already runs before this body and is not null here.
        resultHandler = new Handler(handlerCallback);
    }

    public void decodeImage(String filePath, BitmapLoadListener callback) {
        decodeMode = DecodeMode.SINGLE;
        this.callback = callback;
        // Quits any previous decode thread and drops its queued messages before a new
        // DecodeHandler replaces it.
        stopDecodeThread();
        if (decodeMode != DecodeMode.NONE) {
            if (reader == null) {
                reader = new DefaultDecoderFactory();
            }
            // The cast assumes reader is still a DefaultDecoderFactory. Any other DecoderFactory
            // would throw ClassCastException.
            com.journeyapps.barcodescanner.Decoder decoder = ((DefaultDecoderFactory) reader).createDecoder(new HashMap<>());
            decodeHandler = new DecodeHandler(decoder, resultHandler);
            // With an empty path, a DecodeHandler is created but no thread starts and no message
            // is sent, so no callback ever fires.
            if (!TextUtils.isEmpty(filePath)) {
                DecodeUtils.checkMainThread();
                decodeHandler.thread = new HandlerThread("i");
                decodeHandler.thread.start();
                decodeHandler.handler = new Handler(decodeHandler.thread.getLooper(), decodeHandler.decodeCallback);
                decodeHandler.running = true;
                // Takes the same lock stopDecodeThread uses and re-checks running, so the path is
                // posted only if no stop has happened in between.
                synchronized (decodeHandler.lock) {
                    if (decodeHandler.running) {
                        decodeHandler.handler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode, filePath).sendToTarget();
                    }
                }
            }
        }
    }

    /**
     * Returns true for the two decode ids so the Handler treats them as consumed. Returns false so
     * any other message goes on to Handler.handleMessage.
     */
    public final Handler.Callback handlerCallback = message -> {
        if (message.what == R.id.zxing_decode_succeeded) {
            Result result = (Result) message.obj;
            // A null result, a cleared callback or mode NONE consumes the message silently.
            if(result != null && callback != null && decodeMode != DecodeMode.NONE) {
                ((DecodeCallbacks.Listener) callback).onDecodeSuccess(result);
                if (decodeMode == DecodeMode.SINGLE) {
                    // After a SINGLE success, resetDecoder clears the mode and listener so later
                    // queued messages are ignored.
                    resetDecoder();
                }
            }
            return true;
        }
        if(message.what == R.id.zxing_decode_failed) {
            // A failure does not reset anything, so mode, listener and thread stay as they are
            // until the next decodeImage or resetDecoder.
            if (callback != null && decodeMode != DecodeMode.NONE) {
                ((DecodeCallbacks.Listener) callback).onDecodeFailed();
            }
            return true;
        }
        return false;
    };

    /**
     * removeCallbacksAndMessages(null) drops every pending message, and quit stops the looper.
     * Nulling decodeHandler makes repeated calls do nothing.
     */
    public final void stopDecodeThread() {
        if (decodeHandler != null) {
            DecodeUtils.checkMainThread();
            synchronized (decodeHandler.lock) {
                decodeHandler.running = false;
                if (decodeHandler.handler != null) {
                    decodeHandler.handler.removeCallbacksAndMessages(null);
                }
                if (decodeHandler.thread != null) {
                    decodeHandler.thread.quit();
                }
            }
            decodeHandler = null;
        }
    }

    public void resetDecoder() {
        // Mode and listener are cleared before the thread stops, so a result already queued on
        // resultHandler fails handlerCallback's checks.
        decodeMode = DecodeMode.NONE;
        callback = null;
        stopDecodeThread();
    }
}
