/*
 * Throttled click handler for the history button of the NeoNow activity. It reads the activity's
 * current account info, opens transaction history for that account's number, encrypted number and
 * channel type, and then logs a click event.
 */
package f.i.b.n.listeners;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.vip.activity.NeoNowActivity;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

public class HistoryButtonListener extends ThrottledClickListener {

    public final NeoNowActivity activity;

    public HistoryButtonListener(NeoNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        AccountInfo accountInfo = activity.accountInfo;
        // Before account info has loaded, the tap is dropped entirely, with no navigation and no
        // tracking event.
        if (accountInfo == null) {
            return;
        }

        // Navigate to transaction history
        AppUtils.navigateToHistory(
                activity,
                accountInfo.accountNo,
                accountInfo.aesAccountNo,
                accountInfo.chnlType
        );

        // Track analytics event
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("240001")
                .withElementName("history_button")
                .track2();
    }
}
