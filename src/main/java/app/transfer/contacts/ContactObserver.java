/*
 * Passes contact lists from a reactive stream to a ContactsLoader.ContactsCallback. onNext casts
 * each emitted item to a list of ContactItem, and errors and completion are ignored.
 */
package app.transfer.contacts;

import com.evdetec.finance.transfer.bean.ContactItem;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class ContactObserver extends DisposableObserver {

    public final ContactsLoader.ContactsCallback callback;

    public ContactObserver(ContactsLoader contactsLoader, ContactsLoader.ContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object contactList) {
        // The cast is unchecked, and an empty list is dropped rather than passed to the callback.
        List<ContactItem> list = (List<ContactItem>) contactList;
        if (list.size() > 0) {
            callback.onContactsLoaded(list);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
