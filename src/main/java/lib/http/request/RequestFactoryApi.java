package lib.http.request;

import app.http.request.RequestBuilder;

/**
 * Makes the app's requests for a path: JSON, form, and file upload.
 */
public interface RequestFactoryApi {

    UploadRequest createUploadRequest(String mapiUrl);

    RequestBuilder createJsonRequest(String mapiUrl);

    RequestBuilder createPostRequest(String mapiUrl);
}
