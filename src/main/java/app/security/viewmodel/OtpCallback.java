/*
 * OTP code callback usable with any BaseSecurityViewModel subclass: delivered data goes into
 * otpCodeResult, an empty reply sets it to null, and completion dismisses the loading dialog.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import com.evdetec.login.export.entity.OtpCodeEntity;

public class OtpCallback extends ResultCallback<OtpCodeEntity> {

    public final BaseSecurityViewModel viewModel;

    public OtpCallback(BaseSecurityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(OtpCodeEntity object) {
        OtpCodeEntity entity = (OtpCodeEntity) object;
        viewModel.otpCodeResult.setValue(entity);
    }

    @Override
    public void onEmpty() {
        viewModel.otpCodeResult.setValue(null);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, OtpCodeEntity data) {
        OtpCodeEntity entity = (OtpCodeEntity) data;

        // Code 2022 is treated as success, setting successState to true and returning true; every
        // other code returns false.
        if ("2022".equals(code)) {
            viewModel.successState.setValue(true);
            return true;
        }

        return false;
    }
}
