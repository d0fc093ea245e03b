package app.security.viewmodel;

import app.security.model.LoginPwdModel;
import c.o.p_2;
import framework.mvvm.core.BaseViewModel;

/**
 * Keeps its own LoginPwdModel; LoginPwdCallback writes setSuccess.
 */
public class LoginPwdViewModel extends BaseViewModel<LoginPwdModel> {

    public final LoginPwdModel model = new LoginPwdModel();

    public final p_2<Boolean> setSuccess = new p_2<>();

}
