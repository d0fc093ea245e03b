/*
 * On a throttled click of the virtual account payment entry, logs a click event with the home
 * activity's page id and name. It then opens TransferVirtualAccountActivity with a plain
 * startActivity, so unlike the transfer and beneficiary buttons it expects no result back.
 */
package app.transfer.listener;

import android.content.Intent;
import android.view.View;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

import com.evdetec.finance.transfer.activity.TransferHomeActivity;
import com.evdetec.finance.transfer.activity.TransferVirtualAccountActivity;

/**
 * VA充值点击事件。
 */
public class TransferHomeVaClickListener extends ThrottledClickListener {

  public final TransferHomeActivity activity;

  public TransferHomeVaClickListener(TransferHomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onThrottledClick(View v) {
    new ClickEventBuilder().withPageId(activity.eventCategory)
                           .withPageName(activity.eventName)
                           .withElementId("301002")
                           .withElementName("VA_payment_button")
                           .track2();
    activity.startActivity(new Intent(activity, TransferVirtualAccountActivity.class));
  }
}
