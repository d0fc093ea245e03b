/*
 * Runnable that compresses the image at filePath and uploads it as the multipart part "file" to
 * the upload-ktp path, reporting the outcome through KtpViewModel. Before the request, results are
 * posted with postValue, which LiveData accepts from any thread. The request callbacks use
 * setValue. uploadFailed receives false in every outcome, so only uploadSuccess tells them apart:
 * it is true after a success or empty reply, false after a server error, and untouched if
 * compression fails or an exception is thrown.
 */
package app.viewmodel2;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;

import app.http.HttpClient;
import lib.http.request.UploadRequest;
import app.net.callback.ResultCallback;

import com.melsaria.http.request.BaseBodyRequest;
import com.evdetec.finance.R;

import java.io.File;

public class KtpUploadTask implements Runnable {
    private final KtpViewModel viewModel;
    private final Context context;
    private final String filePath;

    /**
     * Named applicationContext, the context is kept only for compressImageFile.
     */
    public KtpUploadTask(KtpViewModel viewModel, Context applicationContext, String filePath) {
        this.viewModel = viewModel;
        this.context = applicationContext;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // The catch covers compression, building the request and enqueueing. Any exception there
        // posts false, shows the no_network_error toast and prints the stack trace.
        try {
            File file = AppUtils.compressImageFile(context, filePath);
            // A null result from compressImageFile and a file that does not exist are handled
            // alike: uploadFailed.postValue(false) is called and no request is sent.
            if (file == null || !file.exists()) {
                viewModel.uploadFailed.postValue(false);
                return;
            }
            // The upload request comes from the HttpClient instance's request factory rather than
            // the static HttpClient.request used for the JSON calls.
            UploadRequest request = HttpClient.getInstance().requests.createUploadRequest("app/private/account/upload-ktp");
            // PART sends the body as multipart parts, which is how the compressed file is attached
            // under the name "file".
            request.uploadType = BaseBodyRequest.UploadType.PART;
            request.params.putFileParam("file", file);
            viewModel.repository.addRequest(request
                .enqueue(new ResultCallback<Void>() {
                    // The upload returns no body, so onSuccess delegates to onEmpty and both
                    // outcomes write the same values.
                    @Override
                    public void onSuccess(Void data) {
                        onEmpty();
                    }

                    @Override
                    public void onEmpty() {
                        viewModel.uploadSuccess.setValue(true);
                        viewModel.uploadFailed.setValue(false);
                    }

                    @Override
                    public boolean shouldIgnoreError(String errorMessage, String returnCode, Void data) {
                        // On an error uploadSuccess becomes false, and the handler returns false.
                        viewModel.uploadFailed.setValue(false);
                        viewModel.uploadSuccess.setValue(false);
                        return false;
                    }
                }));
        } catch (Exception e) {
            viewModel.uploadFailed.postValue(false);
            ToastUtils.show(R.string.no_network_error);
            e.printStackTrace();
        }
    }
}
