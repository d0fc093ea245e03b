/*
 * Holds uploadSuccess and uploadFailed, which KtpUploadTask writes. The dataLiveData and
 * errorLiveData used by KtpImageCallback come from BaseViewModel.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.KtpApi;

public class KtpViewModel extends BaseViewModel<KtpApi> {

    public androidx.lifecycle.MutableLiveData<Boolean> uploadSuccess = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> uploadFailed = new androidx.lifecycle.MutableLiveData<>();

    public KtpViewModel() {
        super(new KtpApi());
    }
}
