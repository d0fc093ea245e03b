/*
 * Clickable link text for the phone OTP screens, drawn in the common_f7a700 color and underlined.
 * A click resets the login state, closes the activity, and then reports the click to Sensors Data
 * auto-tracking.
 */
package personal.ui.listener;

import app.bank.common.net.AppUtils;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.personal.R;
import com.evdetec.personal.activity.BasePhoneOtpActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;


public class PhoneOtpClickSpan extends ClickableSpan {

    public final BasePhoneOtpActivity activity;

    public PhoneOtpClickSpan(BasePhoneOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // updateDrawState is applied when the span is drawn, so the color and underline affect
        // only this span's text.
        ds.setColor(app.init.tracking.AppUtils.getColor(R.color.common_f7a700));
        ds.setUnderlineText(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        AppUtils.getLoginService().resetLoginState();
        activity.finish();
        // The tracking call comes after finish; finish only requests that the activity close, so
        // this call still runs in the same click.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
