/*
 * Implements FaceApi for the liveness flow. A face risk call is matched on its url and resent
 * through HttpClient as a JSON body, with the face callback wrapped in FlashRuleCallback or
 * AliveRecognizeCallback. Upload requests send only the first file path through
 * AppUtils.uploadImage, and ImageUploadCallback turns the reply into a JSONArray. The report hooks
 * forward to ReportHelper with this object as the source. The class keeps no state between calls.
 */
package app.liveness;

import app.bank.common.net.AppUtils;
import android.widget.TextView;

import app.face.report.FaceApi;
import app.face.report.FaceCallback;
import app.face.report.ReportHelper;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.log.AppLog;
import com.trello.rxlifecycle2.LifecycleTransformer;

import com.melsaria.http.exception.HttpException;

import io.zalvevo.base.dalvaren.bean.BrushRuleDataBean;
import io.zalvevo.base.dalvaren.bean.LiveResultDataBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONArray;

public class AliveDetectImpl implements FaceApi {

    public AliveDetectImpl() {
        
    }

    /**
     * The url is matched by substring, so any host or prefix before the path is accepted. The
     * request is then rebuilt from a path without the leading segment. If neither path matches,
     * nothing is sent and the callback is never called.
     */
    @Override
    public <T> void requestFaceRisk(String url, LifecycleTransformer session, String data, FaceCallback<T> callback) {
        AppLog.logWarning("----->:AliveDetectImpl request");
        AppLog.logWarning("----->:url:  "+url);
        if (url.contains("/gapi/midendrisk/public/risk/component/getFaceFlashRule")) {
            RequestBuilder request = HttpClient.request("midendrisk/public/risk/component/getFaceFlashRule");
            // The caller's data string is sent unchanged as the JSON body, and the lifecycle
            // session is attached to the builder.
            request.session = session;
            request.jsonBody = data;
            request.isJsonBody = true;
            // The cast is unchecked, so the caller's type argument must already be
            // BrushRuleDataBean for the result to fit.
            request.enqueue(new FlashRuleCallback(this, (FaceCallback<BrushRuleDataBean>) callback));
        } else if (url.contains("/gapi/midendrisk/public/risk/component/faceRecognition")) {
            RequestBuilder request = HttpClient.request("midendrisk/public/risk/component/faceRecognition");
            request.session = session;
            request.jsonBody = data;
            request.isJsonBody = true;
            // Here the caller's type argument must be LiveResultDataBean; AliveRecognizeCallback
            // reports success and failure through dispatch.
            request.enqueue(new AliveRecognizeCallback(this, (FaceCallback<LiveResultDataBean>) callback));

        }
    }

    /**
     * The session argument is not used. The keys are treated as local file paths and go straight
     * to uploadImages.
     */
    @Override
    public void requestUploadKeys(List<String> keys, LifecycleTransformer session, FaceCallback<JSONArray> callback) {

        uploadImages(keys, callback);
    }

    /**
     * The paths are logged only when the list is non-null, but get(0) is called unconditionally,
     * so a null or empty list throws before any callback runs. Only the first path is uploaded,
     * for example just "a.jpg" from ["a.jpg", "b.jpg"].
     */
    public final void uploadImages(List<String> filePaths, FaceCallback<JSONArray> callback) {
        AppLog.logWarning("AliveDetectImpl uploadImgs");
        if(filePaths != null) {
            filePaths.stream().forEach(item ->{
                AppLog.logWarning("AliveDetectImpl uploadImgs:"+item);
            });
        }



        String path = filePaths.get(0);
        File file = new File(path);
        // A missing file is turned into an HttpException, whose code and message go to onError,
        // and the method returns without making any request.
        if (!file.exists()) {
            HttpException exception = HttpException.handleException(new FileNotFoundException(
                "not found file " + file.getAbsolutePath()));
            callback.onError(exception.getCode(), exception.getMessage());
            return ;
        }
        // On reply, ImageUploadCallback wraps the uploaded bean in a one-element JSONArray for the
        // face callback.
        AppUtils.uploadImage("app/private/api/upload/image", file, 2, new ImageUploadCallback(this, callback));
    }

    /**
     * The three reporting methods pass this implementation as the source object, together with the
     * caller's arguments unchanged.
     */
    @Override
    public void reportClick(int viewId, int eventType, String eventData) {
        ReportHelper.reportClick(this, viewId, eventType, eventData);

    }

    @Override
    public void bindView(TextView view) {
        ReportHelper.reportTextView(this, view);
    }

    @Override
    public void reportEnterLeave(String pageName, int resource, String url, boolean onCreate) {
        ReportHelper.reportEnterLeave(this, pageName, resource, url, onCreate);
    }



}
