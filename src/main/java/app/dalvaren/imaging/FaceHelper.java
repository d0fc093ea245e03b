package app.dalvaren.imaging;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.DisplayMetrics;

import org.opencv.core.Mat;

/**
 * Small helpers of the liveness screens: the main-thread handler, Mat release, sizes and the
 * network check.
 */
public class FaceHelper {

    /**
     * Runs the presenter's delayed detection on the main looper; created on first use.
     */
    public static Handler handler;

    /**
     * A null Mat is skipped.
     */
    public static void release(Mat mat) {
        if (mat != null) {
            mat.release();
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * True when the app's context has a connected network.
     */
    public static boolean isNetworkAvailable() {
        Context context = app.init.tracking.AppUtils.getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
