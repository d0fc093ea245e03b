/*
 * Handles the reply to an image upload started by OpenAccountViewModel.uploadImage. It pairs the
 * returned key with the compressed file it was built with. It also reports the error message and
 * the completion to that view model.
 */
package app.viewmodel2;

import com.evdetec.common.bean.ImageUploadBean;
import com.evdetec.finance.openaccount.bean.OpenImageUploadBean;

import app.net.callback.ResultCallback;

import java.io.File;

public class ImageUploadCallback extends ResultCallback<ImageUploadBean> {
    public final OpenAccountViewModel viewModel;
    public final File imageFile;

    public ImageUploadCallback(OpenAccountViewModel viewModel, File imageFile) {
        this.viewModel = viewModel;
        this.imageFile = imageFile;
    }

    @Override
    public void onSuccess(ImageUploadBean data) {
        viewModel.imageUploadResult.setValue(new OpenImageUploadBean(data.getKey(), imageFile));
    }

    @Override
    public boolean shouldIgnoreError(String errorCode, String errorMsg, ImageUploadBean data) {
        viewModel.errorLiveData.setValue(errorMsg);
        return false;
    }

    @Override
    public void onComplete() {
        // uploadFinished gets false here as well, which matches the false that uploadImage posts
        // when it cannot start an upload.
        viewModel.uploadFinished.postValue(false);
    }

}
