/*
 * Receives whether the contacts permissions can still be requested. When they cannot, it opens the
 * activity's access dialog; otherwise it does nothing.
 */
package app.transfer.listener;

import app.rx.bind.RxDisposable;

import com.evdetec.finance.transfer.activity.FriendChosenActivity;

public class ContactPermissionDeniedConsumer extends RxDisposable<Boolean> {

  public final FriendChosenActivity activity;

  public ContactPermissionDeniedConsumer(FriendChosenActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Boolean canRequestAgain) throws Exception {
    if (canRequestAgain) {
      return;
    }
    FriendChosenActivity.openAccessDialog(activity);
  }
}
