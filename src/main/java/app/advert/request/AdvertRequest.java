/*
 * Fetches advert data for a given code from the public endpoint app/public/ad and hands the parsed
 * AdvertBean to the caller's callback.
 */
package app.advert.request;

import framework.mvvm.core.BaseModel;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.http.HttpClient;
import app.http.callback.ResponseCallback;
import app.http.request.RequestBuilder;

public class AdvertRequest extends BaseModel {
    /**
     * 获取广告信息
     *
     * @param code code码
     */
    public void requestAdvert(String code, ResponseCallback<AdvertBean> callback) {
        RequestBuilder builder = HttpClient.request("app/public/ad");
        builder.params.put("code", code);
        // The enqueued call is handed to the inherited addRequest instead of being dropped.
        addRequest(builder.enqueue(callback));
    }

}
