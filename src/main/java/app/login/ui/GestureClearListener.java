/*
 * A dialog listener for the gesture login screen whose two buttons each send one request keyed by
 * the activity's phone number: the first goes to the gesture clear endpoint and the second to the
 * gesture renewal endpoint. Both show a loading dialog first and read viewModel and phone from the
 * activity when the button is pressed, so they use whatever values the activity holds at that
 * moment.
 */
package app.login.ui;

import app.bank.common.net.AppUtils;
import com.evdetec.login.activity.LoginGestureActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.login.viewmodel.ResetCallback;
import app.login.viewmodel.NoopCallback;
import app.login.viewmodel.PhoneViewModel;

public class GestureClearListener extends MyDialogListener {
    public final LoginGestureActivity activity;

    public GestureClearListener(LoginGestureActivity activity) {
        this.activity = activity;
    }

    /**
     * The first button asks the server to clear the gesture for the current phone number, and
     * ResetCallback reports the result to the view model.
     */
    @Override
    public void onFirst() {
        PhoneViewModel viewModel = activity.viewModel;
        String phone = activity.phone;
        AppUtils.showLoadingDialog();
        ResetCallback callback = new ResetCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/public/phone/gesture/clear");
        request.params.put("phoneNumber", phone);
        request.enqueue(callback);
    }

    @Override
    public void onSecond() {
        PhoneViewModel viewModel = activity.viewModel;
        String phone = activity.phone;
        AppUtils.showLoadingDialog();
        // Unlike onFirst, the renewal response goes to NoopCallback, which is still given the view
        // model.
        NoopCallback callback = new NoopCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/public/phone/gesture/renewal");
        request.params.put("phoneNumber", phone);
        request.enqueue(callback);
    }
}
