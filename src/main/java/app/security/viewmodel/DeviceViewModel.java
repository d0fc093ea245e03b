/*
 * View model exposing actionSuccess, which ActionCallback sets to true when a device action
 * succeeds.
 */
package app.security.viewmodel;

import app.mvvm.BaseViewModel;

import app.security.model.DeviceModel;
import androidx.lifecycle.MutableLiveData;

public class DeviceViewModel extends BaseViewModel<DeviceModel> {

    public final DeviceModel model = new DeviceModel();

    public final MutableLiveData<Boolean> actionSuccess = new MutableLiveData<>();

}
