/*
 * OTP code callback for BindDeviceViewModel: delivered data goes to otpResult, and every error,
 * whatever its code, is packed into pendingCredentials as a code and message pair.
 */
package app.security.viewmodel;

import app.net.callback.ResultCallback;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import com.evdetec.login.export.entity.OtpCodeEntity;

public class OtpCodeCallback extends ResultCallback<OtpCodeEntity> {

    public final BindDeviceViewModel viewModel;

    public OtpCodeCallback(BindDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(OtpCodeEntity object) {
        OtpCodeEntity entity = (OtpCodeEntity) object;
        viewModel.otpResult.setValue(entity);
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, OtpCodeEntity data) {
        OtpCodeEntity entity = (OtpCodeEntity) data;
        // pendingCredentials is public and not final, so it is rebuilt when null before setValue.
        // Returns true for every code.
        if (viewModel.pendingCredentials == null) {
            viewModel.pendingCredentials = new MutableLiveData<>();
        }
        viewModel.pendingCredentials.setValue(new Pair<>(code, msg));
        return true;
    }
}
