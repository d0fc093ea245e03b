/*
 * Connects a ConfirmNewPinActivity to the view model that completes a PIN operation, chosen by
 * type. Type 0 uses VerifyCodeViewModel, types 1 and 2 use PinViewModel, and any other value
 * leaves viewModel null with no observers. Success shows a toast and closes the activity. Errors
 * are passed to whatever PinResultCallback is in callback at that moment.
 */
package personal.security;

import app.toast.ToastUtils;
import androidx.lifecycle.ViewModelProvider;

import com.evdetec.personal.R;
import com.evdetec.personal.activity.ConfirmNewPinActivity;

import app.mvvm.BaseViewModel;
import app.security.viewmodel.PinViewModel;
import app.security.viewmodel.VerifyCodeViewModel;

public class PinModifyController {

    public BaseViewModel viewModel;

    public int type;
    public String pin;
    public String confirmPin;
    public String verifyCode;
    public String verifyToken;

    public PinResultCallback callback;

    /**
     * Each call gets the activity-scoped view model from ViewModelProvider, which returns the same
     * instance for the same activity, and adds observers to it with the activity as owner.
     */
    public PinModifyController(ConfirmNewPinActivity activity, int action, String pin, String confirmPin, String verifyCode, String verifyToken, PinResultCallback callback) {
        this.type = action;
        this.pin = pin;
        this.confirmPin = confirmPin;
        this.verifyCode = verifyCode;
        this.verifyToken = verifyToken;
        this.callback = callback;

        switch (type) {
            case 0:
                VerifyCodeViewModel viewModel1 = new ViewModelProvider(activity).get(VerifyCodeViewModel.class);
                this.viewModel = viewModel1;
                // Type 0 success goes to the static onModifySuccess, which needs nothing from this
                // instance.
                viewModel1.verifySuccess.observe(activity, (result) -> onModifySuccess(activity, result));
                viewModel1.verifyError.observe(activity, error -> {
                    // The callback is read when an error arrives, so setting it to null later
                    // silences errors.
                    PinResultCallback resultCallback = this.callback;
                    if (resultCallback != null) {
                        ((PinResultCallback) resultCallback).onError(error);
                    }
                });
                break;
            case 1:
            case 2:
                PinViewModel viewModel2 = new ViewModelProvider(activity).get(PinViewModel.class);
                this.viewModel = viewModel2;
                // Types 1 and 2 share PinViewModel; onSetSuccess chooses the toast text from type.
                viewModel2.pinSetSuccess.observe(activity, (result) -> onSetSuccess(activity, result));
                viewModel2.pinError.observe(activity, error -> {
                    PinResultCallback resultCallback = this.callback;
                    if (resultCallback != null) {
                        ((PinResultCallback) resultCallback).onError(error);
                    }
                });
                break;
        }
    }

    /**
     * Writes set_PIN_result as success into the activity's trackParams before closing, a step
     * onSetSuccess does not take.
     */
    public static void onModifySuccess(ConfirmNewPinActivity activity, Boolean result) {
        ToastUtils.showSuccess(activity.getString(R.string.personal_modify_pin_successful));
        activity.trackParams.put("set_PIN_result", "success");
        activity.finish();
    }

    public void onSetSuccess(ConfirmNewPinActivity activity, Boolean result) {
        // Type 1 shows the reset-PIN message. Any other type shows the set-PIN message, which here
        // means type 2, since only types 1 and 2 register this observer.
        ToastUtils.showSuccess(1 == type ? activity.getString(R.string.personal_reset_pin_successful) : activity.getString(R.string.personal_set_pin_successful));
        activity.finish();
    }

    /**
     * Receiver for error strings from either view model. The controller keeps it in callback and
     * null-checks it on each error.
     */
    public interface PinResultCallback {
        /**
         * The PIN was refused; errorMsg is the server's message.
         */
        void onError(String errorMsg);
    }
}
