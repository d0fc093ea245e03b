package app.login.viewmodel;

import com.evdetec.login.export.entity.OtpCodeEntity;

import app.login.repository.LoginRepository;
import c.o.p_2;

/**
 * PasswordCallback and OtpSendCallback fill it. Phone and email errors are kept in separate
 * fields.
 */
public class OtpViewModel extends LoginViewModel {

    public final LoginRepository repository;

    public final p_2<OtpCodeEntity> otpEntity = new p_2<>();
    public final p_2<Boolean> verified = new p_2<>();
    public final p_2<String> phoneError = new p_2<>();
    public final p_2<String> emailError = new p_2<>();
    {
        repository = new LoginRepository();
    }
}
