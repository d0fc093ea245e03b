package app.transfer.contact;

import app.bank.accountlist.AccountListRequest;
import app.mvvm.BaseViewModel;
import c.o.p_2;
import f.j.a.a.a.k.b_2;

import java.util.List;

public class AccountListViewModel extends BaseViewModel<AccountListRequest> {

    /**
     * Filled by AccountMigrationCallback with one AccountItem per account, in server order.
     */
    public final p_2<List<b_2>> accountsLive = new p_2<>();

    public AccountListViewModel() {
        super(new AccountListRequest());
    }


}
