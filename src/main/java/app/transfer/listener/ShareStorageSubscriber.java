/*
 * Receives the storage permission answer for sharing. When permission is granted, it starts the
 * asynchronous screenshot capture; when refused, it shows a toast about the missing storage
 * permission. Errors and completion are ignored.
 */
package app.transfer.listener;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.activity.TransferShareActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShareStorageSubscriber implements Observer<Boolean> {

  public final TransferShareActivity activity;

  public ShareStorageSubscriber(TransferShareActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {

  }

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
