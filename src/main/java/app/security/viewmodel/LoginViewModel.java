package app.security.viewmodel;

import com.evdetec.login.export.entity.UserInfo;

import app.mvvm.BaseModel;
import app.mvvm.BaseViewModel;
import c.o.p_2;

/**
 * userInfo holds the last delivered user, set by LoginObserver.
 */
public class LoginViewModel extends BaseViewModel<BaseModel> {

    public UserInfo userInfo;
    public final p_2<UserInfo> userInfoData;

    public LoginViewModel() {
        userInfoData = new p_2<>();
    }

}
