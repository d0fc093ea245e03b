/*
 * State for phone-number transfers: live data for the transfer info and two flags, plus the
 * device-contact cache that ContactSearchCallback fills on short-keyword searches and reads on
 * longer ones.
 */
package app.transfer.contact;

import app.mvvm.BaseViewModel;

import com.evdetec.finance.transfer.bean.ContactItem;
import com.evdetec.finance.transfer.bean.PhoneTransferInfo;

import app.transfer.request.TransferBankRequest;


import java.util.List;

public class PhoneTransferViewModel
        extends BaseViewModel<TransferBankRequest> {

    public final androidx.lifecycle.MutableLiveData<PhoneTransferInfo> phoneTransferInfo = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> transferEnabled = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> transferSuccess = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Guards swaps and reads of cachedContacts; volatile on the field also makes the latest list
     * reference visible across threads.
     */
    public final Object cacheLock = new Object();
    public volatile List<ContactItem> cachedContacts;
    /**
     * When false, ContactSearchCallback adds no device contacts to the results.
     */
    public volatile boolean searchEnabled;
    public io.reactivex.disposables.Disposable searchDisposable;

    public PhoneTransferViewModel() {
        super(new TransferBankRequest());
    }

    /**
     * Disposes a search that is still running before the base cleanup, so it cannot deliver after
     * the view model is cleared.
     */
    @Override
    public void onCleared() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        super.onCleared();
    }
}
