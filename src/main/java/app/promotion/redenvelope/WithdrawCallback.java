/*
 * Turns a fetched AccountInfo into a WithdrawBean for withdrawLiveData, pairing it with the amount
 * given at construction. When the request completes, it dismisses the loading dialog.
 */
package app.promotion.redenvelope;

import app.bank.common.net.AppUtils;
import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.promotion.redenvelope.bean.WithdrawBean;

import app.net.callback.ResultCallback;

public class WithdrawCallback extends ResultCallback<AccountInfo> {
    public final RedEnvelopeWithdrawPresenter presenter;
    public final double amount;

    public WithdrawCallback(RedEnvelopeWithdrawPresenter presenter, double amount) {
        this.presenter = presenter;
        this.amount = amount;
    }

    @Override
    public void deliver(AccountInfo result) {
        presenter.withdrawLiveData.setValue(new WithdrawBean(amount, result));
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
