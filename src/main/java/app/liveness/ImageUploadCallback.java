/*
 * Converts an image upload reply into the JSONArray form that FaceCallback expects. Gson
 * serializes the bean inside a one-element list, and org.json parses the resulting text back. A
 * parse error and a server error both reach the face callback's onError.
 */
package app.liveness;

import app.face.report.FaceCallback;
import app.net.callback.ResultCallback;

import com.evdetec.common.bean.ImageUploadBean;
import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageUploadCallback extends ResultCallback<ImageUploadBean> {
    private final FaceCallback<JSONArray> callback;
    public ImageUploadCallback(AliveDetectImpl aliveDetect, FaceCallback<JSONArray> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ImageUploadBean data) {
        // For example, a bean with a key field becomes text such as [{"key":...}], so the array
        // always has exactly one element.
        String json = new Gson().toJson(Arrays.asList(data));
        try {
            JSONArray array = new JSONArray(json);
            callback.onSuccess(array);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure is reported with the exception's simple class name in the first
            // argument and its message in the second.
            callback.onError(e.getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, ImageUploadBean data) {
        // A server error is passed on as the message followed by the return code, and the method
        // returns true.
        callback.onError(errorMessage, returnCode);
        return true;
    }
}
