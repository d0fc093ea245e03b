/*
 * Reacts to the plus and minus buttons of the deposit amount editor on OpenDepositActivity. Each
 * press sends a click event that carries the current full input amount. It then schedules an
 * estimate with a delay argument of 300, unless the activity reports an error.
 */
package opendeposit.ui;

import com.evdetec.finance.common.widget.AmountEditorView;
import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;

import app.analytics.event.ClickEventBuilder;

public class AmountEditorListener implements AmountEditorView.PlusMinusCallback {
    public final OpenDepositActivity activity;

    public AmountEditorListener(OpenDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void increase() {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("402001")
                .withElementName("点击+按钮")
                .put("amount", activity.mAmountEditorView.getFullInputNumber())
                .track2();
        // The event is sent before the error check, so amounts with errors are recorded too.
        OpenDepositActivity activity = this.activity;
        if (!activity.hasError()) {
            activity.scheduleEstimate(300L);
        }
    }

    @Override
    public void decrease() {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("402002")
                .withElementName("点击-按钮")
                .put("amount", activity.mAmountEditorView.getFullInputNumber())
                .track2();
        // Same as increase, except for the element id and name.
        OpenDepositActivity activity = this.activity;
        if (!activity.hasError()) {
            activity.scheduleEstimate(300L);
        }
    }
}
