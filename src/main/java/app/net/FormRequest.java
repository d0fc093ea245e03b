/*
 * Upload request whose enqueued responses are parsed as a BaseEntity envelope, so the caller's
 * callback receives the unwrapped payload of type T; everything else comes from UploadRequest.
 */
package app.net;

import com.melsaria.http.model.RequestMethodModel;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.http.callback.ResponseCallback;
import lib.http.callback.entity.EntityResponseCallback;
import lib.http.request.UploadRequest;

import io.reactivex.disposables.Disposable;

public class FormRequest extends UploadRequest {


    public FormRequest(String mapiUrl, RequestMethodModel methodModel) {
        super(mapiUrl, methodModel);
    }

    @Override
    public <T> Disposable enqueue(ResponseCallback<T> callback) {
        return enqueueInternal(new EntityResponseCallback<BaseEntity<T>, T>(callback) {
        }, false);
    }
}
