/*
 * Delivers an OptTransaction result to TransactionViewModel.transactionResult and dismisses the
 * loading dialog on completion; onEmpty is not overridden.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import app.net.callback.ResultCallback;
import com.evdetec.personal.entity.OptTransaction;

public class OptTransactionCallback extends ResultCallback<OptTransaction> {

    public final TransactionViewModel viewModel;

    public OptTransactionCallback(TransactionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(OptTransaction object) {
        OptTransaction entity = (OptTransaction) object;
        viewModel.transactionResult.setValue(entity);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, OptTransaction data) {
        OptTransaction entity = (OptTransaction) data;

        // Only code 2032 is taken: its message goes to the inherited errorMessage and true is
        // returned. The cast data is not read.
        if ("2032".equals(code)) {
            viewModel.errorMessage.setValue(msg);
            return true;
        }
        return false;
    }
}
