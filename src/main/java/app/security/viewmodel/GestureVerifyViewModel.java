/*
 * Verifies a gesture password against the server and publishes the outcome in verifyResult.
 * verifyGesture shows the loading dialog, builds a request to the check path held by
 * GestureCheckPaths, and registers it with the repository so it is tracked there.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import app.security.model.GestureCheckPaths;
import androidx.lifecycle.MutableLiveData;

public class GestureVerifyViewModel extends BaseViewModel<GestureCheckPaths> {


    public MutableLiveData<Boolean> verifyResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> verifyError = new MutableLiveData<>();

    public GestureVerifyViewModel() {
        super(new GestureCheckPaths());
    }


    /**
     * 校验密码
     */
    public void verifyGesture(String phoneNumber, String password) {

        AppUtils.showLoadingDialog();

        // onComplete is not overridden, so each branch dismisses the loading dialog itself:
        // verifyResult becomes true for data or an empty reply, false for an error.
        ResultCallback<Object> callback = new ResultCallback<Object>() {

            @Override
            public void deliver(Object object) {
                AppUtils.dismissLoadingDialog();
                verifyResult.setValue(true);

            }

            @Override
            public void onEmpty() {
                AppUtils.dismissLoadingDialog();
                verifyResult.setValue(true);

            }

            @Override
            public boolean shouldIgnoreError(String code, String msg, Object data) {
                AppUtils.dismissLoadingDialog();
                verifyResult.setValue(false);
                // Returning false means this callback does not claim the error as handled, though
                // the failure is already recorded.
                return false;
            }
        };

        RequestBuilder builder = HttpClient.request(repository.checkPasswordPath);
        builder.params.put("phoneNumber", phoneNumber);
        // The gesturePassword parameter carries the result of AppContext.b, not the value passed in.
        password = AppContext.encode(password);
        // gesturePassword carries the AppContext.encode result of the password, not the raw text.
        builder.params.put("gesturePassword", password);
        // addRequest keeps the Disposable returned by enqueue on the repository.
        repository.addRequest(builder.enqueue(callback));
    }

}
