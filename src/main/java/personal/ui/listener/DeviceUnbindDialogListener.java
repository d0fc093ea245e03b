/*
 * Dialog listener for the device info screen. The first button shows the global loading dialog and
 * sends a request to the del/bind endpoint, with a SetupCallback built on the activity's
 * BindDeviceViewModel handling the response. The second button does nothing.
 */
package personal.ui.listener;

import app.bank.common.net.AppUtils;
import com.evdetec.personal.activity.SecurityDeviceInfoActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.http.HttpClient;
import app.security.viewmodel.BindDeviceViewModel;
import app.security.viewmodel.SetupCallback;

public class DeviceUnbindDialogListener extends MyDialogListener {

    public final SecurityDeviceInfoActivity activity;

    public DeviceUnbindDialogListener(SecurityDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {
        // The view model is read from the activity at click time, so the callback reports to
        // whichever view model the activity holds then.
        BindDeviceViewModel viewModel = activity.viewModel;
        AppUtils.showLoadingDialog();
        SetupCallback callback = new SetupCallback(viewModel);
        HttpClient.request("app/private/api/del/bind").enqueue(callback);
    }

    @Override
    public void onSecond() {
    }
}
