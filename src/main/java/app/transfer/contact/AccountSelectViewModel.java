package app.transfer.contact;

import com.cyvotix.business.account.bean.AccountInfo;

import app.transfer.request.TransferAttributeRequest;

import framework.mvvm.BaseViewModel;

public class AccountSelectViewModel
        extends BaseViewModel<TransferAttributeRequest> {

    /**
     * Holds the account delivered by AccountListCallback.
     */
    public androidx.lifecycle.MutableLiveData<AccountInfo> selectedAccount = new androidx.lifecycle.MutableLiveData<>();

    public AccountSelectViewModel() {
        super(new TransferAttributeRequest());
    }
}
