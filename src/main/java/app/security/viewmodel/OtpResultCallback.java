/*
 * Publishes OTP code results into OtpViewModel.otpCodeResult: the entity as delivered, or null for
 * an empty reply; completion dismisses the loading dialog. Errors are not handled here.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import com.evdetec.login.export.entity.OtpCodeEntity;

public class OtpResultCallback extends ResultCallback<OtpCodeEntity> {

    public final OtpViewModel viewModel;

    public OtpResultCallback(OtpViewModel viewModel) {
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

}
