/*
 * Maps a phone-transfer response onto PhoneTransferViewModel with postValue, so it can run on any
 * thread: data or null goes to phoneTransferInfo, error code 4513 sets transferSuccess, and
 * completion sets transferEnabled to false.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.PhoneTransferInfo;

import app.net.callback.ResultCallback;

public class PhoneTransferCallback extends ResultCallback<PhoneTransferInfo> {
    public final PhoneTransferViewModel viewModel;

    public PhoneTransferCallback(PhoneTransferViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(PhoneTransferInfo result) {
        PhoneTransferInfo data = (PhoneTransferInfo) result;
        viewModel.phoneTransferInfo.postValue(data);
    }

    /**
     * An empty response posts null, so observers see the missing data explicitly.
     */
    @Override
    public void onEmpty() {
        viewModel.phoneTransferInfo.postValue(null);
    }

    /**
     * Returns false for every code, including 4513.
     */
    @Override
    public boolean shouldIgnoreError(String code, String message, PhoneTransferInfo result) {
        PhoneTransferInfo info = (PhoneTransferInfo) result;
        if ("4513".equals(code)) {
            viewModel.transferSuccess.postValue(Boolean.TRUE);
        }
        return false;
    }

    @Override
    public void onComplete() {
        viewModel.transferEnabled.postValue(Boolean.FALSE);
    }
}
