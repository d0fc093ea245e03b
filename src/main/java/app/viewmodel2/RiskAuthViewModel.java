/*
 * Loads the face authentication bean for the risk check. On success the bean goes to the inherited
 * dataLiveData with setValue. On an error the return code goes to errorLiveData with postValue. No
 * other state is kept.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import app.api.RiskAuthApi;
import app.http.HttpClient;
import app.net.callback.ResultCallback;

import com.evdetec.finance.openaccount.bean.RiskAuthenicationBean;

public class RiskAuthViewModel extends BaseViewModel<RiskAuthApi> {

    public RiskAuthViewModel() {
        super(new RiskAuthApi());
    }
    
    /**
     * Each call sends one request to the face-auth path with no parameters.
     */
    public void loadFaceAuth() {

        HttpClient.request("app/private/account/face-auth").enqueue(new ResultCallback<RiskAuthenicationBean>() {
            @Override
            public void onSuccess(RiskAuthenicationBean data) {
                RiskAuthViewModel.this.dataLiveData.setValue(data);
            }

            @Override
            public boolean shouldIgnoreError(String errorMessage, String returnCode, RiskAuthenicationBean data) {
                RiskAuthViewModel.this.errorLiveData.postValue(returnCode);
                // The handler returns false after posting the code.
                return false;
            }
        });
    }
    
}
