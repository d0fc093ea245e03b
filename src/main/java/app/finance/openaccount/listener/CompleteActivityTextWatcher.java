/*
 * Recomputes the confirm button of CompletePersonalActivity on every text change by calling its
 * static refreshConfirmButton, and ignores the changed text and positions.
 */
package app.finance.openaccount.listener;

import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;

import app.ui2.SimpleTextWatcher;

public class CompleteActivityTextWatcher extends SimpleTextWatcher {
    public final CompletePersonalActivity activity;

    public CompleteActivityTextWatcher(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CompletePersonalActivity.refreshConfirmButton(activity);
    }
}
