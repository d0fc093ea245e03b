/*
 * Text watcher that calls CompletePersonalActivity.refreshConfirmButton on every text change,
 * ignoring what changed, so the confirm button state follows each edit.
 */
package app.finance.openaccount.listener;

import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;

import app.ui2.SimpleTextWatcher;

/**
 * 完善个人信息页刷新按钮状态的自定义监视器
 */
public class CompletePersonalRefreshWatcherA extends SimpleTextWatcher {

    public final CompletePersonalActivity activity;

    public CompletePersonalRefreshWatcherA(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CompletePersonalActivity.refreshConfirmButton(activity);
    }
}
