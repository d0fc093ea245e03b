package finance.deposit.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.R;

import app.net.callback.ResultCallback;
import widget.toast.ToastKit;

/**
 * An empty response also counts as success, so both paths post to terminateLiveData and show the
 * success toast.
 */
public class TerminateCallback extends ResultCallback<Object> {

    public final DepositDetailViewModel viewModel;

    public TerminateCallback(DepositDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object o) {
        viewModel.terminateLiveData.setValue(o);
        ToastKit.ToastUtils.showToast(R.string.finance_termination_succeed);
    }

    @Override
    public void onEmpty() {
        // "" is posted so observers still fire when there is no body.
        viewModel.terminateLiveData.setValue("");
        ToastKit.ToastUtils.showToast(R.string.finance_termination_succeed);
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Object data) {
        ToastKit.ToastUtils.showToast(R.string.finance_termination_error);
        return true;
    }

    @Override
    public void onComplete() {
        // The loading dialog is dismissed here, not in deliver or in the error path.
        AppUtils.dismissLoadingDialog();
    }
}
