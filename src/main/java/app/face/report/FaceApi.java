package app.face.report;

import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleTransformer;

import org.json.JSONArray;

import java.util.List;

/**
 * What the face-liveness screens need from the app: the risk requests, the image upload and the
 * analytics reports. The app sets its implementation into AppUtils.appConfig.
 */
public interface FaceApi {

    /**
     * Sends data as the JSON body to the risk endpoint named by url; session ends the request with
     * the screen.
     */
    <T> void requestFaceRisk(String url, LifecycleTransformer session, String data, FaceCallback<T> callback);

    /**
     * Uploads the images at the given paths; the callback gets the keys the server gave them.
     */
    void requestUploadKeys(List<String> keys, LifecycleTransformer session, FaceCallback<JSONArray> callback);

    void reportClick(int viewId, int eventType, String eventData);

    /**
     * Gives a text of the liveness screen the app's look.
     */
    void bindView(TextView view);

    void reportEnterLeave(String pageName, int resource, String url, boolean onCreate);
}
