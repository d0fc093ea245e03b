/*
 * Turns an account-list response into a BncAccountItem for PaymentViewModel.accountData, with the
 * first ICORE non-SVIP account preselected, and clears paymentLoading once the request completes.
 */
package finance.payment.viewmodel;

import app.net.callback.ResultCallback;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;

import finance.payment.model.BncAccountItem;

public class AccountPresenter extends ResultCallback<AccountListInfo> {

    public final PaymentViewModel viewModel;

    public AccountPresenter(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(AccountListInfo o) {
        AccountListInfo info = (AccountListInfo) o;
        BncAccountItem item = new BncAccountItem();
        // viewModel.order must already be set, as PaymentDetailPresenter does, because payAmount
        // is read from it directly.
        item.balance = viewModel.order.payAmount;
        item.accounts = info.accounts;
        for (AccountInfo account : item.accounts) {
            if ("ICORE".equals(account.chnlType) && !"SVIP".equals(account.type)) {
                item.account = account;
                break;
            }
        }
        viewModel.accountData.setValue(item);
    }

    @Override
    public void onComplete() {
        viewModel.paymentLoading.setValue(false);
    }
}
