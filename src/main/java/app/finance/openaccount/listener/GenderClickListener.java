/*
 * Opens a gender picker preselected with the activity's current genderCode. On a pick it stores
 * both the numeric code and a one-letter gender in idCardInfo and sets the field's label. Each
 * pick ends with the activity's confirm check and an END analytics event that pairs with the BEGIN
 * sent on click.
 */
package app.finance.openaccount.listener;

import android.os.Bundle;
import android.view.View;

import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;
import com.evdetec.finance.openaccount.dialog.GenderDialog;

import app.ui.click.ThrottledClickListener;

public class GenderClickListener extends ThrottledClickListener {
    public final IdInfoSubmitActivity activity;

    public GenderClickListener(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        activity.trackEditEvent(activity.editGender, EventType.BEGIN, "653009", "性别 输入");
        int currentGender = activity.genderCode;

        GenderDialog dialog = new GenderDialog();
        Bundle args = new Bundle();
        args.putInt("default_gender", currentGender);
        dialog.setArguments(args);
        dialog.listener = code -> {
            // genderCode is kept on the activity so the next open preselects this choice.
            activity.genderCode = code;
            // Only code 0 maps to "P" and the male label; any other code, not just 1, maps to "W"
            // and the female label.
            if (code == 0) {
                activity.idCardInfo.gender = "P";
                activity.editGender.setText(R.string.finance_male);
            } else {
                activity.idCardInfo.gender = "W";
                activity.editGender.setText(R.string.finance_female);
            }
            activity.checkAndEnableConfirm();
            activity.trackEditEvent(activity.editGender, EventType.END, "653009", "性别 输入");
        };
        dialog.showDialogSafely(activity.getSupportFragmentManager());
    }
}
