/*
 * A register link on the password login screen. A tap logs click element 600009 with the
 * activity's page id and name, opens RegisterActivity, possibly prefilled with a phone number, and
 * then reports the click to Sensors Data auto-tracking; the link is drawn underlined in a resource
 * color.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.login.R;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.login.activity.RegisterActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.init.tracking.AppUtils;

public class PswRegisterSpan extends ClickableSpan {
    public final LoginPswActivity activity;

    public PswRegisterSpan(LoginPswActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("600009")
                .withElementName("text_link_register_button")
                .track2();
        // The phone is prefilled only when errorPhone is non-empty and equals the current phone:
        // errorPhone "5550100" with phone "5550100" passes it on, while a different phone or an
        // empty errorPhone opens a blank registration.
        if (!TextUtils.isEmpty(activity.errorPhone)
                && activity.phone.equals(activity.errorPhone)) {
            RegisterActivity.launchWithPhone(activity, activity.errorPhone);
        } else {
            RegisterActivity.launch(activity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(AppUtils.getColor(R.color.common_f7a700));
        ds.setUnderlineText(true);
    }
}
