package app.transfer.contact;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import c.o.j_2;

import com.evdetec.finance.transfer.bean.ContactItem;
import com.evdetec.finance.transfer.bean.RecentContactSearchBean;

import app.transfer.request.TransferRequestBase;

import framework.mvvm.BaseViewModel;

import h.b.t.a;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.List;

public class RecentContactViewModel
        extends BaseViewModel<TransferRequestBase> {
    public final c.o.p_2<List<ContactItem>> resultsLiveData = new c.o.p_2<>();
    public String currentKeyword;
    public List<ContactItem> searchResults;

    public RecentContactViewModel() {
        super(new TransferRequestBase());
    }

    /**
     * Name comes from receiverAccountName, phone from receiverAccount.
     */
    public static ContactItem toContactItem(RecentContactSearchBean bean) throws Exception {
        ContactItem item = new ContactItem();
        item.name = bean.receiverAccountName;
        item.phone = bean.receiverAccount;
        return item;
    }

    /**
     * De-duplication key: phone followed by name, so phone "0812" and name "A" give "0812A"; a
     * null field becomes the text "null".
     */
    public static String contactKey(ContactItem item) throws Exception {
        return item.phone + item.name;
    }

    public static void disposeOnDestroy(a subscriber, j_2 owner,
                                        Lifecycle.Event event) {
        // Only ON_DESTROY disposes; other events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            DisposableHelper.dispose(subscriber.b);
        }
    }

    public static boolean matchesKeyword(String keyword, ContactItem item)
            throws Exception {
        // The name matches case-insensitively, the phone as a case-sensitive substring; an empty
        // field never matches, and keyword must be non-null.
        return !TextUtils.isEmpty(item.name) && item.name.toLowerCase().contains(keyword.toLowerCase()) || !TextUtils.isEmpty(item.phone) && item.phone.contains(keyword);
    }
}
