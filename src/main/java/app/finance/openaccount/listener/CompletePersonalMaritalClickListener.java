/*
 * Opens the marital status chooser, tracking a BEGIN input event on click and an END event once an
 * item is picked. The dialog is built on the first click and reused after that. Its listener
 * stores the one-based position as maritalStatus, so row 0 is saved as 1.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;
import com.evdetec.finance.openaccount.dialog.ChosenDialog;

import app.ui.click.ThrottledClickListener;

/**
 * 完善个人信息页点击事件监听器
 * （婚姻状态）
 */
public class CompletePersonalMaritalClickListener extends ThrottledClickListener {

    public final CompletePersonalActivity activity;

    public CompletePersonalMaritalClickListener(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        CompletePersonalActivity.trackTextInput(activity, activity.editMarital, EventType.BEGIN, "655003", "\u5a5a\u59fb\u72b6\u6001");
        if (activity.maritalDialog == null) {
            activity.maritalDialog = ChosenDialog.newInstance(activity.loadStringArray(R.array.finance_marital_status),
                    activity.getString(R.string.finance_open_marital_status));
            activity.maritalDialog.listener = (position, item) -> {
                activity.personalInfo.maritalStatus = position + 1;
                activity.editMarital.setText(item);
                CompletePersonalActivity.trackTextInput(activity, activity.editMarital, EventType.END, "655003", "\u5a5a\u59fb\u72b6\u6001");
            };
        }
        // Reverses that mapping for preselection: status 0 (nothing chosen yet) and status 1 both
        // open at row 0, and status 3 opens at row 2.
        activity.maritalDialog.selectedPosition = activity.personalInfo.maritalStatus == 0 ? 0 : activity.personalInfo.maritalStatus - 1;
        activity.maritalDialog.showDialogSafely(activity.getSupportFragmentManager());
    }
}
