/*
 * On a throttled click of the BNC account entry on the transfer home screen, logs a click event
 * with the activity's page id and name. It then starts PhoneTransferActivity, passing null as its
 * second argument.
 */
package app.transfer.listener;

import android.view.View;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

import com.evdetec.finance.transfer.activity.PhoneTransferActivity;
import com.evdetec.finance.transfer.activity.TransferHomeActivity;

/**
 * 转账BNC的点击事件。
 */
public class TransferHomeBncClickListener extends ThrottledClickListener {

  public final TransferHomeActivity activity;

  public TransferHomeBncClickListener(TransferHomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onThrottledClick(View v) {
    new ClickEventBuilder().withPageId(activity.eventCategory)
                           .withPageName(activity.eventName)
                           .withElementId("301006")
                           .withElementName("To BNC Account_button")
                           .track2();
    PhoneTransferActivity.start(activity, null);
  }
}
