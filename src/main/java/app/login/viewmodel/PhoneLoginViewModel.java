package app.login.viewmodel;

import app.login.repository.ProfileRepository;
import c.o.p_2;

public class PhoneLoginViewModel extends LoginViewModel {

    public final p_2<Boolean> verifyRequired = new p_2<>();
    public final p_2<Boolean> accountExists = new p_2<>();
    public final p_2<String> errorMessage = new p_2<>();
    public final ProfileRepository profileRepository;

    {
        // Each view model instance gets its own ProfileRepository, not a shared one.
        profileRepository = new ProfileRepository();
    }
}
