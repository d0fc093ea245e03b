/*
 * Opens the work type chooser. On click it tracks a BEGIN input event and builds the
 * WorkTypeChosenDialog once. The dialog's listener writes the chosen name and code back and tracks
 * END. The current workType is marked as selected before the dialog is shown.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;

import app.ui.click.ThrottledClickListener;
import openaccount.chosen.listener.WorkTypeChosenDialog;

/**
 * 完善个人信息页点击事件监听器
 * (工作类型点击)
 */

public class CompletePersonalWorkTypeClickListener extends ThrottledClickListener {

    public final CompletePersonalActivity activity;

    public CompletePersonalWorkTypeClickListener(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        CompletePersonalActivity.trackTextInput(activity, activity.editWork, EventType.BEGIN, "655004", "\u5de5\u4f5c\u7c7b\u578b");

        if (activity.workDialog == null) {
            activity.workDialog = new WorkTypeChosenDialog();
            activity.workDialog.listener = bean -> {
                activity.editWork.setText(bean.name);
                activity.personalInfo.workType = bean.code;
                CompletePersonalActivity.trackTextInput(activity, activity.editWork, EventType.END, "655004", "\u5de5\u4f5c\u7c7b\u578b");
            };

        }
        // selectedCode covers a dialog that is not on screen yet. The block below also updates the
        // adapter in place when the dialog is already attached with a view and a window token.
        activity.workDialog.selectedCode = activity.personalInfo.workType;
        final WorkTypeChosenDialog dialog = activity.workDialog;
        String code = activity.personalInfo.workType;
        if (dialog.isAdded() && dialog.getView() != null && dialog.getView().getWindowToken() != null){
            // When the adapter is null, selection relies on selectedCode alone.
            if (dialog.adapter != null) {
                dialog.adapter.selectByCode(code);
            }
        }
        activity.workDialog.showDialogSafely(activity.getSupportFragmentManager());
    }
}
