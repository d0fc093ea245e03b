/*
 * Handles the two buttons of the upgrade failure dialog on the account opening screen. Each button
 * logs its own click event. The first button then retries through submitUpgrade on the activity,
 * while the second button only records the cancel.
 */
package f.i.b.n.listeners;

import app.common.CommonUtils;
import com.evdetec.finance.vip.activity.OpenVipSaActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.analytics.event.ClickEventBuilder;

public class UpgradeFailDialogListener extends MyDialogListener {
    public final OpenVipSaActivity activity;

    public UpgradeFailDialogListener(OpenVipSaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        ((ClickEventBuilder) CommonUtils.newClickEvent("120"))
                .withPageName("Neo_Prima_Account_Opening")
                .withElementId("120006")
                .withElementName("Retry_升级失败")
                .track2();
        // The click is tracked before the retry starts, and the retry goes through the static
        // method with the activity passed in.
        OpenVipSaActivity.submitUpgrade(activity);
    }

    @Override
    public void onSecond() {
        ((ClickEventBuilder) CommonUtils.newClickEvent("120"))
                .withPageName("Neo_Prima_Account_Opening")
                .withElementId("120005")
                .withElementName("Cancel_升级失败")
                .track2();
    }
}
