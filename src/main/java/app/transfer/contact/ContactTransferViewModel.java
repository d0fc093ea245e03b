package app.transfer.contact;

import android.Manifest;

import com.cyvotix.business.common.bean.CommonConfig;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.transfer.bean.ContactItem;

import app.transfer.contacts.ContactObserver;
import app.transfer.contacts.ContactsLoader;
import app.transfer.request.TransferConfigRequest;

import framework.mvvm.BaseViewModel;

import lib.util.permission.PermissionChecker;

import h.b.r.j_2;
import h.b.t.a;

import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactTransferViewModel
        extends BaseViewModel<TransferConfigRequest> {

    public final c.o.p_2<List<ContactItem>> contactsLiveData = new c.o.p_2<>();
    public final c.o.p_2<List<ContactItem>> recentContactsLiveData = new c.o.p_2<>();
    public final c.o.p_2<Set<String>> phonesLiveData = new c.o.p_2<>();
    public final c.o.p_2<String> titleLiveData = new c.o.p_2<>();
    /**
     * pendingCount and completedCount count contact-check batches; ContactCheckCallback publishes
     * nonAccountPhones once completed reaches pending.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);
    public int completedCount = 0;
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
        ContactsLoader.ContactsCallback callback = new ContactsLoader.ContactsCallback() {};
        // Without READ_CONTACTS nothing is loaded and no subscription or lifecycle observer is
        // registered.
        if (new PermissionChecker(act).hasPermission(act, Manifest.permission.READ_CONTACTS)) {
            a subscriber = new ContactObserver(loader, callback);
            // The single seed value 1 is passed as the count to loader.loadContacts.
            h.b.g_2 observable = h.b.g_2.m(1)
                    .u(h.b.u.a.b)
                    .n(count -> loader.loadContacts((Integer) count))
                    .j(h.b.g_2::l, false, Integer.MAX_VALUE);
            // contacts are de-duplicated by their key
            j_2 keySelector = (j_2<ContactItem, String>) ContactsLoader::contactKey;
            Functions.HashSetCallable callable = Functions.HashSetCallable.INSTANCE;
            // Both arguments are checked before the operator is built, so a null fails here with
            // these messages.
            h.b.s.b.a.a(keySelector, "keySelector is null");
            h.b.s.b.a.a(callable, "collectionSupplier is null");
            ((h.b.s.c.a) new h.b.s.e.b.c_2<>(observable, keySelector, callable).x())
                    .a().p(h.b.p.a.a.a())
                    .a(subscriber);
            // Every lifecycle event of the activity is passed, with the subscriber, to
            // ContactsLoader.disposeOnDestroy.
            act.getLifecycle().a((c.o.h_2) (owner, event) -> {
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
        // Without a promotion config titleLiveData keeps its current value.
        if (config.getUserInvitePromotion() != null) {
            titleLiveData.j(config.getUserInvitePromotion().getTitle());
        }
    }
}
