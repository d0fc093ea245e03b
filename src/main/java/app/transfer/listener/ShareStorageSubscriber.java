package app.transfer.listener;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.activity.TransferShareActivity;

import h.b.l_2;
import h.b.q.b_2;

public class ShareStorageSubscriber implements l_2<Boolean> {

  public final TransferShareActivity activity;

  public ShareStorageSubscriber(TransferShareActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(b_2 d) {

  }

  /**
   * With storage permission the screenshot is captured asynchronously. Without it, only a toast is
   * shown and nothing is shared.
   */
  @Override public void onNext(Boolean granted) {
    if (granted) {
      TransferShareActivity.captureScreenshotAsync(activity);
    } else {
      activity.showToast(R.string.common_failed_storage_permission);
    }
  }

  @Override public void onError(Throwable e) {

  }

  @Override public void onComplete() {

  }
}
