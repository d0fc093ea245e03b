/*
 * Delivers an OTP send result to OtpViewModel. The returned entity, or null for an empty body,
 * goes to otpEntity, while error code 2022 posts true to verified instead. onComplete hides the
 * loading dialog.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.login.export.entity.OtpCodeEntity;

import app.net.callback.ResultCallback;

public class OtpSendCallback extends ResultCallback<OtpCodeEntity> {
    public final OtpViewModel viewModel;

    public OtpSendCallback(OtpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(OtpCodeEntity result) {
        OtpCodeEntity otpCodeEntity = (OtpCodeEntity) result;
        viewModel.otpEntity.setValue(otpCodeEntity);
    }

    @Override
    public void onEmpty() {
        // Observers of otpEntity must handle null.
        viewModel.otpEntity.setValue(null);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, OtpCodeEntity data) {
        if ("2022".equals(code)) {
            viewModel.verified.setValue(true);
            return true;
        }
        return false;
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
