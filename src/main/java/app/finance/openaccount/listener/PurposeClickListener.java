/*
 * Shows a list of account purposes for CompletePersonalActivity, built once and cached in the
 * activity's purposeDialog so its listener is attached a single time. A pick saves position + 1 in
 * personalInfo.purposeAccount, writes the chosen text into the field and sends the END event
 * matching the BEGIN sent on click.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;
import com.evdetec.finance.openaccount.dialog.ChosenDialog;

import app.ui.click.ThrottledClickListener;

public class PurposeClickListener extends ThrottledClickListener {
    public final CompletePersonalActivity activity;

    public PurposeClickListener(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        CompletePersonalActivity.trackTextInput(activity, activity.editPurpose, EventType.BEGIN, "655009", "开户目的");

        if (activity.purposeDialog == null) {
            activity.purposeDialog = ChosenDialog.newInstance(activity.loadStringArray(R.array.finance_purpose_list), activity.getString(R.string.finance_purpose_title));
            activity.purposeDialog.listener = (position, data) -> {
                // Example: the third row, position 2, is stored as 3, and reopening preselects 3 -
                // 1 = 2; a stored 0 preselects the first row.
                activity.personalInfo.purposeAccount = position + 1;
                activity.editPurpose.setText(data);
                CompletePersonalActivity.trackTextInput(activity, activity.editPurpose, EventType.END, "655009", "开户目的");
            };
        }

        // Stored purpose is 1-based, 0 means nothing chosen yet
        activity.purposeDialog.selectedPosition = activity.personalInfo.purposeAccount == 0 ? 0 : activity.personalInfo.purposeAccount - 1;
        activity.purposeDialog.showDialogSafely(activity.getSupportFragmentManager());
    }
}
