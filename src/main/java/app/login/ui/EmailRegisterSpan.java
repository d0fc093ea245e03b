/*
 * A clickable span on the email login screen that launches RegisterActivity from the held activity
 * on tap, then reports the click to Sensors Data auto-tracking; it is drawn underlined in the same
 * resource color as the other login spans.
 */
package app.login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.login.R;
import com.evdetec.login.activity.LoginEmailActivity;
import com.evdetec.login.activity.RegisterActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.init.tracking.AppUtils;

public class EmailRegisterSpan extends ClickableSpan {
    public final LoginEmailActivity activity;

    public EmailRegisterSpan(LoginEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        RegisterActivity.launch(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, none of the default ClickableSpan styling is applied.
        ds.setColor(AppUtils.getColor(R.color.common_f7a700));
        ds.setUnderlineText(true);
    }
}
