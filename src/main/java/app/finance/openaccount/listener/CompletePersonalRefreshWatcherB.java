/*
 * On any edit to its field, this watcher has refreshConfirmButton re-evaluate the confirm button;
 * the changed text and offsets are not used.
 */
package app.finance.openaccount.listener;

import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;

import app.ui2.SimpleTextWatcher;

/**
 * 完善个人信息页刷新按钮状态的自定义监视器
 */
public class CompletePersonalRefreshWatcherB extends SimpleTextWatcher {

    public final CompletePersonalActivity activity;

    public CompletePersonalRefreshWatcherB(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CompletePersonalActivity.refreshConfirmButton(activity);
    }
}
