/*
 * Adds the verified flag and the two error messages that EmailCallback posts to, on top of
 * LoginViewModel's token login, and uses a PhoneRepository instance as its repository.
 */
package app.login.viewmodel;

import app.login.repository.PhoneRepository;
import androidx.lifecycle.MutableLiveData;

public class EmailViewModel extends LoginViewModel {

    public final MutableLiveData<Boolean> verified = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> emailError = new MutableLiveData<>();
    public final PhoneRepository repository;
    {
        repository = new PhoneRepository();
    }
}
