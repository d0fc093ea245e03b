package vendor.tracking.analytics.kit.event;

import app.init.tracking.AppUtils;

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
}
