package f.i.b.n.viewmodel;

import c.o.p_2;

import com.evdetec.finance.transfer.bean.AccountSummary;

import f.i.b.n.model.TransferOutSnapshot;
import f.i.b.n.repository.TransferInRepository;
import app.framework.mvvm.base.BaseViewModel;

/**
 * Holds two results: the summary in accountSummary and the transfer-out snapshot in dataLiveData.
 */
public class AccountSummaryViewModel
        extends BaseViewModel<TransferInRepository> {
    public p_2<AccountSummary> accountSummary = new p_2<>();

    public AccountSummaryViewModel() {
        super(new TransferInRepository());
        // Unused live data instance.
        new p_2<>();
    }

    @Override
    public p_2<TransferOutSnapshot> getLiveData() {
        return dataLiveData;
    }
}
