/*
 * Receives bound-device details for BindDeviceViewModel: a delivered BindDeviceInfo is published
 * through bindDeviceInfo, and completion dismisses the loading dialog. onEmpty is not overridden,
 * so empty replies take the ResultCallback default.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import com.evdetec.personal.entity.BindDeviceInfo;

public class BindDeviceCallback extends ResultCallback<BindDeviceInfo> {

    public final BindDeviceViewModel viewModel;

    public BindDeviceCallback(BindDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(BindDeviceInfo object) {
        BindDeviceInfo info = (BindDeviceInfo) object;
        viewModel.bindDeviceInfo.setValue(info);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
