package com.widget.state.loading;

import androidx.lifecycle.LifecycleOwner;

import app.bank.common.net.AppUtils;
import app.mvvm.BaseViewModel;

/**
 * Shows the app's loading dialog while a view model reports loading, for as long as owner lives.
 */
public class LoadingBinder {
    public final LifecycleOwner owner;

    public LoadingBinder(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void bind(BaseViewModel<?> viewModel) {
        viewModel.loadingLiveData.observe(owner, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                AppUtils.showLoadingDialog();
            } else {
                AppUtils.dismissLoadingDialog();
            }
        });
    }
}
