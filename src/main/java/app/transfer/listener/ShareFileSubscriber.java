package app.transfer.listener;

import com.evdetec.finance.transfer.activity.TransferShareActivity;

import h.b.l_2;
import h.b.q.b_2;

import java.io.File;

public class ShareFileSubscriber implements l_2<File> {

  public final TransferShareActivity activity;

  public ShareFileSubscriber(TransferShareActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(b_2 d) {

  }

  @Override public void onNext(File file) {
    // The path is stored before sharing, so the activity keeps the file location even if sharing
    // fails.
    activity.cachedImagePath = file.getAbsolutePath();
    activity.shareToPlatform(activity.selectedPlatform, file);
  }

  @Override public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override public void onComplete() {

  }
}
