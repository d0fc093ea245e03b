package app.security.viewmodel;

import app.net.callback.ResultCallback;
import c.i.h.b_2;
import c.o.p_2;
import com.evdetec.login.export.entity.OtpCodeEntity;

public class OtpCodeCallback extends ResultCallback {

    public final BindDeviceViewModel viewModel;

    public OtpCodeCallback(BindDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        OtpCodeEntity entity = (OtpCodeEntity) object;
        viewModel.otpResult.i(entity);
    }

    /**
     * Returns true for every code. The code and message pair goes to pendingCredentials, which is
     * first rebuilt if it had been set to null.
     */
    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        OtpCodeEntity entity = (OtpCodeEntity) data;
        if (viewModel.pendingCredentials == null) {
            viewModel.pendingCredentials = new p_2<>();
        }
        viewModel.pendingCredentials.i(new b_2<>(code, msg));
        return true;
    }
}
