/*
 * A login link on the registration screen. A tap logs click element 630011 under the activity's
 * page id and name, opens the login page, finishes the registration activity, and then reports the
 * click to Sensors Data auto-tracking; the link is underlined in a resource color.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.login.R;
import com.evdetec.login.activity.RegisterActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.init.tracking.AppUtils;

public class RegisterLoginSpan extends ClickableSpan {
    public final RegisterActivity activity;

    public RegisterLoginSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("630011")
                .withElementName("text_link_login_button")
                .track2();

        activity.openLoginPage();
        // Calling finish after openLoginPage removes the registration screen from the back stack,
        // so pressing back from login does not return to it.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(AppUtils.getColor(R.color.common_f7a700));
        ds.setUnderlineText(true);
    }
}
