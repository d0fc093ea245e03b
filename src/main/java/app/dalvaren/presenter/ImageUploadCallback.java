/*
 * Handles the image upload reply. On success, the "key" of the first JSON element is stored as
 * maxImageKey, and detection is scheduled if photos are already available. On an error, or a reply
 * that cannot be parsed, recognition is switched off, the error is reported and a toast is shown.
 */
package app.dalvaren.presenter;

import app.face.report.FaceCallback;

import app.toast.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadCallback extends FaceCallback {
    public final FacePresenter presenter;

    public ImageUploadCallback(FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String code, String errorMsg) {
        this.presenter.needsRecognition = false;
        this.presenter.handleErrorCode(code, errorMsg);
        ToastUtils.show("图片上传失败");
    }

    @Override
    public void onSuccess(Object data) {
        JSONArray responseArr = (JSONArray) data;
        try {
            // An empty array makes getJSONObject(0) throw JSONException, which leads to the error
            // path with code "0".
            JSONObject responseObj = responseArr.getJSONObject(0);
            // optString returns an empty string instead of throwing when "key" is absent, so a
            // reply without the key still counts as success.
            this.presenter.maxImageKey = responseObj.optString("key");
            this.presenter.needsRecognition = true;
            // Without photos yet, needsRecognition stays true and detection is not scheduled here.
            if (this.presenter.hasPhotos) {
                this.presenter.scheduleDetect();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.presenter.needsRecognition = false;
            this.presenter.handleErrorCode("0", e.getMessage());
            ToastUtils.show("图片上传异常：" + e.getMessage());
        }
    }
}
