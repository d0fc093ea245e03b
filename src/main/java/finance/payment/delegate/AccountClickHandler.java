package finance.payment.delegate;

import android.view.View;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.payment.event.BncAccountClickEvent;

import app.rx.bind.RxBus;
import ui.expandable.adapter.c_2;

/**
 * Stateless shared handler that posts a BncAccountClickEvent for the tapped account.
 */
public final class AccountClickHandler implements c_2.c_3 {

    public static final AccountClickHandler INSTANCE = new AccountClickHandler();

    @Override
    public final void a(c_2 adapter, View view, int position) {
        // The cast assumes every row in this adapter is an AccountInfo.
        AccountInfo account = (AccountInfo) adapter.o(position);
        RxBus.post(new BncAccountClickEvent(account));
    }

    private AccountClickHandler() {}
}
