/*
 * Sends an analytics click event when a coupon tab is selected, with a different element id and
 * name for the first tab and for any other tab. It then passes the selection on to the Sensors
 * auto-track helper. Reselecting or unselecting a tab does nothing.
 */
package app.coupon.tabs;

import app.common.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;


public class CouponTabListener implements TabLayout.OnTabSelectedListener {

    public CouponTabListener(CouponListPage couponListPage) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        //点击
        if (tab.getPosition() == 0) {
            // Position 0 is the tab of coupons that can be chosen, so it logs element 402012.
            // Every other position falls to the else branch and logs 402013.
            CommonUtils.newClickEvent("402")
                    .withPageName("Deposit_Buy_Page")
                    .withElementId("402012")
                    .withElementName("select_coupon_dialogue_availabel")
                    .track2();
        } else {
            CommonUtils.newClickEvent("402")
                    .withPageName("Deposit_Buy_Page")
                    .withElementId("402013")
                    .withElementName("select_coupon_dialogue_unused")
                    .track2();
        }
        // This call runs after either event, so each selection is also recorded by the Sensors
        // auto-track helper.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
