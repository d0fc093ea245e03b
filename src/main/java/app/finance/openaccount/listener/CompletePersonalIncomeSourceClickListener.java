/*
 * Opens the income source chooser, creating the ChosenDialog on the first click and reusing it
 * after that. Stored sourceIncome codes skip 3: row 2 is saved as 4. The reverse mapping turns
 * code 4 back into row 2, so the dialog preselects the matching row.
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
 * （收入来源）
 */
public class CompletePersonalIncomeSourceClickListener extends ThrottledClickListener {

    public final CompletePersonalActivity activity;

    public CompletePersonalIncomeSourceClickListener(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        CompletePersonalActivity.trackTextInput(activity, activity.editIncome, EventType.BEGIN, "655007", "\u6536\u5165\u6765\u6e90");

        // The listener is attached only when the dialog is first built and then serves every later
        // showing.
        if (activity.incomeDialog == null) {
            activity.incomeDialog = ChosenDialog.newInstance(activity.loadStringArray(R.array.finance_source_income),
                    activity.getString(R.string.finance_source_fund));
            activity.incomeDialog.listener = (position, item) -> {
                activity.personalInfo.sourceIncome = position + 1;
                // 第三个选项对应的取值为 4
                if (activity.personalInfo.sourceIncome == 3)
                    activity.personalInfo.sourceIncome = 4;
                activity.editIncome.setText(item);
                CompletePersonalActivity.trackTextInput(activity, activity.editIncome, EventType.END, "655007", "\u6536\u5165\u6765\u6e90");
            };
        }
        // Code 0 means nothing has been chosen yet and selects row 0. Otherwise the row is the
        // code minus one: code 2 gives row 1, and code 4 gives 3, which the next line moves to 2.
        int position = activity.personalInfo.sourceIncome == 0 ? 0 : activity.personalInfo.sourceIncome - 1;
        if (position == 3) position = 2;
        activity.incomeDialog.selectedPosition = position;
        activity.incomeDialog.showDialogSafely(activity.getSupportFragmentManager());
    }
}
