/*
 * Delivers the KTP image reply into KtpViewModel's inherited LiveData fields. A success stores the
 * image and an empty reply stores null, both in dataLiveData. An error stores the return code in
 * errorLiveData.
 */
package app.viewmodel2;

import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.KtpImage;

public class KtpImageCallback extends ResultCallback<KtpImage> {
    private final KtpViewModel viewModel;

    public KtpImageCallback(KtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(KtpImage data) {
        viewModel.dataLiveData.setValue(data);
    }

    @Override
    public void onEmpty() {
        viewModel.dataLiveData.setValue(null);
    }

    /**
     * Only the return code is kept, and the message is dropped. The handler returns false.
     */
    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, KtpImage data) {
        viewModel.errorLiveData.setValue(returnCode);
        return false;
    }

}
