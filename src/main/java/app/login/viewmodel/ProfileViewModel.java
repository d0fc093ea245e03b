package app.login.viewmodel;

import com.evdetec.login.export.entity.UserInfo;

import app.frame.mvvm.base.BaseViewModel;
import app.login.repository.ResetRepository;
import c.o.p_2;

public class ProfileViewModel extends BaseViewModel<ResetRepository> {

    public p_2<UserInfo> userLiveData = new p_2<>();

    /**
     * Each instance builds its own ResetRepository and passes it to the base class.
     */
    public ProfileViewModel() {
        super(new ResetRepository());
    }


}
