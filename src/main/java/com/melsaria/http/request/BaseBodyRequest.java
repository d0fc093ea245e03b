/*
 * Builds OkHttp request bodies for requests that carry a body, and holds an upload mode that
 * subclasses can read. createRequestBody picks the kind of body from the runtime type of the
 * wrapped file object.
 */
package com.melsaria.http.request;

import com.melsaria.http.model.HttpRequestParams;

import com.app.http.body.InputStreamRequestBody;
import com.app.http.request.BaseRequest;

import java.io.File;
import java.io.InputStream;

import okhttp3.RequestBody;

public abstract class BaseBodyRequest<R extends BaseBodyRequest> extends BaseRequest<R> {

    /**
     * Starts as BODY; PART is the only other value, and the field is public and mutable.
     */
    public UploadType    uploadType = UploadType.BODY; //上传文件的方式

    public BaseBodyRequest(String url) {
        super(url);
    }

    /**
     * Checks File, then InputStream, then byte[]; any other object, including null, returns null,
     * so callers must handle a null body.
     */
    public final RequestBody createRequestBody(final HttpRequestParams.FileWrapper wrapper) {
        if (wrapper.getFile() instanceof File) {//处理文件
            return RequestBody.create(wrapper.getContentType(), (File) wrapper.getFile());
        } else if (wrapper.getFile() instanceof InputStream) {
            return new InputStreamRequestBody(wrapper.getContentType(), (InputStream) wrapper.getFile());
        } else if (wrapper.getFile() instanceof byte[]) {//处理二进制的byte[]
            return RequestBody.create(wrapper.getContentType(), (byte[]) wrapper.getFile());
        } else {
            return null;
        }
    }

    public enum UploadType{
        PART, BODY
    }
}
