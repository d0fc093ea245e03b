package lib.http.request;

import app.http.callback.ResponseCallback;

import com.melsaria.http.model.HttpRequestParams;
import com.melsaria.http.model.RequestMethodModel;
import com.melsaria.http.request.BaseBodyRequest;

import java.util.Map;

import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request that carries files: with uploadType PART (or any file) a multipart form of the
 * parameters and files, else a plain form.
 */
public abstract class UploadRequest extends BaseBodyRequest<UploadRequest> {

    public final RequestMethodModel methodModel;

    public UploadRequest(String mapiUrl, RequestMethodModel methodModel) {
        super(mapiUrl);
        this.methodModel = methodModel;
    }

    public abstract <T> Disposable enqueue(ResponseCallback<T> callback);

    @Override
    protected RequestBody buildBody() {
        if (uploadType == UploadType.PART || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
            for (Map.Entry<String, HttpRequestParams.FileWrapper> entry : params.fileParamsMap.entrySet()) {
                RequestBody part = createRequestBody(entry.getValue());
                if (part != null) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue().getFileName(), part);
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.urlParamsMap.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return form.build();
    }
}
