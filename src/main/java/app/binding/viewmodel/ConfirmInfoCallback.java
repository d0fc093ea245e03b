/*
 * Completes a confirm-info request for BindingViewModel. A delivered value and an empty response
 * both post the bean given at construction to the confirm-info stream, so the response body is
 * never read. Every error posts its code and cause to the OTP error stream and returns true, and
 * loadingLiveData is posted true on start and false on completion.
 */
package app.binding.viewmodel;

import com.evdetec.finance.bindingaccount.bean.ConfirmInfoRequestBean;

import app.net.callback.ResultCallback;

public class ConfirmInfoCallback extends ResultCallback<Object> {
    public final BindingViewModel viewModel;
    public final ConfirmInfoRequestBean bean;

    public ConfirmInfoCallback(BindingViewModel viewModel, ConfirmInfoRequestBean bean) {
        this.viewModel = viewModel;
        this.bean = bean;
    }

    @Override
    public void deliver(Object o) {
        viewModel.getConfirmInfoLiveData().postValue(bean);
    }

    @Override
    public void onEmpty() {
        viewModel.getConfirmInfoLiveData().postValue(bean);
    }

    @Override
    public boolean shouldIgnoreError(String code, String cause, Object o) {
        viewModel.getOtpErrorLiveData().postValue(new androidx.core.util.Pair<>(code, cause));
        return true;
    }

    @Override
    public void onComplete() {
        viewModel.loadingLiveData.postValue(false);
    }

    @Override
    public void onStart() {
        viewModel.loadingLiveData.postValue(true);
    }
}
