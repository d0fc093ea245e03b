/*
 * Handles the two buttons of a dialog on RedEnvelopeActivity. The first records bind_click and
 * navigates to account binding. The second only records bind_popup_close. The page id and name
 * come from the activity, so both events carry that screen's identity.
 */
package app.redenvelope.action;

import app.bank.common.net.AppUtils;
import app.analytics.event.ClickEventBuilder;

import com.evdetec.promotion.redenvelope.activity.RedEnvelopeActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class RewardDialogListener extends MyDialogListener {
    public final RedEnvelopeActivity activity;

    public RewardDialogListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        new ClickEventBuilder().withPageId(activity.PAGE_ID)
                .withPageName(activity.PAGE_NAME)
                .withElementId("550007")
                .withElementName("bind_click").track2();
        // The activity is the navigation context, so binding opens on top of the red envelope
        // screen.
        AppUtils.navigateToBindingAccount(activity);
    }

    @Override
    public void onSecond() {
        new ClickEventBuilder().withPageId(activity.PAGE_ID)
                .withPageName(activity.PAGE_NAME)
                .withElementId("550008")
                .withElementName("bind_popup_close").track2();
    }
}
