/*
 * Gathers phone numbers that have no account across several batch-check responses for
 * ContactTransferViewModel, and publishes the whole set once every expected batch has arrived.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.BncActiveCheckBean;

import app.net.callback.ResultCallback;

import java.util.HashSet;
import java.util.List;

public class ContactCheckCallback extends ResultCallback<List<BncActiveCheckBean>> {
    public final ContactTransferViewModel viewModel;

    public ContactCheckCallback(ContactTransferViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(List<BncActiveCheckBean> result) {
        List<BncActiveCheckBean> checkResults = (List<BncActiveCheckBean>) result;
        // Counts this response before the check, e.g. with pendingCount 3 the first two responses
        // only add to the set and the third publishes it.
        viewModel.completedCount++;
        // The set is created on the first response and shared by the later ones.
        if (viewModel.nonAccountPhones == null) {
            viewModel.nonAccountPhones = new HashSet<>();
        }
        for (BncActiveCheckBean checkResult : checkResults) {
            if (!checkResult.hasBncAccount) {
                viewModel.nonAccountPhones.add(checkResult.phoneNumber);
            }
        }
        if (viewModel.completedCount >= viewModel.pendingCount.get()) {
            viewModel.phonesLiveData.setValue(viewModel.nonAccountPhones);
        }
    }
}
