/*
 * Handles the reply to an account verification for AccountVerifyViewModel. Success and four known
 * error codes both end with a VerifyInfo on verifyInfo. Success also posts CheckUserEvent and
 * VerifySuccessEvent on RxBus, and each handler here closes the loading dialog.
 */
package app.viewmodel2;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.finance.openaccount.bean.VerifyInfo;

import app.event.VerifySuccessEvent;
import app.net.callback.ResultCallback;
import app.rx.bind.RxBus;

public class VerifyCallback extends ResultCallback<String> {
    public final AccountVerifyViewModel viewModel;

    public VerifyCallback(AccountVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String data) {
        AppUtils.dismissLoadingDialog();
        // Code "0" goes with success, and the returned string becomes the message of the
        // VerifyInfo.
        VerifyInfo verifyInfo = new VerifyInfo("0",data);
        viewModel.verifyInfo.setValue(verifyInfo);

        RxBus.post(new CheckUserEvent());
        RxBus.post(new VerifySuccessEvent());
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, String data) {
        AppUtils.dismissLoadingDialog();
        boolean ignore = false;
        // Only these four codes return true. For example, code 2081 posts a CheckUserEvent and
        // sets VerifyInfo("2081", errorMsg). Any other code returns false and leaves verifyInfo
        // untouched.
        if ("2076".equals(errorCode) || "2106".equals(errorCode) || "2080".equals(errorCode)|| "2081".equals(errorCode)) {
            ignore = true;
            if ("2081".equals(errorCode))
                RxBus.post(new CheckUserEvent());
            VerifyInfo verifyInfo = new VerifyInfo(errorCode, errorMsg);
            viewModel.verifyInfo.setValue(verifyInfo);
        }
        return ignore;
    }
}
