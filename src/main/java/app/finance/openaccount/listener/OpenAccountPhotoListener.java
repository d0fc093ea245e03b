/*
 * Receives the result of taking one photo during account opening. A failure shows its message as a
 * toast, and cancel does nothing. On success, a non-empty path is handed to the view model's
 * uploadImage on the RxJava io scheduler.
 */
package app.finance.openaccount.listener;

import app.toast.ToastUtils;
import android.content.Context;
import android.text.TextUtils;

import com.evdetec.finance.openaccount.activity.OpenAccountProcessActivity;

import app.viewmodel2.OpenAccountViewModel;

import io.reactivex.schedulers.Schedulers;

import org.devio.takephoto.wrap.TakeOnePhotoListener;

/**
 * 开户相机拍照处理类
 */
public class OpenAccountPhotoListener implements TakeOnePhotoListener {

    public final OpenAccountProcessActivity activity;

    public OpenAccountPhotoListener(OpenAccountProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(String path, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(String path) {
        // An empty or null path is ignored, so no flag is set and no upload starts.
        if (!TextUtils.isEmpty(path)) {
            Context context = activity;
            OpenAccountViewModel viewModel = activity.viewModel;
            // uploadFinished is set to true before the background upload is scheduled, not after
            // it ends.
            viewModel.uploadFinished.setValue(Boolean.TRUE);
            Schedulers.io().scheduleDirect(() -> viewModel.uploadImage(context, path));
        }
    }
}
