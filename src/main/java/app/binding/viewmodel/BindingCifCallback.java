/*
 * Feeds config responses to a BindingPresenter: the value of getBindingCifReturn() goes to
 * dataLiveData, only the error message (not the code) goes to errorLiveData, and completion is
 * forwarded to ConfigListenerKt.notifyComplete.
 */
package app.binding.viewmodel;

import com.cyvotix.business.common.bean.CommonConfig;

import app.config.ConfigManager;

public class BindingCifCallback implements ConfigManager.ConfigListener {
    public final BindingPresenter presenter;

    public BindingCifCallback(BindingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfig(CommonConfig config) {
        presenter.dataLiveData.setValue(config.getBindingCifReturn());
    }

    @Override
    public void error(String code, String msg) {
        presenter.errorLiveData.setValue(msg);
    }

    @Override
    public void onComplete2() {
        app.config.ConfigListenerKt.notifyComplete(this);
    }
}
