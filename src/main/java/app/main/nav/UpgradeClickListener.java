/*
 * Click handler for an upgrade dialog button. It logs an analytics click event, then opens this
 * app's store page from the top activity. It tries the Google Play app first, then any app that
 * can open a market link, and finally shows a toast.
 */
package app.main.nav;

import app.common.CommonUtils;
import app.toast.ToastUtils;
import core.util.AppContext;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import com.evdetec.main.UpdateUtil;
import com.hss01248.dialog.ActivityStackManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;

public class UpgradeClickListener implements View.OnClickListener {
    public final UpdateUtil.DialogHolder updateCallback;

    public UpgradeClickListener(UpdateUtil.DialogHolder holder) {
        this.updateCallback = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click event is built and tracked with track2 before navigation, so it is recorded
        // even when no store app can be opened.
        ClickEventBuilder builder = (ClickEventBuilder) CommonUtils.newClickEvent("100");
        builder.withPageName("Home_Page");
        builder.withElementId("100502");
        builder.withElementName("Upgrade Now_升级弹窗");
        builder.track2();

        String packageName = AppContext.getApplication().getPackageName();
        try {
            // Prefer the Google Play store app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.setPackage("com.android.vending");
            ActivityStackManager.getInstance().getTopActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                // Same link without a target package, so any installed app that handles market
                // links may open it.
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ActivityStackManager.getInstance().getTopActivity().startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                ToastUtils.show("Please download a app market");
            }
        }

        // Reports the click to the Sensors Data SDK as the last step of the instrumented onClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
