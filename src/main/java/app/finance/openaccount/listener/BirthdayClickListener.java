/*
 * Opens a date picker for the birth date, seeded with the date already held in the activity's
 * idCardInfo, and writes the picked day back as a timestamp. After each pick it formats the date
 * into the field and then either shows an age error and disables confirm, or clears the error and
 * lets the activity re-check confirm. The BEGIN analytics event is sent on click, but END is sent
 * only inside the pick callback, so a dismissed dialog leaves no END event.
 */
package app.finance.openaccount.listener;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.view.View;

import com.cyvotix.commom.event.EventType;
import com.evdetec.common.widget.calendar.CalendarPickerDialog;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;

import app.ui.click.ThrottledClickListener;

import java.util.Calendar;

public class BirthdayClickListener extends ThrottledClickListener {
    public final IdInfoSubmitActivity activity;

    public BirthdayClickListener(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        activity.trackEditEvent(activity.editBirthday, EventType.BEGIN, "653008", "出生日期 输入");
        long currentDay = activity.idCardInfo.birthdate;
        String title = activity.getString(R.string.finance_open_select_birth);

        CalendarPickerDialog dialog = new CalendarPickerDialog();
        Bundle args = new Bundle();
        // The picker receives the stored birthdate as a millisecond value under "day", the same
        // unit written back from getTimeInMillis below.
        args.putLong("day", currentDay);
        args.putBoolean("show_permanent", false);
        args.putString("title", title);
        dialog.setArguments(args);
        dialog.dateListener = (year, month, day) -> {
            Calendar calendar = Calendar.getInstance();
            // The month goes to Calendar.set unchanged, so it must already be 0-based as Calendar
            // expects; hour, minute and second are zeroed, but the millisecond field keeps the
            // current time's value.
            calendar.set(year, month, day, 0, 0, 0);
            activity.idCardInfo.birthdate = calendar.getTimeInMillis();
            activity.editBirthday.setText(AppUtils.formatDateByStyle(activity.idCardInfo.birthdate,
                    R.string.common_date_format));

            if (!activity.isAgeValid()) {
                activity.birthdayInputLayout.setError(activity.getString(R.string.finance_open_age_at_less));
                activity.btnConfirm.setEnabled(false);
            } else {
                // Clearing the error does not enable confirm by itself; checkAndEnableConfirm
                // decides from the whole form.
                activity.birthdayInputLayout.setError(null);
                activity.checkAndEnableConfirm();
            }

            activity.trackEditEvent(activity.editBirthday, EventType.END, "653008", "出生日期 输入");
        };
        dialog.showDialogSafely(activity.getSupportFragmentManager());
    }
}
