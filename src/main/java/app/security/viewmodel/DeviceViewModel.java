package app.security.viewmodel;

import app.security.model.DeviceModel;
import c.o.p_2;
import framework.mvvm.core.BaseViewModel;

/**
 * Keeps its own DeviceModel; ActionCallback writes actionSuccess.
 */
public class DeviceViewModel extends BaseViewModel<DeviceModel> {

    public final DeviceModel model = new DeviceModel();

    public final p_2<Boolean> actionSuccess = new p_2<>();

}
