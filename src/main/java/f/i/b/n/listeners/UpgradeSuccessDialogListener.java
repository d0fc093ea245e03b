/*
 * Handles the upgrade success dialog: the first button logs a click, opens the NeoNow transfer-in
 * screen and finishes the opening activity; the second button does nothing.
 */
package f.i.b.n.listeners;

import app.common.CommonUtils;
import com.evdetec.finance.vip.activity.NeoNowTransferInActivity;
import com.evdetec.finance.vip.activity.OpenVipSaActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;


public class UpgradeSuccessDialogListener extends MyDialogListener {
    public final OpenVipSaActivity activity;

    public UpgradeSuccessDialogListener(OpenVipSaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        CommonUtils.trackClick("120", "Neo_Prima_Account_Opening", "120004", "立即转入_升级成功");
        NeoNowTransferInActivity.launch(activity);
        // Finishing after the launch closes the opening screen, so going back from transfer-in
        // does not return to it.
        activity.finish();
    }

    @Override
    public void onSecond() {
        // Nothing to do
    }
}
