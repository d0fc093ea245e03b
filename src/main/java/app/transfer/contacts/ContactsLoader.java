/*
 * Loads phone contacts whose number starts with one of a fixed set of prefixes and keeps them in a
 * single shared instance. queryAllContacts builds an OR-joined LIKE selection and hands it to
 * queryContacts. queryContacts cancels the previous query through the shared cancellationSignal,
 * reads each row's name, cleaned number and photo URI, and closes the cursor. Both getters run
 * that query on first use and return cachedContacts after that.
 */
package app.transfer.contacts;

import core.util.AppContext;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContentResolverCompat;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

import com.evdetec.finance.transfer.bean.ContactItem;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactsLoader {

    /**
     * The instance is created when this holder class first loads, so creation is lazy and guarded
     * by the JVM's class-initialization rules.
     */
    public static class ContactsLoaderHolder {
        public static final ContactsLoader instance = new ContactsLoader();
    }

    public static final String[] PHONE_PREFIXES = {"+62", "62", "08", "8"};

    /**
     * Stays null until a query returns a list; a null result leaves it null, so the next getter
     * call queries again.
     */
    public List<ContactItem> cachedContacts;
    /**
     * Holds only the latest query's signal; queryContacts replaces it on every call.
     */
    public androidx.core.os.CancellationSignal cancellationSignal;

    // ensure single instance
    private ContactsLoader() {};

    public interface ContactsCallback {
        void onContactsLoaded(List<ContactItem> contacts);
    }


    /**
     * position is not read; this behaves exactly like getContactList.
     */
    public List<ContactItem> getCachedContacts(Integer position) throws Exception {
        if (cachedContacts == null) {
            cachedContacts = queryAllContacts();
        }
        return cachedContacts;
    }

    public List<ContactItem> getContactList(Integer position) throws Exception {
        if (cachedContacts == null) {
            cachedContacts = queryAllContacts();
        }
        return cachedContacts;
    }


    /**
     * 查询印尼手机联系人
     */
    public List<ContactItem> queryAllContacts() {
        StringBuilder strBuilder = new StringBuilder();
        if (PHONE_PREFIXES.length > 0) {
            for (int i = 0; i < PHONE_PREFIXES.length; i++) {
                if (i != 0) {
                    strBuilder.append(" OR ");
                }
                // The first two prefixes give "<NUMBER> like '+62%'  OR <NUMBER> like '62%' ",
                // with further prefixes appended the same way.
                strBuilder.append(ContactsContract.CommonDataKinds.Phone.NUMBER).append(" like '").append(PHONE_PREFIXES[i]).append("%' ");
            }
        }
        return queryContacts(strBuilder.toString());
    }

    public final List<ContactItem> queryContacts(String selection) {
        List<ContactItem> contacts = null;
        Cursor cursor = null;
        try {
            // cancel the previous query if it is still running
            if (cancellationSignal != null) {
                // The check runs under a lock on the signal; a signal that is already cancelled is
                // not cancelled again.
                boolean canceled;
                synchronized (cancellationSignal) {
                    canceled = cancellationSignal.isCanceled();
                }
                if (!canceled) {
                    cancellationSignal.cancel();
                }
            }
            cancellationSignal = new androidx.core.os.CancellationSignal();
            cursor = ContentResolverCompat.query(AppContext.context.getContentResolver(),
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    selection,
                    null,
                    null, cancellationSignal);
            // A null cursor leaves contacts null, and null is returned.
            if (cursor != null) {
                contacts = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ContactItem contactsBean = new ContactItem();
                    contactsBean.name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    // Dashes and spaces are removed, so "0811-22 33" is stored as "08112233".
                    contactsBean.phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace("-", "").replace(" ", "");
                    contactsBean.photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                    contacts.add(contactsBean);
                }
            }
            // The finally block still closes the cursor before this value reaches the caller.
            return contacts;
        } catch (Exception e) {
            // On any exception the method falls through and returns the rows added so far, or null
            // if none were read.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        return contacts;
    }

    public static String contactKey(ContactItem contactsBean)
            throws Exception {
        // Phone and name are joined with no separator, so phone "0811" and name "Ann" give
        // "0811Ann".
        return contactsBean.phone + contactsBean.name;
    }

    /**
     * 在ON_DESTROY事件时结束事件流
     */
    public static void disposeOnDestroy(io.reactivex.observers.DisposableObserver disposable, LifecycleOwner lifecycleOwner,
                                        Lifecycle.Event event) {
        // Any other lifecycle event leaves the observer running.
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable.dispose();

        }
    }
}
