package app.transfer.contact;

import com.evdetec.finance.transfer.bean.ContactItem;
import com.evdetec.finance.transfer.bean.PhoneTransferInfo;

import app.transfer.request.TransferBankRequest;

import framework.mvvm.BaseViewModel;

import java.util.List;

public class PhoneTransferViewModel
        extends BaseViewModel<TransferBankRequest> {

    public final c.o.p_2<PhoneTransferInfo> phoneTransferInfo = new c.o.p_2<>();
    public final c.o.p_2<Boolean> transferEnabled = new c.o.p_2<>();
    public final c.o.p_2<Boolean> transferSuccess = new c.o.p_2<>();
    /**
     * Guards the replacement and reading of cachedContacts between search callbacks.
     */
    public final Object cacheLock = new Object();
    public volatile List<ContactItem> cachedContacts;
    /**
     * Gates the contact lookup in ContactSearchCallback; volatile, as the callbacks read it.
     */
    public volatile boolean searchEnabled;
    public h.b.q.b_2 searchDisposable;

    public PhoneTransferViewModel() {
        super(new TransferBankRequest());
    }

    @Override
    public void onCleared() {
        // Disposes a running search when the view model is cleared, before the base class clears
        // its own state.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        super.onCleared();
    }
}
