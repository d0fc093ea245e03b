package app.login.viewmodel;

import app.login.repository.EmailRepository;
import c.o.p_2;

/**
 * ResendCallback fills it. resetError is set only for code 2032.
 */
public class ResetViewModel extends LoginViewModel {

    public final EmailRepository repository;
    public final p_2<Boolean> verified = new p_2<>();
    public final p_2<Boolean> resetError = new p_2<>();

    {
        repository = new EmailRepository();
    }
}
