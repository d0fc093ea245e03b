package app.qrcode.decode;

import com.evdetec.finance.qrcode.activity.CaptureActivity;
import com.google.zxing.Result;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.platform.finance.qrcode.scan.Pusher;

/**
 * The scan page's listener for a picked image's decode and for the retry button of its error
 * dialog: a decoded code goes the way of a scanned one, an image without a code shows the error
 * dialog, and retry scans again.
 */
public class BitmapLoadListener extends MyDialogListener implements DecodeCallbacks.Listener {

    public final CaptureActivity activity;

    public BitmapLoadListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDecodeSuccess(Result result) {
        activity.resultCallback.onResult(result);
    }

    @Override
    public void onDecodeFailed() {
        activity.showDecodeError(activity.getString(com.evdetec.finance.R.string.common_fail));
    }

    @Override
    public void onFirst() {
        Pusher controller = activity.scanController;
        controller.resume();
        controller.cameraManager.decodeSingle(controller.barcodeCallback);
    }

    @Override
    public void onSecond() {
    }
}
