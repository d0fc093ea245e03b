/*
 * Adds the verified and resetError flags, which ResendCallback sets, to LoginViewModel's token
 * login, and uses an EmailRepository as its repository.
 */
package app.login.viewmodel;

import app.login.repository.EmailRepository;
import androidx.lifecycle.MutableLiveData;

public class ResetViewModel extends LoginViewModel {

    public final EmailRepository repository;
    public final MutableLiveData<Boolean> verified = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetError = new MutableLiveData<>();

    {
        repository = new EmailRepository();
    }
}
