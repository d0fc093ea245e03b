/*
 * Passes a VA code response to PaymentViewModel.vaCode and clears paymentLoading when the request
 * completes.
 */
package finance.payment.viewmodel;

import app.net.callback.ResultCallback;

import com.evdetec.finance.payment.bean.BankVACodeBean;

public class VaCodePresenter extends ResultCallback<BankVACodeBean> {

    public final PaymentViewModel viewModel;

    public VaCodePresenter(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BankVACodeBean o) {
        BankVACodeBean data = (BankVACodeBean) o;
        // postValue queues the update for the main thread, so observers may see loading cleared by
        // onComplete before the VA code arrives.
        viewModel.vaCode.postValue(data);
    }

    @Override
    public void onComplete() {
        viewModel.paymentLoading.setValue(false);
    }
}
