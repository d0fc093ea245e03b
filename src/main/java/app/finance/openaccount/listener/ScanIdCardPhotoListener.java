/*
 * Handles one photo taken while scanning an ID card. Failures are shown as a toast and cancel is
 * ignored. A path that is non-empty and points to an existing file goes to onPhotoPicked and is
 * then stored as sourcePhotoPath.
 */
package app.finance.openaccount.listener;

import app.toast.ToastUtils;
import android.text.TextUtils;

import com.evdetec.finance.openaccount.activity.ScanIdCardActivity;


import java.io.File;

import org.devio.takephoto.wrap.TakeOnePhotoListener;

/**
 * 扫描身份证拍照处理类
 */
public class ScanIdCardPhotoListener implements TakeOnePhotoListener {

    public final ScanIdCardActivity activity;

    public ScanIdCardPhotoListener(ScanIdCardActivity activity) {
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
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            ScanIdCardActivity.onPhotoPicked(activity, path);
            // This is set after onPhotoPicked runs, so that call still sees the previous
            // sourcePhotoPath.
            activity.sourcePhotoPath = path;
        }
    }
}
