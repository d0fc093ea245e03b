/*
 * Holds the last UserInfo delivered by LoginObserver, both as a plain field and as LiveData for
 * observers; the observer writes both on each successful response.
 */
package app.security.viewmodel;

import framework.mvvm.core.BaseModel;

import com.evdetec.login.export.entity.UserInfo;

import app.mvvm.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public class LoginViewModel extends BaseViewModel<BaseModel> {

    public UserInfo userInfo;
    public final MutableLiveData<UserInfo> userInfoData;

    public LoginViewModel() {
        userInfoData = new MutableLiveData<>();
    }

}
