package app.security.viewmodel;

import c.o.p_2;
import com.evdetec.login.export.entity.OtpCodeEntity;
import framework.mvvm.core.BaseModel;
import framework.mvvm.core.BaseViewModel;

/**
 * Base for security screens that share OTP result, success and error fields.
 */
public class BaseSecurityViewModel<K extends BaseModel> extends BaseViewModel<K> {

    public final p_2<OtpCodeEntity> otpCodeResult = new p_2<>();
    public final p_2<Boolean> successState = new p_2<>();
    public final p_2<String> errorMessage = new p_2<>();

    /**
     * Disposed in onCleared, after super.onCleared has run.
     */
    public h.b.q.a disposables = new h.b.q.a();

    public BaseSecurityViewModel() {
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public BaseSecurityViewModel(K model) {
        super(model);
    }
}
