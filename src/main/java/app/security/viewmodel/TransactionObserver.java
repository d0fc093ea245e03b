/*
 * Posts the OptTransaction from a request to TransactionViewModel.transactions and dismisses the
 * loading dialog when the request completes; error handling is not overridden here.
 */
package app.security.viewmodel;

import app.bank.common.net.AppUtils;
import com.evdetec.personal.entity.OptTransaction;

import app.net.callback.ResultCallback;

public class TransactionObserver extends ResultCallback<OptTransaction> {

    public final TransactionViewModel viewModel;

    public TransactionObserver(TransactionViewModel transactionViewModel) {
        viewModel = transactionViewModel;
    }

    @Override
    public void deliver(OptTransaction data) {
        OptTransaction optTransaction = (OptTransaction) data;
        viewModel.transactions.setValue(optTransaction);
    }

    @Override
    public void onComplete() {
        AppUtils.dismissLoadingDialog();
    }
}
