/*
 * On a throttled click of the share button on the transfer result screen, logs a click event with
 * the activity's page id and name. It then opens TransferShareActivity for the transaction held in
 * traxId.
 */
package app.transfer.listener;

import android.view.View;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

import com.evdetec.finance.transfer.activity.TransferResultActivity;
import com.evdetec.finance.transfer.activity.TransferShareActivity;

/**
 * 分享结果的点击。
 */
public class ResultShareClickListener extends ThrottledClickListener {

  public final TransferResultActivity activity;

  public ResultShareClickListener(TransferResultActivity activity) {
    this.activity = activity;
  }

  @Override public void onThrottledClick(View v) {
    new ClickEventBuilder().withPageId(activity.eventCategory)
                           .withPageName(activity.eventName)
                           .withElementId("320002")
                           .withElementName("share_button")
                           .track2();
    TransferShareActivity.start(activity, activity.traxId);
  }
}
