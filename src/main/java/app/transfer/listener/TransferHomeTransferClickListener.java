/*
 * On a throttled click of the transfer button on the home screen, logs a click event with the
 * activity's page id and name. It then opens TransferActivity for a result.
 */
package app.transfer.listener;

import android.content.Intent;
import android.view.View;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

import com.evdetec.finance.transfer.activity.TransferActivity;
import com.evdetec.finance.transfer.activity.TransferHomeActivity;

/**
 * 转账的点击事件。
 */
public class TransferHomeTransferClickListener extends ThrottledClickListener {

  public final TransferHomeActivity activity;

  public TransferHomeTransferClickListener(TransferHomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onThrottledClick(View v) {
    new ClickEventBuilder().withPageId(activity.eventCategory)
                           .withPageName(activity.eventName)
                           .withElementId("301001")
                           .withElementName("transfer_button")
                           .track2();
    // The result comes back under request code 101, which is separate from the 100 used for the
    // beneficiary list.
    activity.startActivityForResult(new Intent(activity, TransferActivity.class),
        101);
  }
}
