/*
 * Callbacks for the balance migration confirm dialog. The first button records a click analytics
 * event, and the second button does nothing. Dismissal finishes the hosting activity, so the page
 * closes however the dialog goes away.
 */
package app.finance.migrate.dialog;

import app.common.CommonUtils;
import com.evdetec.finance.migrate.activity.OpenMigrationDialogActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.analytics.event.ClickEventBuilder;

/**
 * 迁移确认弹窗的监听器：确认时埋点，弹窗消失时关闭页面
 */
public class MigrateDialogConfirmListener extends MyDialogListener {

    /**
     * The host activity that onDismiss closes.
     */
    public final OpenMigrationDialogActivity activity;

    public MigrateDialogConfirmListener(OpenMigrationDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * This only tracks the click; closing the page is left to onDismiss, which runs when the
     * dialog goes away.
     */
    @Override
    public void onFirst() {
        ((ClickEventBuilder) CommonUtils.newClickEvent("202"))
                .withPageName("Balance_Migration_Dialogue")
                .withElementId("202004")
                .withElementName("ok_button")
                .track2();
    }

    @Override
    public void onSecond() {
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }
}
