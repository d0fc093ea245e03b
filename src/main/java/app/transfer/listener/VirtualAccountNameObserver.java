package app.transfer.listener;

import c.o.q_2;

import com.evdetec.finance.transfer.activity.TransferVirtualAccountActivity;

/**
 * Observes String name updates on behalf of TransferVirtualAccountActivity.
 */
public final class VirtualAccountNameObserver implements q_2<String> {

  public final TransferVirtualAccountActivity activity;

  public VirtualAccountNameObserver(TransferVirtualAccountActivity activity) {
    this.activity = activity;
  }

  @Override public final void a(String name) {
  }
}
