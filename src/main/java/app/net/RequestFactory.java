/*
 * Maps each kind of request to a concrete builder: uploads become FormRequest with POST, while
 * JSON and plain posts both become EntityRequest and differ only in the method model, POST_JSON
 * versus POST.
 */
package app.net;

import com.melsaria.http.model.RequestMethodModel;

import app.http.request.RequestBuilder;
import lib.http.request.RequestFactoryApi;
import lib.http.request.UploadRequest;

public class RequestFactory implements RequestFactoryApi {


    @Override
    public UploadRequest createUploadRequest(String mapiUrl) {
        return new FormRequest(mapiUrl, RequestMethodModel.POST);
    }

    @Override
    public RequestBuilder createJsonRequest(String mapiUrl) {
        return new EntityRequest(mapiUrl, RequestMethodModel.POST_JSON);
    }

    @Override
    public RequestBuilder createPostRequest(String mapiUrl) {
        return new EntityRequest(mapiUrl, RequestMethodModel.POST);
    }
}
