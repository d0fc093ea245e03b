package app.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.web.binder.WebBinderCallback;

/**
 * Runs in the main process what a web page asks for over WebBinder: router is an ARouter path,
 * params a JSON object whose entries go along as string extras.
 */
public class WebRouter {

    /**
     * Created by WebBinder on the first request.
     */
    public static volatile WebRouter instance;

    public void handle(String router, String params, WebBinderCallback callback) throws JSONException {
        if (TextUtils.isEmpty(router)) {
            return;
        }
        Bundle extras = new Bundle();
        if (!TextUtils.isEmpty(params)) {
            JSONObject json = new JSONObject(params);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.putString(key, json.optString(key));
            }
        }
        ARouter.getInstance().build(router).with(extras).navigation();
    }
}
