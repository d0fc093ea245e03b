/*
 * Reports the outcome of a deposit termination. Success, with or without data, posts to
 * DepositDetailViewModel.terminateLiveData and shows a success toast. A failure shows an error
 * toast, and onComplete dismisses the loading dialog.
 */
package finance.deposit.viewmodel;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import com.evdetec.finance.R;

import app.net.callback.ResultCallback;

public class TerminateCallback extends ResultCallback<Object> {

    public final DepositDetailViewModel viewModel;

    public TerminateCallback(DepositDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object o) {
        viewModel.terminateLiveData.setValue(o);
        ToastUtils.show(R.string.finance_termination_succeed);
    }

    @Override
    public void onEmpty() {
        // An empty string is posted so observers still see the success when the response carried
        // no data.
        viewModel.terminateLiveData.setValue("");
        ToastUtils.show(R.string.finance_termination_succeed);
    }

    @Override
    public boolean shouldIgnoreError(String code, String message, Object data) {
        ToastUtils.show(R.string.finance_termination_error);
        // Returns true, unlike the other callbacks in this package, after showing its own error
        // toast instead of posting a message.
        return true;
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
