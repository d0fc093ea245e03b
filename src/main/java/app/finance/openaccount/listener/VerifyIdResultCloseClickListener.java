/*
 * Closes the identity result page, then switches the main screen to its first tab (index 0).
 * Unlike the other buttons on this page, it logs no analytics event.
 */
package app.finance.openaccount.listener;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.finance.openaccount.activity.VerifyIdResultActivity;

import app.ui.click.ThrottledClickListener;

/**
 * 校验身份结果页点击事件监听器
 * （结束页面并打开主页第一个 Tab）
 */
public class VerifyIdResultCloseClickListener extends ThrottledClickListener {

    public final VerifyIdResultActivity activity;

    public VerifyIdResultCloseClickListener(VerifyIdResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        activity.finish();
        AppUtils.openMainTab(0);
    }
}
