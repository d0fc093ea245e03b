/*
 * On a throttled click of the beneficiary entry on the transfer home screen, logs a click event
 * with the activity's page id and name. It then opens TransferBeneficialListActivity for a result.
 */
package app.transfer.listener;

import android.content.Intent;
import android.view.View;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

import com.evdetec.finance.transfer.activity.TransferBeneficialListActivity;
import com.evdetec.finance.transfer.activity.TransferHomeActivity;

/**
 * 受益人点击。
 */
public class TransferHomeBeneficiaryClickListener extends ThrottledClickListener {

  public final TransferHomeActivity activity;

  public TransferHomeBeneficiaryClickListener(TransferHomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onThrottledClick(View v) {
    new ClickEventBuilder().withPageId(activity.eventCategory)
                           .withPageName(activity.eventName)
                           .withElementId("301004")
                           .withElementName("beneficiary_set")
                           .track2();
    // Request code 100 is the code the home activity receives in onActivityResult. It differs from
    // the 101 used by TransferHomeTransferClickListener, so the two results can be told apart.
    activity.startActivityForResult(new Intent(activity, TransferBeneficialListActivity.class),
        100);
  }
}
