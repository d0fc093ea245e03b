package app.security.viewmodel;

import app.security.model.OtpVerifyModel;
import c.o.p_2;
import com.evdetec.login.export.entity.OtpCodeEntity;
import framework.mvvm.core.BaseViewModel;

/**
 * The same three result fields as BaseSecurityViewModel, but without its disposables handling.
 */
public class OtpViewModel extends BaseViewModel<OtpVerifyModel> {

    public final OtpVerifyModel model = new OtpVerifyModel();

    public final p_2<OtpCodeEntity> otpCodeResult = new p_2<>();
    public final p_2<Boolean> successState = new p_2<>();
    public final p_2<String> errorMessage = new p_2<>();

}
