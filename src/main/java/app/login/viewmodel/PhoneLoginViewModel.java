/*
 * Holds the flags and message that PhoneLoginCallback posts during a phone login, on top of
 * LoginViewModel's token login, and creates a ProfileRepository in its instance initializer.
 */
package app.login.viewmodel;

import app.login.repository.ProfileRepository;
import androidx.lifecycle.MutableLiveData;

public class PhoneLoginViewModel extends LoginViewModel {

    public final MutableLiveData<Boolean> verifyRequired = new MutableLiveData<>();
    public final MutableLiveData<Boolean> accountExists = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final ProfileRepository profileRepository;

    {
        profileRepository = new ProfileRepository();
    }
}
