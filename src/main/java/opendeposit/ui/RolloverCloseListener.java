/*
 * Records the close click of the rollover dialog, taking the page id and name from the activity's
 * event fields.
 */
package opendeposit.ui;

import android.view.View;

import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;

public class RolloverCloseListener implements View.OnClickListener {

    public final OpenDepositActivity activity;

    public RolloverCloseListener(OpenDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ((ClickEventBuilder) ((ClickEventBuilder) new ClickEventBuilder()
            .withPageId(activity.eventCategory))
            .withPageName(activity.eventName)
            .withElementId("402006")
            .withElementName("展期弹窗-点击关闭"))
            .track2();
        // Marks the view click for the analytics SDK's automatic tracking after the explicit event
        // is sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
