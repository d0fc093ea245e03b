/*
 * Throttled click handler for the history element on the red envelope screen. It records a click
 * analytics event on page 550, then opens the record activity from the owning RedEnvelopeActivity.
 */
package app.redenvelope.action;

import android.view.View;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

import com.evdetec.promotion.redenvelope.activity.RedEnvelopeActivity;
import com.evdetec.promotion.redenvelope.activity.RedEnvelopeRecordActivity;

public class HistoryClickListener extends ThrottledClickListener {
    public final RedEnvelopeActivity activity;

    public HistoryClickListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withElementId("550002")
                .withElementName("history")
                .withPageId("550")
                .withPageName("reward")
                .track2();
        // Navigation runs only after the event has been tracked, so every accepted click is
        // counted.
        RedEnvelopeRecordActivity.start(activity);
    }

}
