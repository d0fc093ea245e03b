package app.transfer.contact;

import app.transfer.contacts.ContactsLoader;

/**
 * Reads the phone's contacts once on a worker thread, so the contact lists of the transfer pages
 * come from the loader's cache.
 */
public class LoadContactsTask implements Runnable {

    public final ContactTransferViewModel viewModel;

    public LoadContactsTask(ContactTransferViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        try {
            ContactsLoader.ContactsLoaderHolder.instance.getContactList(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
