/*
 * PIN state: pinSetSuccess and pinError, both written by PinCallback; pinModel holds its own
 * PinModel instance.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.security.model.PinModel;
import androidx.lifecycle.MutableLiveData;

public class PinViewModel extends BaseViewModel<PinModel> {
    public final PinModel pinModel = new PinModel();
    public final MutableLiveData<Boolean> pinSetSuccess = new MutableLiveData<>();
    public final MutableLiveData<String> pinError = new MutableLiveData<>();
}
