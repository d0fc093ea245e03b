/*
 * Records a click on the cancel button of the coupon selection dialog, using fixed page and
 * element values. The activity argument is not stored.
 */
package opendeposit.ui;

import android.view.View;

import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;

public class CouponCancelListener implements View.OnClickListener {


    public CouponCancelListener(OpenDepositActivity activity) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ((ClickEventBuilder) new ClickEventBuilder()
            .withPageId("402")
            .withPageName("Deposit_Buy_Page")
            .withElementId("402015")
            .withElementName("select_coupon_dialogue_cancel"))
            .track2();
        // Marks this view click for the analytics SDK's automatic tracking, in addition to the
        // explicit event above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
