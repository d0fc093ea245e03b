package app.transfer.listener;

import com.evdetec.finance.transfer.activity.PhoneTransferActivity;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class PhoneTransferDialogListener extends MyDialogListener {

  public final PhoneTransferActivity activity;

  public PhoneTransferDialogListener(PhoneTransferActivity activity) {
    this.activity = activity;
  }

  /**
   * The first button opens the invite share dialog. The second button takes no action here.
   */
  @Override public void onFirst() {
    PhoneTransferActivity.showInviteDialog(activity);
  }

  @Override public void onSecond() {
  }
}
