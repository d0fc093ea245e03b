/*
 * Only hides the loading dialog on success, on an empty response or on an error, and returns false
 * from shouldIgnoreError. The PhoneViewModel passed to the constructor is not stored.
 */
package app.login.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;

public class NoopCallback extends ResultCallback<Object> {
    public NoopCallback(PhoneViewModel phoneViewModel) {
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void onEmpty() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        AppUtils.dismissLoadingDialog();
        return false;
    }
}
