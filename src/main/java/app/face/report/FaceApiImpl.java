package app.face.report;

import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.zalvevo.base.dalvaren.bean.BrushRuleDataBean;
import io.zalvevo.base.dalvaren.bean.LiveResultDataBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * The FaceApi of a MOCK launch: answers on the spot without the server, so the liveness screens can
 * be tried alone. The flash rule is an empty rule, a recognition always passes and keeps the
 * request's businessId, and each uploaded image is keyed by its file name.
 */
public class FaceApiImpl implements FaceApi {

    @Override
    @SuppressWarnings("unchecked")
    public <T> void requestFaceRisk(String url, LifecycleTransformer session, String data, FaceCallback<T> callback) {
        if (url.contains("getFaceFlashRule")) {
            ((FaceCallback<BrushRuleDataBean>) callback).onSuccess(new BrushRuleDataBean());
        } else if (url.contains("faceRecognition")) {
            LiveResultDataBean result = new LiveResultDataBean();
            try {
                result.businessId = new JSONObject(data).optString("businessId", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((FaceCallback<LiveResultDataBean>) callback).dispatch(true, "", "", result);
        }
    }

    @Override
    public void requestUploadKeys(List<String> keys, LifecycleTransformer session, FaceCallback<JSONArray> callback) {
        JSONArray array = new JSONArray();
        try {
            for (String path : keys) {
                array.put(new JSONObject().put("key", new File(path).getName()));
            }
        } catch (JSONException e) {
            callback.onError(e.getClass().getSimpleName(), e.getMessage());
            return;
        }
        callback.onSuccess(array);
    }

    @Override
    public void reportClick(int viewId, int eventType, String eventData) {
    }

    @Override
    public void bindView(TextView view) {
    }

    @Override
    public void reportEnterLeave(String pageName, int resource, String url, boolean onCreate) {
    }
}
