/*
 * An Observer of String values bound to TransferVirtualAccountActivity. onChanged receives each
 * new name and leaves the activity unchanged.
 */
package app.transfer.listener;

import androidx.lifecycle.Observer;

import com.evdetec.finance.transfer.activity.TransferVirtualAccountActivity;

public final class VirtualAccountNameObserver implements Observer<String> {

  public final TransferVirtualAccountActivity activity;

  public VirtualAccountNameObserver(TransferVirtualAccountActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(String name) {
  }
}
