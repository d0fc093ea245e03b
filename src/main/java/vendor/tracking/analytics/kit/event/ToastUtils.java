package vendor.tracking.analytics.kit.event;

import app.init.tracking.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.evdetec.main.R;

/**
 * Reports the states of the face check through the app's FaceApi.
 */
public class ToastUtils {

    /**
     * Nothing is reported while no FaceApi is set up.
     */
    public static void trackStatus(String pageName, int status, String fromType, boolean show) {
        if (AppUtils.appConfig != null) {
            AppUtils.appConfig.reportEnterLeave(pageName, status, fromType, show);
        }
    }

    /**
     * Shows the mark of a status that ends a check without success (every status the liveness
     * screen shows is one) in place of the scan animation; a new attempt clears it.
     */
    public static void showStatusAnimation(LottieAnimationView view, int status) {
        view.setImageResource(R.drawable.business_icon_failed);
    }
}
