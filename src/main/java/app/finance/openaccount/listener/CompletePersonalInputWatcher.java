/*
 * Runs on every text change of the watched field. It shows the divider only while the name field
 * has text. It unchecks the unknown checkbox unless the name equals the unknown string, ignoring
 * case. Finally it either disables the confirm button for an invalid name, or clears the name
 * error and recomputes the button state.
 */
package app.finance.openaccount.listener;

import android.text.TextUtils;
import android.view.View;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;

import app.ui2.SimpleTextWatcher;

/**
 * 完善个人信息页输入框监听器
 */
public class CompletePersonalInputWatcher extends SimpleTextWatcher {

    public final CompletePersonalActivity activity;

    public CompletePersonalInputWatcher(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // This reads editName rather than s, so the outcome depends on the name field whichever
        // field this watcher is attached to.
        if (TextUtils.isEmpty(activity.editName.getText())) {
            activity.dividerView.setVisibility(View.GONE);
        } else {
            activity.dividerView.setVisibility(View.VISIBLE);
        }
        String nameStr = activity.editName.getText().toString();
        if(!activity.getString(R.string.finance_open_unknow).equalsIgnoreCase(nameStr)) {
            activity.unknownCheckBox.setChecked(false);
        }
        // An invalid name disables the button but leaves any error text as it is; a valid name
        // clears the shown error first.
        if (!activity.isNameValid()) {
            activity.btnConfirm.setEnabled(false);
        } else {
            activity.nameInputLayout.setError(null);
            activity.updateConfirmButton();
        }
    }
}
