/*
 * Receives the common configuration for the phone transfer screen and passes it to the activity's
 * showInviteTipsDialog. Completion and errors fall through to the default handling of the
 * ConfigListener interface.
 */
package app.transfer.listener;

import app.config.ConfigManager;

import com.cyvotix.business.common.bean.CommonConfig;
import com.evdetec.finance.transfer.activity.PhoneTransferActivity;

/**
 * 好友转账相关的配置。
 */
public final class PhoneTransferConfigCallback implements ConfigManager.ConfigListener {

  public final PhoneTransferActivity activity;

  public PhoneTransferConfigCallback(PhoneTransferActivity activity) {
    this.activity = activity;
  }

  @Override public void onComplete2() {
    ConfigManager.ConfigListener.super.onComplete2();
  }

  @Override public final void onConfig(CommonConfig config) {
    activity.showInviteTipsDialog(config);
  }

  @Override public void error(String code, String message) {
    ConfigManager.ConfigListener.super.error(code, message);
  }
}
