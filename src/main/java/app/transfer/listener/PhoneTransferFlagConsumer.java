/*
 * Copies each Boolean it receives into the view model's searchEnabled field, so the latest emitted
 * value decides whether search is on.
 */
package app.transfer.listener;

import app.rx.bind.RxDisposable;

import com.evdetec.finance.transfer.activity.PhoneTransferActivity;

public class PhoneTransferFlagConsumer extends RxDisposable<Boolean> {

  public final PhoneTransferActivity activity;

  public PhoneTransferFlagConsumer(PhoneTransferActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Boolean aBoolean) throws Exception {
    activity.viewModel.searchEnabled = aBoolean;
  }
}
