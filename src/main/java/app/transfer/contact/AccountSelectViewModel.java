/*
 * View model for choosing an account: selectedAccount holds the chosen AccountInfo, which
 * AccountListCallback sets, and the base class gets a new TransferAttributeRequest.
 */
package app.transfer.contact;

import app.mvvm.BaseViewModel;

import com.cyvotix.business.account.bean.AccountInfo;

import app.transfer.request.TransferAttributeRequest;


public class AccountSelectViewModel
        extends BaseViewModel<TransferAttributeRequest> {

    public androidx.lifecycle.MutableLiveData<AccountInfo> selectedAccount = new androidx.lifecycle.MutableLiveData<>();

    public AccountSelectViewModel() {
        super(new TransferAttributeRequest());
    }
}
