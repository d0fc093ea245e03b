/*
 * Holds the activity it was built with and hands it to the static refreshConfirmState. The changed
 * text and positions are ignored, so the outcome depends only on the activity's current state.
 */
package app.finance.openaccount.listener;

import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;

import app.ui2.SimpleTextWatcher;

/**
 * Re-runs IdInfoSubmitActivity.refreshConfirmState on every text change in a watched field.
 */
public class IdInfoInputWatcher extends SimpleTextWatcher {
    public final IdInfoSubmitActivity activity;

    public IdInfoInputWatcher(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        IdInfoSubmitActivity.refreshConfirmState(activity);
    }
}
