package app.transfer.contact;

import com.cyvotix.business.account.bean.AccountInfo;

import app.transfer.request.TransferAttributeRequest;

import framework.mvvm.BaseViewModel;

public class AccountSelectViewModel
        extends BaseViewModel<TransferAttributeRequest> {

    /**
     * Holds the account delivered by AccountListCallback.
     */
    public c.o.p_2<AccountInfo> selectedAccount = new c.o.p_2<>();

    public AccountSelectViewModel() {
        super(new TransferAttributeRequest());
    }
}
