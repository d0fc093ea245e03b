/*
 * A clickable register link on the OTP login screen. A tap first logs a click event tagged with
 * the activity's page id and name and element 610007, then calls
 * LoginOtpActivity.verifyAndNavigate, and finally notifies Sensors Data auto-tracking; the text is
 * drawn underlined in a resource color.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.login.R;
import com.evdetec.login.activity.LoginOtpActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.init.tracking.AppUtils;

public class OtpRegisterSpan extends ClickableSpan {
    public final LoginOtpActivity activity;

    public OtpRegisterSpan(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("610007")
                .withElementName("text_link_register_button")
                .track2();


        // Which screen follows, if any, is decided inside verifyAndNavigate, not here.
        LoginOtpActivity.verifyAndNavigate(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(AppUtils.getColor(R.color.common_f7a700));
        ds.setUnderlineText(true);
    }
}
