/*
 * Receives the image file prepared for sharing, records its absolute path in cachedImagePath, and
 * shares it to the platform held in selectedPlatform. Errors are only printed, so a failed file
 * produces no share.
 */
package app.transfer.listener;

import com.evdetec.finance.transfer.activity.TransferShareActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class ShareFileSubscriber implements Observer<File> {

  public final TransferShareActivity activity;

  public ShareFileSubscriber(TransferShareActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(File file) {
    activity.cachedImagePath = file.getAbsolutePath();
    activity.shareToPlatform(activity.selectedPlatform, file);
  }

  @Override public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override public void onComplete() {

  }
}
