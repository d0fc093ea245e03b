/*
 * Shared item-click listener for account rows. On a click it takes the tapped item from the
 * adapter and posts it on RxBus inside a BncAccountClickEvent.
 */
package finance.payment.delegate;

import android.view.View;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.payment.event.BncAccountClickEvent;

import app.rx.bind.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AccountClickHandler implements BaseQuickAdapter.OnItemClickListener {

    public static final AccountClickHandler INSTANCE = new AccountClickHandler();

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item must be an AccountInfo, or the cast throws a ClassCastException.
        AccountInfo account = (AccountInfo) adapter.getItem(position);
        RxBus.post(new BncAccountClickEvent(account));
    }

    private AccountClickHandler() {}
}
