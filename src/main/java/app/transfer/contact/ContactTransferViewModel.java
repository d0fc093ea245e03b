/*
 * Holds the contact-transfer screen state: recent contacts, device contacts, phones without
 * accounts, and a promotion title. loadContacts reads device contacts on the io scheduler only
 * when READ_CONTACTS is granted. It drops duplicates by contactKey and delivers one list on the
 * main thread to a ContactObserver built with a callback that sets recentContactsLiveData.
 * pendingCount, completedCount and nonAccountPhones are shared with ContactCheckCallback, which
 * counts responses against pendingCount before publishing phonesLiveData.
 */
package app.transfer.contact;

import app.mvvm.BaseViewModel;

import android.Manifest;

import com.cyvotix.business.common.bean.CommonConfig;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.transfer.bean.ContactItem;

import app.transfer.contacts.ContactObserver;
import app.transfer.contacts.ContactsLoader;
import app.transfer.request.TransferConfigRequest;


import app.permission.PermissionChecker;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactTransferViewModel
        extends BaseViewModel<TransferConfigRequest> {

    public final androidx.lifecycle.MutableLiveData<List<ContactItem>> contactsLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<ContactItem>> recentContactsLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Set<String>> phonesLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> titleLiveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Number of batch checks expected; ContactCheckCallback compares it with completedCount, which
     * it increments once per response.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);
    public int completedCount = 0;
    /**
     * Stays null until the first check response creates it.
     */
    public Set<String> nonAccountPhones;

    public ContactTransferViewModel() {
        super(new TransferConfigRequest());
    }

    /**
     * 加载通讯录联系人
     *
     * @param act 当前的 Activity
     */
    public void loadContacts(BaseAppActivity act) {
        ContactsLoader loader = ContactsLoader.ContactsLoaderHolder.instance;
        // Given to the ContactObserver; it sets each list it is called with on
        // recentContactsLiveData.
        ContactsLoader.ContactsCallback callback = recentContactsLiveData::setValue;
        // Without the permission no query starts and no live data changes.
        if (new PermissionChecker(act).isGranted(act, Manifest.permission.READ_CONTACTS)) {
            DisposableObserver subscriber = new ContactObserver(loader, callback);
            // Emits a single 1, maps it on the io thread to loader.getContactList(1), then
            // flattens the returned list into single contacts with unbounded concurrency.
            io.reactivex.Observable observable = io.reactivex.Observable.just(1)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(count -> loader.getContactList((Integer) count))
                    .flatMap(io.reactivex.Observable::fromIterable, false, Integer.MAX_VALUE);
            // contacts are de-duplicated by their key
            Function keySelector = (Function<ContactItem, String>) ContactsLoader::contactKey;
            Callable callable = Functions.createHashSet();
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(keySelector, "keySelector is null");
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable, "collectionSupplier is null");
            observable.distinct(keySelector, callable).toList()
                    .toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
            // Every lifecycle event of the activity is passed, with the subscriber, to
            // ContactsLoader.disposeOnDestroy.
            act.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
                ContactsLoader.disposeOnDestroy(subscriber, owner, event);
            });
        }
    }

    /**
     * 显示邀请促销信息
     *
     * @param config 通用配置
     */
    public void showInvitePromotion(CommonConfig config) {
        // postValue lets this run off the main thread; a config without a promotion leaves
        // titleLiveData unchanged.
        if (config.getUserInvitePromotion() != null) {
            titleLiveData.postValue(config.getUserInvitePromotion().getTitle());
        }
    }
}
