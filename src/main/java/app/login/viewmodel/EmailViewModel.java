package app.login.viewmodel;

import app.login.repository.PhoneRepository;
import c.o.p_2;

/**
 * EmailCallback fills it. verified, errorMessage and emailError match its codes.
 */
public class EmailViewModel extends LoginViewModel {

    public final p_2<Boolean> verified = new p_2<>();
    public final p_2<String> errorMessage = new p_2<>();
    public final p_2<String> emailError = new p_2<>();
    public final PhoneRepository repository;
    {
        repository = new PhoneRepository();
    }
}
