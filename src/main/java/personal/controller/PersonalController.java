package personal.controller;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bank.common.net.AppUtils;

/**
 * Account actions of the personal module that other pages start: the waiting dialog, and
 * logging out so the same phone number can log in again.
 */
public class PersonalController {

    private static PersonalController instance;

    public static synchronized PersonalController getInstance() {
        if (instance == null) {
            instance = new PersonalController();
        }
        return instance;
    }

    public void showLoading(Activity activity) {
        AppUtils.showLoadingDialog();
    }

    /**
     * Ends the session, then opens the password login with phone filled in.
     */
    public void logout(Activity activity, String phone) {
        AppUtils.dismissLoadingDialog();
        AppUtils.getLoginService().logout();
        ARouter.getInstance().build("/login/LoginPswActivity")
                .withString("key_phone", phone)
                .navigation(activity);
    }
}
