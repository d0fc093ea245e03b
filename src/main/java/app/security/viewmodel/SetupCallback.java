/*
 * Device setup callback for BindDeviceViewModel: success with data or empty sets bindState to true
 * and posts a DeviceSetupEvent on RxBus; completion dismisses the loading dialog.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;
import app.security.event.DeviceSetupEvent;

public class SetupCallback extends ResultCallback<String> {

    public final BindDeviceViewModel viewModel;

    public SetupCallback(BindDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(String unused) {
        viewModel.bindState.setValue(true);
        RxBus.post(new DeviceSetupEvent());
    }

    @Override
    public void onEmpty() {
        viewModel.bindState.setValue(true);
        RxBus.post(new DeviceSetupEvent());
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, String object) {
        // Every error, whatever its code, sets bindState to false and returns true.
        viewModel.bindState.setValue(false);
        return true;
    }
}
