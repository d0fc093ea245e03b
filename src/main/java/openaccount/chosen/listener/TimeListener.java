/*
 * Keeps a TimePeriodChosenDialog reference for the TimeFragment callback. No callback method is
 * overridden in this class.
 */
package openaccount.chosen.listener;

import com.evdetec.finance.openaccount.dialog.TimePeriodChosenDialog;
import com.evdetec.finance.openaccount.fragment.TimeFragment;

public class TimeListener implements TimeFragment.TimeSelectionListener {
    public final TimePeriodChosenDialog dialog;

    public TimeListener(TimePeriodChosenDialog dialog) {
        this.dialog = dialog;
    }
}
