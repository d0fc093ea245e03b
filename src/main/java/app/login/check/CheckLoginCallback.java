/*
 * Returns control to the Checker after a login-check request, whatever the outcome, by calling
 * checkLogin on failure, on success and on an empty response.
 */
package app.login.check;

import app.bank.common.net.AppUtils;
import com.melsaria.http.exception.HttpException;
import com.evdetec.login.export.event.LogoutEvent;
import com.evdetec.login.logincheck.LoginChecker;

import app.rx.bind.RxBus;
import app.net.callback.ResultCallback;

public class CheckLoginCallback extends ResultCallback {
    public final LoginChecker.Checker checker;

    public CheckLoginCallback(LoginChecker.Checker checker) {
        this.checker = checker;
    }

    @Override
    public void onFailure(HttpException e) {
        // Clearing user info and posting LogoutEvent happen before checkLogin, so the re-check
        // already sees the logged-out state.
        AppUtils.getUserInfoService().clearUserInfo();
        RxBus.post(new LogoutEvent());
        checker.checkLogin();
    }

    @Override
    public void onSuccess(Object checkLogin) {
        checker.checkLogin();
    }

    @Override
    public void onEmpty() {
        checker.checkLogin();
    }
}
