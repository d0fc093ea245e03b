/*
 * Re-runs the activity's confirm button refresh after every change to the watched text, whatever
 * was typed or deleted, so the button tracks each edit.
 */
package app.finance.openaccount.listener;

import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;

import app.ui2.SimpleTextWatcher;

/**
 * 完善个人信息页刷新按钮状态的自定义监视器
 */
public class CompletePersonalRefreshWatcherC extends SimpleTextWatcher {

    public final CompletePersonalActivity activity;

    public CompletePersonalRefreshWatcherC(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CompletePersonalActivity.refreshConfirmButton(activity);
    }
}
