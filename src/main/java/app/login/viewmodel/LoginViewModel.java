/*
 * Base for the login view models: loginWithToken fetches the profile for the token a login
 * returned, and TokenCallback posts the result to userLiveData.
 */
package app.login.viewmodel;

import app.mvvm.BaseViewModel;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import androidx.lifecycle.MutableLiveData;

public class LoginViewModel extends BaseViewModel<BaseModel> {

    public final MutableLiveData<UserInfo> userLiveData = new MutableLiveData<>();

    /**
     * userInfo must not be null, because its token is read before the request is made.
     */
    public void loginWithToken(UserInfo userInfo) {
        AppUtils.getUserInfoService()
                .fetchUserInfo(userInfo.getAccessToken(), new TokenCallback(this, userInfo));
    }

}
