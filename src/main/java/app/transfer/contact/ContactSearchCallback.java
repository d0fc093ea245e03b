/*
 * Builds the recipient list for a phone-transfer search. deliver appends the server results, then
 * onComplete adds device contacts when PhoneTransferViewModel.searchEnabled is set. Keywords of up
 * to three characters run a fresh contacts query on phone number and store the rows in the view
 * model's cachedContacts under cacheLock. Longer keywords filter that cached list by substring
 * instead. Both sources land in the caller's results list, so contacts follow server entries.
 */
package app.transfer.contact;

import android.provider.ContactsContract;
import android.text.TextUtils;

import com.evdetec.finance.transfer.bean.ContactItem;
import com.evdetec.finance.transfer.bean.TransferInputItem;

import app.net.callback.ResultCallback;
import app.transfer.contacts.ContactsLoader;

import java.util.List;

public class ContactSearchCallback extends ResultCallback<List<TransferInputItem>> {
    public final PhoneTransferViewModel viewModel;
    public final List<TransferInputItem> results;
    public final String keyword;

    public ContactSearchCallback(PhoneTransferViewModel viewModel,
                                 List<TransferInputItem> results, String keyword) {
        this.viewModel = viewModel;
        this.results = results;
        this.keyword = keyword;
    }

    @Override
    public void deliver(List<TransferInputItem> result) {
        List<TransferInputItem> searchResults = (List<TransferInputItem>) result;
        // Appends rather than replaces, so entries the caller already put in results are kept.
        results.addAll(searchResults);
    }

    @Override
    public void onComplete() {
        if (viewModel.searchEnabled) {
            // Short keywords query the contacts provider and cache the result,
            // longer keywords filter the cached contacts.
            if (keyword.length() <= 3) {
                ContactsLoader loader = ContactsLoader.ContactsLoaderHolder.instance;
                StringBuilder selection = new StringBuilder();
                // An empty keyword passes an empty selection; otherwise a LIKE clause on the phone
                // number column is built, e.g. keyword 13 gives like '%13%', with single quotes
                // doubled so they stay inside the literal.
                if (!TextUtils.isEmpty(keyword)) {
                    selection.append(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            .append(" like '%")
                            .append(keyword.replace("'", "''"))
                            .append("%' ");
                }
                List<ContactItem> contacts = loader.queryContacts(selection.toString());
                // The cache is replaced only when the query returns rows, so an empty result keeps
                // the previous cache for later long-keyword searches.
                if (contacts != null && !contacts.isEmpty()) {
                    // The lock makes the swap and the read in the long-keyword branch exclusive of
                    // each other.
                    synchronized (viewModel.cacheLock) {
                        viewModel.cachedContacts = contacts;
                    }
                    // Null entries are skipped; each contact becomes a TransferInputItem marked as
                    // a phone number.
                    for (ContactItem contact : contacts) {
                        if (contact != null) {
                            TransferInputItem input = new TransferInputItem();
                            input.receiverAccount = contact.phone;
                            input.receiverAccountName = contact.name;
                            input.setIsPhoneNumber();
                            results.add(input);
                        }
                    }
                }
            } else {
                List<ContactItem> contacts;
                // Only the reference is taken under the lock and the list is walked outside it;
                // e.g. keyword 1380 matches phone 13801234567, and contact.phone must be non-null
                // here.
                synchronized (viewModel.cacheLock) {
                    contacts = viewModel.cachedContacts;
                }
                if (contacts != null && !contacts.isEmpty()) {
                    for (ContactItem contact : contacts) {
                        if (contact != null && contact.phone.contains(keyword)) {
                            TransferInputItem input = new TransferInputItem();
                            input.receiverAccount = contact.phone;
                            input.receiverAccountName = contact.name;
                            input.setIsPhoneNumber();
                            results.add(input);
                        }
                    }
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so an empty server response adds nothing in this method.
     */
    @Override
    public void onEmpty() {
    }
}
