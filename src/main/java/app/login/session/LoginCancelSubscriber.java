/*
 * A one-shot subscriber: on its first LoginCancelEvent it disposes itself and clears the owner's
 * tokenInvalid, so later 401 or 402 responses can be handled again.
 */
package app.login.session;

import com.evdetec.login.export.event.LoginCancelEvent;

import app.rx.bind.RxDisposable;

public class LoginCancelSubscriber extends RxDisposable<LoginCancelEvent> {
    public final TokenInterceptor owner;

    public LoginCancelSubscriber(TokenInterceptor owner) {
        this.owner = owner;
    }

    @Override
    public void accept(LoginCancelEvent loginCancelEvent) throws Exception {
        dispose();
        owner.tokenInvalid = false;
    }
}
