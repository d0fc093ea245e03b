/*
 * Handles the two buttons of the set-password dialog and logs analytics for page 632 either way.
 * Each button sends its own click event, then a screen-view END event; only Cancel also calls
 * PswSettingActivity.completeSettingFrom with true, while Set does nothing in this listener beyond
 * tracking.
 */
package app.login.ui;

import com.cyvotix.commom.event.EventType;
import com.evdetec.login.activity.PswSettingActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;

public class PswSettingDialogListener extends MyDialogListener {

    public final PswSettingActivity activity;

    public PswSettingDialogListener(PswSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * for "Set" button
     */
    @Override
    public void onFirst() {
        //埋点
        new ClickEventBuilder()
                .withPageId("632")
                .withPageName("Set_Password_Dialogue")
                .withElementId("632002")
                .withElementName("Set 按钮")
                .track2();
        // This marks the end of the dialog's page view, and both buttons send this same END event.
        new ScreenViewEventBuilder()
                .withPageId("632")
                .withPageName("Set_Password_Dialogue")
                .withViewType(EventType.END)
                .track2();
    }

    /**
     * for "Cancel" button
     */
    @Override
    public void onSecond() {
        //埋点
        new ClickEventBuilder()
                .withPageId("632")
                .withPageName("Set_Password_Dialogue")
                .withElementId("632001")
                .withElementName("Cancel 按钮")
                .track2();
        // Completion runs between the click event and the END event, so END is sent only after
        // completeSettingFrom returns.
        PswSettingActivity.completeSettingFrom(activity, true);
        new ScreenViewEventBuilder()
                .withPageId("632")
                .withPageName("Set_Password_Dialogue")
                .withViewType(EventType.END)
                .track2();
    }
}
