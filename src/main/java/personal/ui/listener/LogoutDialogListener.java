/*
 * Tracks the logout dialog on analytics page 591. The first button records element 591002 and then
 * logs out through the login service. The second records element 591001 only. Dismissal records an
 * END screen view for the page.
 */
package personal.ui.listener;

import app.bank.common.net.AppUtils;
import com.cyvotix.commom.event.EventType;
import com.evdetec.personal.activity.SettingActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.common.CommonUtils;

public class LogoutDialogListener extends MyDialogListener {

    public LogoutDialogListener(SettingActivity activity) {
    }

    @Override
    public void onFirst() {
        ClickEventBuilder clickEvent = (ClickEventBuilder) CommonUtils.newClickEvent("591");
        clickEvent.withPageName("Log_Out_Dialogue");
        clickEvent.withElementId("591002");
        clickEvent.withElementName("log_out_button");
        clickEvent.track2();
        AppUtils.getLoginService().logout();
    }

    @Override
    public void onSecond() {
        ClickEventBuilder clickEvent = (ClickEventBuilder) CommonUtils.newClickEvent("591");
        clickEvent.withPageName("Log_Out_Dialogue");
        clickEvent.withElementId("591001");
        clickEvent.withElementName("cancel_button");
        clickEvent.track2();
    }

    @Override
    public void onDismiss() {
        // super.onDismiss runs first; then the END screen view for page 591 is sent after either
        // button or any other dismissal.
        super.onDismiss();
        ScreenViewEventBuilder screenEvent = new ScreenViewEventBuilder();
        screenEvent.withPageId("591");
        screenEvent.withPageName("Log_Out_Dialogue");
        screenEvent.withViewType(EventType.END);
        screenEvent.track2();
    }
}
