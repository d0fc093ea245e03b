/*
 * View model whose setSuccess LiveData is set to true by LoginPwdCallback once the login password
 * is set.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.security.model.LoginPwdModel;
import androidx.lifecycle.MutableLiveData;

public class LoginPwdViewModel extends BaseViewModel<LoginPwdModel> {

    public final LoginPwdModel model = new LoginPwdModel();

    public final MutableLiveData<Boolean> setSuccess = new MutableLiveData<>();

}
