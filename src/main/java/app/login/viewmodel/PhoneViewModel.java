package app.login.viewmodel;

import app.login.repository.RegisterRepository;
import c.o.p_2;

/**
 * OtpCallback, PhoneBindCallback, ResetCallback and NoopCallback receive this view model. Each one
 * fills different fields.
 */
public class PhoneViewModel extends LoginViewModel {

    public p_2<String> userError = new p_2<>();
    public p_2<String> loginError = new p_2<>();
    public p_2<String> errorMessage = new p_2<>();
    public p_2<String> lockError = new p_2<>();
    public p_2<Boolean> requestDone = new p_2<>();
    public final RegisterRepository repository;

    {
        repository = new RegisterRepository();
    }

}
