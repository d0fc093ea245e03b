/*
 * On a throttled click in the transfer detail screen, opens TransferShareActivity for the transfer
 * identified by the activity's transferId, without logging a click event.
 */
package app.transfer.listener;

import android.view.View;

import app.ui.click.ThrottledClickListener;

import com.evdetec.finance.transfer.activity.TransferDetailActivity;
import com.evdetec.finance.transfer.activity.TransferShareActivity;

/**
 * 分享转账的按钮。
 */
public class TransferDetailShareClickListener extends ThrottledClickListener {

  public final TransferDetailActivity activity;

  public TransferDetailShareClickListener(TransferDetailActivity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("ConstantConditions") @Override public void onThrottledClick(View v) {
    TransferShareActivity.start(activity, activity.transferId);
  }
}
