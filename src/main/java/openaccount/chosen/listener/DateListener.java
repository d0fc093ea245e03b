/*
 * Stores a picked date on the period dialog. If a time was already picked, both values are
 * reported and the dialog closes. Otherwise the time tab at index 1 opens.
 */
package openaccount.chosen.listener;

import com.evdetec.finance.openaccount.dialog.TimePeriodChosenDialog;
import com.evdetec.finance.openaccount.fragment.DateFragment;

public class DateListener implements DateFragment.OnDateChosenListener {
    public final TimePeriodChosenDialog dialog;

    public DateListener(TimePeriodChosenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateChosen(final String time) {
        dialog.selectedDate = time;
        if (dialog.selectedTime != null) {
            dialog.listener.onPeriodChosen(dialog.selectedDate, dialog.selectedTime);
            dialog.dismiss();
        } else {
            dialog.tabLayout.selectTab(dialog.tabs[1], true);
        }
    }
}
