package app.face.report;

import android.widget.TextView;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.bank.common.net.AppUtils;
import app.liveness.AliveDetectImpl;

/**
 * The analytics and styling behind AliveDetectImpl's report methods.
 */
public class ReportHelper {

    public static void reportClick(AliveDetectImpl impl, int viewId, int eventType, String eventData) {
        new ClickEventBuilder()
                .withPageName("AliveDetect")
                .withElementId(String.valueOf(viewId))
                .put("event_type", eventType)
                .put("event_data", eventData)
                .track2();
    }

    public static void reportTextView(AliveDetectImpl impl, TextView view) {
        AppUtils.setSemiBoldTypeface(view);
    }

    /**
     * onCreate true reports entering the page, false leaving it.
     */
    public static void reportEnterLeave(AliveDetectImpl impl, String pageName, int resource, String url, boolean onCreate) {
        new ScreenViewEventBuilder()
                .withPageName(pageName)
                .put("page_view_type", onCreate ? "Enter" : "Leave")
                .put("resource", resource)
                .put("url", url)
                .track2();
    }
}
