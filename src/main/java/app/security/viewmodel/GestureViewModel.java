/*
 * Holds gesture login state: gestureEnabled, set by EnableCallback and DisableCallback, and
 * switchResult, set by SwitchCallback.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.security.model.GesturePaths;
import androidx.lifecycle.MutableLiveData;

public class GestureViewModel extends BaseViewModel<GesturePaths> {

    public MutableLiveData<Boolean> gestureEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> switchResult = new MutableLiveData<>();

    public GestureViewModel() {
        super(new GesturePaths());
    }


}
