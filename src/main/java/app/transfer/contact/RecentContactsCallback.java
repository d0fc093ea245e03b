/*
 * Turns a recent-contact search response into at most ten ContactItems, copying the receiver name
 * and account into name and phone, and sets the list on ContactTransferViewModel.contactsLiveData.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.ContactItem;
import com.evdetec.finance.transfer.bean.RecentContactSearchBean;

import app.net.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecentContactsCallback extends ResultCallback<List<RecentContactSearchBean>> {
    public final ContactTransferViewModel viewModel;

    public RecentContactsCallback(ContactTransferViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(List<RecentContactSearchBean> result) {
        List<RecentContactSearchBean> searchResults = (List<RecentContactSearchBean>) result;
        ArrayList<ContactItem> contacts = new ArrayList<>();
        // i counts the items taken, and at 10 the loop stops before reading the eleventh, so a
        // 15-item response yields the first 10 in order. Both exits publish the list, so an empty
        // response sets an empty list rather than leaving the old value.
        int i = 0;
        Iterator<RecentContactSearchBean> iterator = searchResults.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (hasNext) {
                if (i < 10) {
                    RecentContactSearchBean searchResult = iterator.next();
                    ContactItem item = new ContactItem();
                    item.name = searchResult.receiverAccountName;
                    item.phone = searchResult.receiverAccount;
                    contacts.add(item);
                    i++;
                } else {
                    viewModel.contactsLiveData.setValue(contacts);
                    return;
                }
            } else {
                viewModel.contactsLiveData.setValue(contacts);
                return;
            }
        }
    }
}
