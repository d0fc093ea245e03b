/*
 * Raw-typed callback for BindDeviceViewModel; on data or an empty reply it sets deviceMessage to
 * an empty string, sets the stored user's device-bound flag to true through setBindDevice and
 * posts a DeviceBindEvent on RxBus. Completion dismisses the loading dialog.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;
import app.security.event.DeviceBindEvent;

public class UnbindDeviceCallback extends ResultCallback {

    public final BindDeviceViewModel viewModel;

    public UnbindDeviceCallback(BindDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        // Because the class is raw-typed, this cast throws ClassCastException if the delivered
        // object is neither a String nor null.
        String result = (String) object;
        viewModel.deviceMessage.setValue("");
        BindDeviceViewModel.setBindDevice(viewModel, true);
        RxBus.post(new DeviceBindEvent());
    }

    @Override
    public void onEmpty() {
        viewModel.deviceMessage.setValue("");
        BindDeviceViewModel.setBindDevice(viewModel, true);
        RxBus.post(new DeviceBindEvent());
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        String result = (String) data;
        return false;
    }
}
