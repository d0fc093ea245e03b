/*
 * Supports the recent-contact search: resultsLiveData carries the matches, while currentKeyword
 * and searchResults are the state RecentSearchSubscriber checks and fills. The static helpers
 * convert a server bean to a ContactItem, build a dedupe key, dispose a subscriber on destroy, and
 * test whether an item matches a keyword.
 */
package app.transfer.contact;

import app.mvvm.BaseViewModel;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

import com.evdetec.finance.transfer.bean.ContactItem;
import com.evdetec.finance.transfer.bean.RecentContactSearchBean;

import app.transfer.request.TransferRequestBase;


import io.reactivex.observers.DisposableObserver;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.List;

public class RecentContactViewModel
        extends BaseViewModel<TransferRequestBase> {
    public final androidx.lifecycle.MutableLiveData<List<ContactItem>> resultsLiveData = new androidx.lifecycle.MutableLiveData<>();
    public String currentKeyword;
    public List<ContactItem> searchResults;

    public RecentContactViewModel() {
        super(new TransferRequestBase());
    }

    public static ContactItem toContactItem(RecentContactSearchBean bean) throws Exception {
        ContactItem item = new ContactItem();
        item.name = bean.receiverAccountName;
        item.phone = bean.receiverAccount;
        return item;
    }

    /**
     * Joins phone and name, so two items share a key only when both fields match; a null field
     * adds the text null.
     */
    public static String contactKey(ContactItem item) throws Exception {
        return item.phone + item.name;
    }

    /**
     * Only ON_DESTROY disposes; every other lifecycle event is ignored.
     */
    public static void disposeOnDestroy(DisposableObserver subscriber, LifecycleOwner owner,
                                        Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            subscriber.dispose();
        }
    }

    /**
     * The name match ignores case, while the phone match is a plain substring; an empty or null
     * field never matches, e.g. keyword ann matches name Anna and keyword 555 matches phone
     * 0555123, and keyword must be non-null.
     */
    public static boolean matchesKeyword(String keyword, ContactItem item)
            throws Exception {
        return !TextUtils.isEmpty(item.name) && item.name.toLowerCase().contains(keyword.toLowerCase()) || !TextUtils.isEmpty(item.phone) && item.phone.contains(keyword);
    }
}
