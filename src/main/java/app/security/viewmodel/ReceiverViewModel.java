/*
 * Holds resetSuccess, which ResetCallback sets to true; the model field keeps its own
 * ReceiverModel instance.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.security.model.ReceiverModel;
import androidx.lifecycle.MutableLiveData;

public class ReceiverViewModel extends BaseViewModel<ReceiverModel> {

    public final ReceiverModel model = new ReceiverModel();
    public final MutableLiveData<Boolean> resetSuccess = new MutableLiveData<>();

}
