/*
 * Opens a current account. openAccount shows the global loading dialog and sends the open-ca
 * request through the OpenAccountApi repository. On success it updates and saves the stored user
 * info, posts CurrentAccountOpenedEvent on RxBus and publishes the response on openAccount. Error
 * text goes to errorLiveData, and the dialog is dismissed in onComplete.
 */
package f.i.b.n.viewmodel;

import app.mvvm.BaseViewModel;

import app.bank.common.net.AppUtils;
import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.vip.bean.OpenAccount;
import com.evdetec.login.export.entity.UserInfo;

import app.net.callback.ResultCallback;

import app.rx.bind.RxBus;
import app.http.HttpClient;
import app.bank.finance.event.account.CurrentAccountOpenedEvent;
import app.api.OpenAccountApi;

public class OpenAccountViewModel
        extends BaseViewModel<OpenAccountApi> {

    public final MutableLiveData<OpenAccount> openAccount = new MutableLiveData<>();

    public OpenAccountViewModel() {
        super(new OpenAccountApi());
    }

    public void openAccount() {
        // The dialog shown here is dismissed only in onComplete below.
        AppUtils.showLoadingDialog();
        final OpenAccountApi repository = this.repository;
        repository.addRequest(HttpClient.request("app/private/account/open-ca").enqueue(new ResultCallback<OpenAccount>() {
            @Override
            public void deliver(OpenAccount response) {
                UserInfo info = AppUtils.getUserInfoService().getUserInfo();
                if (info != null) {
                    info.setHasCurrentAccount(true);
                    info.setHasGeneralCurrentAccount(true);
                    // The channel type is set to "ICORE", the same value AccountListViewModel
                    // filters accounts on.
                    info.setChnlType("ICORE");
                    AppUtils.getUserInfoService().saveUserInfo(info);
                }
                // The event is posted after the user info is saved, so subscribers that read user
                // info see the updated flags.
                RxBus.post(new CurrentAccountOpenedEvent());
                openAccount.setValue(response);
            }

            @Override
            public boolean shouldIgnoreError(String errorCode, String errorMsg, OpenAccount response) {
                // The error text is published and the method returns true, as in
                // AccountListViewModel.
                errorLiveData.setValue(errorMsg);
                return true;
            }

            @Override
            public void onComplete() {
                AppUtils.dismissLoadingDialog();
            }
        }));
    }
}
