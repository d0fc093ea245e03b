/*
 * Result callback for DeviceViewModel actions: a reply with data or an empty one both set
 * actionSuccess to true, and completion dismisses the shared loading dialog.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class ActionCallback extends ResultCallback<Object> {
    public final DeviceViewModel viewModel;

    public ActionCallback(DeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        viewModel.actionSuccess.setValue(true);
    }

    @Override
    public void onEmpty() {
        deliver(null);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

}
