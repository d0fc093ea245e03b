/*
 * Holds the account list for a screen: accountsLive carries the mixed-type rows that
 * AccountMigrationCallback builds, and the base view model gets a fresh AccountListRequest.
 */
package app.transfer.contact;

import app.bank.accountlist.AccountListRequest;
import app.mvvm.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AccountListViewModel extends BaseViewModel<AccountListRequest> {

    public final MutableLiveData<List<MultiItemEntity>> accountsLive = new MutableLiveData<>();

    public AccountListViewModel() {
        super(new AccountListRequest());
    }


}
