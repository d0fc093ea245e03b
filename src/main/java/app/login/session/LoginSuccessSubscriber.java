/*
 * A one-shot subscriber: on its first LoginSuccessEvent it disposes itself and clears the owner's
 * tokenInvalid, so later 401 or 402 responses can be handled again.
 */
package app.login.session;

import com.evdetec.login.export.event.LoginSuccessEvent;

import app.rx.bind.RxDisposable;

public class LoginSuccessSubscriber extends RxDisposable<LoginSuccessEvent> {
    public final TokenInterceptor owner;

    public LoginSuccessSubscriber(TokenInterceptor owner) {
        this.owner = owner;
    }

    @Override
    public void accept(LoginSuccessEvent loginSuccessEvent) throws Exception {
        dispose();
        owner.tokenInvalid = false;
    }
}
