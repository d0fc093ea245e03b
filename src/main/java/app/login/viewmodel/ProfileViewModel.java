/*
 * Passes a new ResetRepository to BaseViewModel's constructor and exposes userLiveData, which
 * SaveTokenCallback fills after a token refresh.
 */
package app.login.viewmodel;

import app.mvvm.BaseViewModel;

import com.evdetec.login.export.entity.UserInfo;

import app.login.repository.ResetRepository;
import androidx.lifecycle.MutableLiveData;

public class ProfileViewModel extends BaseViewModel<ResetRepository> {

    public MutableLiveData<UserInfo> userLiveData = new MutableLiveData<>();

    public ProfileViewModel() {
        super(new ResetRepository());
    }


}
