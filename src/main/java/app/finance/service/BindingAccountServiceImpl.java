/*
 * Routed service that decides when to show the account-binding prompt and opens the binding
 * screens. isBound() starts the prompt dialog at most once per 24 hours. It keeps the last show
 * time, taken from the since-boot clock, in MmkvStore under a fixed key. The other methods start
 * BindingAccountActivity directly.
 */
package app.finance.service;

import android.content.Context;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.finance.bindingaccount.activity.BindingAccountActivity;
import com.evdetec.finance.bindingaccount.activity.BindingAccountDialogActivity;
import com.evdetec.finance.export.interfaces.IBindingAccountService;

import app.storage.MmkvStore;

@Route(path = "/finance/BindingAccountService")
public class BindingAccountServiceImpl implements IBindingAccountService {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isBound(FragmentActivity activity) {
        long lastTime = MmkvStore.getLong("login_binding_dialog_key", 0);
        long nowTime = SystemClock.elapsedRealtime();

        boolean needShow = false;

        // Shows when no time is stored, when now is below the stored time (as after the since-boot
        // clock restarts), or when more than 86,400,000 ms have passed. For example, stored 1,000
        // and now 86,401,001 give a gap of 86,400,001, so the dialog shows again.
        if (lastTime == 0 || nowTime < lastTime || (nowTime - lastTime) > 24 * 60 * 60 * 1000) {
            needShow = true;
            MmkvStore.putLong("login_binding_dialog_key", nowTime);
        }

        if (needShow) {
            BindingAccountDialogActivity.start(activity);
            // The result says whether the dialog was started, not whether an account is bound.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void openBinding(Context context, boolean needUpdate) {
        BindingAccountActivity.startFromChecker(context, needUpdate);
    }

    @Override
    public void startBinding(Context context) {
        BindingAccountActivity.start(context);
    }
}
