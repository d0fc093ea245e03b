/*
 * Adapts ConfigManager callbacks to ProfileViewModel: a received CommonConfig is forwarded to the
 * view model's onConfig, while error and onComplete2 are handed to ConfigListenerKt helpers
 * together with this listener.
 */
package app.security.viewmodel;

import app.config.ConfigListenerKt;
import app.config.ConfigManager;
import com.cyvotix.business.common.bean.CommonConfig;

public final class ProfileConfigListener implements ConfigManager.ConfigListener{
    public final ProfileViewModel viewModel;
    public ProfileConfigListener(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onConfig(CommonConfig config){
        viewModel.onConfig(config);
    }

    @Override
    public void error(String s, String s1) {
        ConfigListenerKt.notifyError(this, s, s1);
    }

    @Override
    public void onComplete2() {
        ConfigListenerKt.notifyComplete(this);
    }
}
