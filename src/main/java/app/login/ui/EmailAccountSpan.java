/*
 * A clickable text span on the email login screen: a tap calls navigateToBindDevice on the shared
 * NavigatorHolder with the held activity and then reports the click to Sensors Data auto-tracking,
 * and the span is drawn as underlined text in a fixed resource color.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.login.R;
import com.evdetec.login.activity.LoginEmailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import personal.navigator.NavigatorHolder;
import app.init.tracking.AppUtils;

public class EmailAccountSpan extends ClickableSpan {
    public final LoginEmailActivity activity;

    public EmailAccountSpan(LoginEmailActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the click to the shared NavigatorHolder instance with this activity. No
     * ClickEventBuilder event is logged.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NavigatorHolder.getInstance().navigateToBindDevice(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Setting the color here without calling super replaces the paint's default link color
        // with this resource color.
        ds.setColor(AppUtils.getColor(R.color.common_f7a700));
        ds.setUnderlineText(true);
    }
}
