/*
 * Throttled click handler for the signature delete button. It records a click event tagged with
 * the activity's page id and name, then passes an empty string to updateSignature to clear the
 * signature.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;

import app.ui.click.ThrottledClickListener;
import app.analytics.event.ClickEventBuilder;

/**
 * 完善个人信息页点击事件监听器
 * （删除按钮点击）
 */

public class CompletePersonalDeleteClickListener extends ThrottledClickListener {

    public final CompletePersonalActivity activity;

    public CompletePersonalDeleteClickListener(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("655018")
                .withElementName("delete_button")
                .track2();
        // Tracking runs before the signature is cleared, so the event is logged on every accepted
        // click.
        CompletePersonalActivity.updateSignature(activity, "");
    }
}
