/*
 * Dismisses the gesture-lock prompt on the home screen. For a logged-in user it first stores a
 * per-user close flag and clears the per-user login counter in MMKV. It then hides the prompt
 * layout and refreshes the last list row.
 */
package app.home.click;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.login.export.entity.UserInfo;

import app.storage.MmkvStore;
import app.ui.click.ThrottledClickListener;

public class GestureCloseClickListener extends ThrottledClickListener {

    public final HomeFragment fragment;

    public GestureCloseClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThrottledClick(View view) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (null != userInfo && AppUtils.getUserInfoService().isLoggedIn()) {
            // Keys are prefixed with the uid, so each account has its own flag and counter; for
            // example, uid 42 writes "42_close".
            MmkvStore.putBool(userInfo.getUid() + "_close", true);
            MmkvStore.remove(userInfo.getUid() + "_user_login_times");
        }
        fragment.gestureLayout.setVisibility(View.GONE);
        int index = fragment.adapter.getData().size() - 1;
        // An empty list gives index -1, which is skipped so that notifyItemChanged never receives
        // a negative position.
        if (index >= 0) {
            fragment.adapter.notifyItemChanged(index);
        }
    }
}
