/*
 * SMS login state: phoneNumber and errorMessage, both written by PasswordSmsCallback; model holds
 * its own RemoteKeyModel.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.security.model.RemoteKeyModel;
import androidx.lifecycle.MutableLiveData;

public class SmsLoginViewModel extends BaseViewModel<RemoteKeyModel> {

    public final RemoteKeyModel model = new RemoteKeyModel();
    public final MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
}
