/*
 * Dialog callbacks where the first button finishes the hosting migration activity and the second
 * button does nothing, so only the first choice closes the page.
 */
package app.finance.migrate.dialog;

import com.evdetec.finance.migrate.activity.OpenMigrationDialogActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

/**
 * 迁移弹窗点击第一个按钮时关闭页面的监听器
 */
public class MigrateDialogFinishListener extends MyDialogListener {

    public final OpenMigrationDialogActivity activity;

    public MigrateDialogFinishListener(OpenMigrationDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        activity.finish();
    }

    @Override
    public void onSecond() {

    }
}
