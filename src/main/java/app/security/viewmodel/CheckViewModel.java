/*
 * Holds state for a check screen: its own OtpAuthModel instance, and a LiveData that
 * ResultObserver sets to true when the check request returns data or an empty response.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;
import app.security.model.OtpAuthModel;
import androidx.lifecycle.MutableLiveData;

public class CheckViewModel extends BaseViewModel<OtpAuthModel> {

    public final OtpAuthModel checkRepo;
    public final MutableLiveData<Boolean> checkResult;

    public CheckViewModel() {
        this.checkRepo = new OtpAuthModel();
        this.checkResult = new MutableLiveData<>();
    }

}
