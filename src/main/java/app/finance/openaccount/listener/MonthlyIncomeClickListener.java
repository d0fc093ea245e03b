/*
 * Shows a single-choice list of income ranges for CompletePersonalActivity. The dialog is created
 * once and cached on the activity, so later taps reuse it. A pick stores the 1-based position in
 * personalInfo.monthlyIncome and puts the chosen text in the field.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;
import com.evdetec.finance.openaccount.dialog.ChosenDialog;

import app.ui.click.ThrottledClickListener;

public class MonthlyIncomeClickListener extends ThrottledClickListener {
    public final CompletePersonalActivity activity;

    public MonthlyIncomeClickListener(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        CompletePersonalActivity.trackTextInput(activity, activity.editIdr, EventType.BEGIN, "655016", "monthly_income_button");

        // The listener is attached only when the dialog is first created; it reads the activity at
        // pick time, so reusing the cached dialog keeps it correct.
        if (activity.monthlyIncomeDialog == null) {
            activity.monthlyIncomeDialog = ChosenDialog.newInstance(activity.loadStringArray(R.array.finance_idr_list), activity.getString(R.string.finance_open_annual_income));
            activity.monthlyIncomeDialog.listener = (position, data) -> {
                // Adding 1 keeps 0 free to mean no choice; picking the first row, position 0,
                // stores 1.
                activity.personalInfo.monthlyIncome = position + 1;
                activity.editIdr.setText(data);
                CompletePersonalActivity.trackTextInput(activity, activity.editIdr, EventType.END, "655016", "monthly_income_button");
            };
        }

        // Stored income is 1-based, 0 means nothing chosen yet
        activity.monthlyIncomeDialog.selectedPosition = activity.personalInfo.monthlyIncome == 0 ? 0 : activity.personalInfo.monthlyIncome - 1;
        // Example: a stored income of 3 preselects position 2, while stored values 0 and 1 both
        // preselect position 0. The isAdded check stops the cached fragment from being shown again
        // while it is already attached.
        if (!activity.monthlyIncomeDialog.isAdded()) {
            activity.monthlyIncomeDialog.showDialogSafely(activity.getSupportFragmentManager());
        }
    }
}
