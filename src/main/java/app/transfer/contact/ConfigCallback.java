/*
 * Passes each CommonConfig that ConfigManager delivers straight to the owner's
 * showInvitePromotion.
 */
package app.transfer.contact;

import com.cyvotix.business.common.bean.CommonConfig;

import app.config.ConfigManager;

public final class ConfigCallback implements ConfigManager.ConfigListener {

    public final ContactTransferViewModel owner;

    public ConfigCallback(ContactTransferViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfig(CommonConfig commonConfig) {
        owner.showInvitePromotion(commonConfig);
    }
}
