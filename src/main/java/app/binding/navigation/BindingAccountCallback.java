/*
 * Receives the common config from ConfigManager and passes it to the held view holder's
 * showBindingVoucher. Completion and errors are not handled here but forwarded to notifyComplete
 * and notifyError in app.config.ConfigListenerKt, with this listener as the source.
 */
package app.binding.navigation;

import com.cyvotix.business.common.bean.CommonConfig;
import com.evdetec.finance.bindingaccount.viewholder.BindingAccountViewHolder;

import app.config.ConfigManager;

public final class BindingAccountCallback implements ConfigManager.ConfigListener {
    public final BindingAccountViewHolder viewHolder;

    public BindingAccountCallback(BindingAccountViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onConfig(CommonConfig config) {
        viewHolder.showBindingVoucher(config);
    }

    @Override
    public void onComplete2() {
        app.config.ConfigListenerKt.notifyComplete(this);
    }

    @Override
    public void error(String code, String msg) {
        app.config.ConfigListenerKt.notifyError(this, code, msg);
    }
}
