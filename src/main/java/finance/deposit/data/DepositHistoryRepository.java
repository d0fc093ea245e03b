/*
 * Fetches one page of time-deposit history and supplies the combiner used when the CBS and ICORE
 * history requests are zipped. loadHistory turns its channel and paging arguments into a JSON
 * body, enqueues the request with the given callback, and hands the enqueued call to the base
 * model's addRequest.
 */
package finance.deposit.data;

import framework.mvvm.core.BaseModel;

import android.text.TextUtils;

import com.evdetec.finance.deposit.bean.DepositHistoryReqonseBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.net.callback.ResultCallback;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositHistoryRepository extends BaseModel {

    /**
     * Zip combiner that returns a two-entry list in argument order: CBS at index 0 and ICORE at
     * index 1. DepositHistoryViewModel reads the entries by these positions.
     */
    public static List<BaseEntity> pairResults(BaseEntity cbs, BaseEntity icore) throws Exception {
        ArrayList<BaseEntity> resultEntity = new ArrayList<>();
        resultEntity.add(cbs);
        resultEntity.add(icore);
        return resultEntity;
    }

    public void loadHistory(String chnlType, int currentPage, int pageSize, ResultCallback<DepositHistoryReqonseBean> callback){
        RequestBuilder builder = HttpClient.request("app/private/time-deposit/history");
        Map<String,String> map = new HashMap<>();
        map.put("chnlType",chnlType);
        map.put("currentPage",""+currentPage);
        map.put("pageSize",""+pageSize);
        String jsonMap;
        if (map.isEmpty()) {
            jsonMap = null;
        } else {
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry<String, String> next : map.entrySet()) {
                    // Null or empty values are left out of the JSON, so a null chnlType drops that
                    // key. The page numbers are turned into strings first, so they are always
                    // present.
                    if (TextUtils.isEmpty((CharSequence) next.getValue())) {
                        continue;
                    }
                    object.put(next.getKey(), next.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonMap = object.toString();
        }
        builder.body(jsonMap);
        // The enqueued call is registered with the BaseModel, and results reach the given
        // callback.
        addRequest(builder.enqueue(callback));
    }
}
