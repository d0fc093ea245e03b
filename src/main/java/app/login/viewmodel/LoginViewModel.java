package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.UserInfo;

import app.frame.mvvm.base.BaseRepository;
import app.frame.mvvm.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public class LoginViewModel extends BaseViewModel<BaseRepository> {

    public final MutableLiveData<UserInfo> userLiveData = new MutableLiveData<>();

    /**
     * Fetches the full profile with the login token. TokenCallback then hands it to userLiveData.
     */
    public void loginWithToken(UserInfo userInfo) {
        AppUtils.getUserInfoService()
                .fetchUserInfo(userInfo.getAccessToken(), new TokenCallback(this, userInfo));
    }

}
