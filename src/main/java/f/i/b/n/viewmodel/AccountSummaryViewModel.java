/*
 * Holds the state of an account summary screen without issuing requests itself.
 * AccountSummaryCallback sets accountSummary, and InterestDetailCallback puts TransferOutSnapshot
 * values on dataLiveData, which getLiveData exposes.
 */
package f.i.b.n.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.transfer.bean.AccountSummary;

import f.i.b.n.model.TransferOutSnapshot;
import f.i.b.n.repository.TransferInRepository;

public class AccountSummaryViewModel
        extends BaseViewModel<TransferInRepository> {
    public MutableLiveData<AccountSummary> accountSummary = new MutableLiveData<>();

    public AccountSummaryViewModel() {
        super(new TransferInRepository());
        // Unused live data instance.
        new MutableLiveData<>();
    }

    @Override
    public MutableLiveData<TransferOutSnapshot> getLiveData() {
        return dataLiveData;
    }
}
