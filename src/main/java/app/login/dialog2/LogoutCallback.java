/*
 * Resets the SessionManager singleton to a logged-out state and posts a LogoutEvent. Success, an
 * empty response and any server error all run that same reset.
 */
package app.login.dialog2;

import com.evdetec.login.export.event.LogoutEvent;

import app.rx.bind.RxBus;
import app.net.callback.ResultCallback;
import app.login.session2.SessionManager;

public class LogoutCallback extends ResultCallback<Object> {
    @Override
    public void onSuccess(Object result) {
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.userInfo = null;
        sessionManager.loggedIn = false;
        // An empty token makes applyAccessToken remove the accessToken header from outgoing
        // requests.
        sessionManager.applyAccessToken("");
        RxBus.post(new LogoutEvent());
    }

    @Override
    public void onEmpty() {
        onSuccess(null);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        onSuccess(null); // 登出接口报错时也按登出成功处理
        return true;
    }
}
