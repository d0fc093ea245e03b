/*
 * Drives the open-account screen through the AccountApi repository: it loads retained user info,
 * compresses and uploads an image, and queries the opening status by invite code. Results arrive
 * on the LiveData fields that the screen observes. The two query methods show the shared loading
 * dialog and close it in onComplete. Every request is registered with repository.addRequest, and
 * ReserveCallback writes reserveResult.
 */
package app.viewmodel2;

import app.toast.ToastUtils;
import app.mvvm.BaseViewModel;

import app.bank.common.net.AppUtils;
import android.content.Context;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;
import com.evdetec.finance.openaccount.bean.OpenImageUploadBean;
import com.evdetec.finance.openaccount.bean.OpenReserveBean;
import com.evdetec.finance.openaccount.bean.RetainedUserInfo;

import app.api.AccountApi;
import app.net.callback.ResultCallback;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import java.io.File;

public class OpenAccountViewModel extends BaseViewModel<AccountApi> {

    public androidx.lifecycle.MutableLiveData<OpenImageUploadBean> imageUploadResult = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<OpenAccountStatusBean> accountStatus = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<OpenReserveBean> reserveResult = new androidx.lifecycle.MutableLiveData<>();

    public androidx.lifecycle.MutableLiveData<RetainedUserInfo> retainedUserInfo = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Receives false when an upload completes, cannot start, or throws.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> uploadFinished = new androidx.lifecycle.MutableLiveData<>();

    public OpenAccountViewModel() {
        super(new AccountApi());
    }

    public void loadRetainedUserInfo() {
        AppUtils.showLoadingDialog();
        // Only onSuccess writes retainedUserInfo, so an empty or failed reply leaves it as it was.
        repository.addRequest(HttpClient.request(repository.inviterInfoUrl).enqueue(new ResultCallback<RetainedUserInfo>() {
            @Override
            public void onSuccess(RetainedUserInfo data) {
                retainedUserInfo.postValue(data);
            }

            @Override
            public void onComplete() {
                AppUtils.dismissLoadingDialog();
            }
        }));
    }

    public void uploadImage(Context context,String imageFilePath) {
        try {
            File compress = AppUtils.compressImageFile(context,imageFilePath);
            // If compression gives null or a file that does not exist, no request is sent and
            // false is posted at once, so observers still get an end signal.
            if(compress!= null && compress.exists()) {
                // The compressed file is uploaded and also handed to ImageUploadCallback, so
                // imageUploadResult refers to the file that was actually sent.
                repository.addRequest(AppUtils.uploadImage("app/private/api/upload/image", compress, 3, new ImageUploadCallback(this, compress)));
            }else{
                uploadFinished.postValue(false);
            }
        }catch (Exception e){
            // Any exception during compression or request setup ends the upload the same way and
            // also shows the no-network toast.
            uploadFinished.postValue(false);
            ToastUtils.show(R.string.no_network_error);
            e.printStackTrace();
        }
    }

    public void queryOpenStatus(String inviterCode) {
        AppUtils.showLoadingDialog();
        ResultCallback<OpenAccountStatusBean> callback = new ResultCallback<OpenAccountStatusBean>() {
            @Override
            public void onSuccess(OpenAccountStatusBean data) {
                accountStatus.postValue(data);
            }

            @Override
            public void onComplete() {
                AppUtils.dismissLoadingDialog();
            }
        };
        RequestBuilder request = HttpClient.request(repository.invitationInfoUrl);
        request.params.put("inviteCode", inviterCode);
        repository.addRequest(request.enqueue(callback));
    }

}
