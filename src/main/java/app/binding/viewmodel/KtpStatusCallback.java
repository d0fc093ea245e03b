/*
 * Posts a delivered KtpStatus to the view model's lazily created KtpStatus stream; errors, empty
 * responses, start and completion keep ResultCallback's own behaviour.
 */
package app.binding.viewmodel;

import com.evdetec.finance.bindingaccount.bean.KtpStatus;

import app.net.callback.ResultCallback;

public class KtpStatusCallback extends ResultCallback<KtpStatus> {
    public final BindingViewModel viewModel;

    public KtpStatusCallback(BindingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(KtpStatus o) {
        KtpStatus result = (KtpStatus) o;
        viewModel.getKtpStatusLiveData().postValue(result);
    }
}
