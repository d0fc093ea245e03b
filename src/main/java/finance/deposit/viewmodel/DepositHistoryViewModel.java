/*
 * Finds which of two history channels, CBS and ICORE, hold time-deposit records, and exposes
 * LiveData for later history page loads. loadHistory fires both first-page requests (page 1, size
 * 10) in parallel and zips them through DepositHistoryRepository.pairResults. The subscriber then
 * stores each channel's response in chnlCbsHistory and chnlIcoreHistory and posts a state number
 * to dataLiveData. The subscriber's isEmpty2 and checkError hooks judge the pair as a whole, and
 * the history and page LiveData pairs are filled by HistoryListCallback and HistoryPageCallback.
 */
package finance.deposit.viewmodel;

import app.common.CommonUtils;
import app.mvvm.BaseViewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.melsaria.http.exception.ServiceException;
import com.evdetec.finance.deposit.bean.DepositHistoryBean;
import com.evdetec.finance.deposit.bean.DepositHistoryReqonseBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.net.callback.ResultSubscriber;
import finance.deposit.data.DepositHistoryRepository;
import io.reactivex.Observable;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositHistoryViewModel extends BaseViewModel<DepositHistoryRepository> {

    /**
     * HistoryListCallback sets this to a ListResult of records with the response's has-more flag.
     * historyError takes its message.
     */
    public final MutableLiveData historyResult = new MutableLiveData<>();
    public final MutableLiveData historyError = new MutableLiveData<>();
    /**
     * HistoryPageCallback sets this, deriving has-more from currentPage < pages. pageError takes
     * its message.
     */
    public final MutableLiveData pageResult = new MutableLiveData<>();
    public final MutableLiveData pageError = new MutableLiveData<>();
    /**
     * Latest response for each channel, reset on every delivered pair. It is null when that
     * channel's entity or result data is missing.
     */
    public DepositHistoryReqonseBean chnlCbsHistory;
    public DepositHistoryReqonseBean chnlIcoreHistory;


    public DepositHistoryViewModel() {
        repository = new DepositHistoryRepository();
    }

    public void loadHistory() {
        ResultSubscriber<List<BaseEntity>> des = new ResultSubscriber<List<BaseEntity>>() {
            @Override
            public void onEmpty() {
                // An empty pair sets loadingLiveData to true and posts no state.
                loadingLiveData.setValue(Boolean.TRUE);
            }

            @Override
            public void deliver(List<BaseEntity> data) {
                BaseEntity<DepositHistoryReqonseBean> cabEnetity = data.get(0);
                BaseEntity<DepositHistoryReqonseBean> icoreEntity;
                //数组大小为2时，才有icore，否则为null
                if (data.size() > 1) {
                    icoreEntity = data.get(1);
                } else {
                    icoreEntity = null;
                }
                chnlCbsHistory = cabEnetity == null ? null : cabEnetity.getResultData();
                List<DepositHistoryBean> cbsList = chnlCbsHistory == null ? null : chnlCbsHistory.getList();
                chnlIcoreHistory = icoreEntity == null ? null : icoreEntity.getResultData();
                List<DepositHistoryBean> icoreList = chnlIcoreHistory == null ? null : chnlIcoreHistory.getList();
                //两个渠道都有记录为2，仅icore有记录为1，否则为0
                int state = 0;
                // Example: CBS with 3 records and ICORE empty gives 0, the same as no records at
                // all, because CBS records alone never raise the state.
                if (cbsList != null && !cbsList.isEmpty() && icoreList != null && !icoreList.isEmpty()) {
                    state = 2;
                } else if (icoreList != null && !icoreList.isEmpty()) {
                    state = 1;
                }
                // For this screen, dataLiveData carries an Integer state rather than list data.
                dataLiveData.setValue(state);
            }

            @Override
            public boolean shouldIgnoreError(String code, String message, List<BaseEntity> arrayList) {
                errorLiveData.setValue(message);
                return false;
            }

            @Override
            public boolean isEmpty2(List<BaseEntity> arrayList) {
                boolean emptyData;
                if (arrayList != null) {
                    BaseEntity<DepositHistoryReqonseBean> detailEntity0 = arrayList.get(0);
                    BaseEntity<DepositHistoryReqonseBean> detailEntity1 = arrayList.get(1);
                    emptyData = isEmptyResult(detailEntity0) && isEmptyResult(detailEntity1);
                } else {
                    emptyData = false;
                }
                return emptyData;
            }

            @Override
            public Throwable checkError(List<BaseEntity> arrayList) {
                BaseEntity<DepositHistoryReqonseBean> detailEntity0;
                BaseEntity<DepositHistoryReqonseBean> detailEntity1;
                Throwable error;
                // A null or empty list becomes a bare Throwable with an empty message. Otherwise
                // an error is raised only when both entities are null or both failed, so one
                // successful channel is enough to go on.
                if (arrayList != null && !arrayList.isEmpty()) {
                    detailEntity0 = arrayList.get(0);
                    detailEntity1 = arrayList.size() > 1 ? arrayList.get(1) : null;
                    if (detailEntity0 == null && detailEntity1 == null) {
                        error = new Throwable();
                    } else if (detailEntity0 != null && !detailEntity0.isResultSuccess() &&
                            detailEntity1 != null && !detailEntity1.isResultSuccess()) {
                        // When both channels failed, the ICORE code and message at index 1 are
                        // reported and the CBS error is dropped.
                        error = new ServiceException(detailEntity1.getReultCode(), detailEntity1.getResultMessage());
                    } else {
                        error = null;
                    }
                } else {
                    error = new Throwable("");
                }
                return error;
            }

            public boolean isEmptyResult(BaseEntity<DepositHistoryReqonseBean> entity) {
                // Only an explicit total of 0 makes an entity empty.
                return entity != null && entity.data != null && entity.data.getTotal() == 0;
            }
        };
        String icoreJson = null;
        RequestBuilder cbsBuilder = HttpClient.request("app/private/time-deposit/history");
        // First CBS page of 10 records. Values are strings, and the JSON below skips any that are
        // empty.
        HashMap cbsMap = CommonUtils.newHashMap("chnlType", "CBS", "currentPage", "1");
        cbsMap.put("pageSize", "10");
        String cbsJson;
        if (cbsMap.isEmpty()) {
            cbsJson = null;
        } else {
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry entry : (Set<Map.Entry>) cbsMap.entrySet()) {
                    if (TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        continue;
                    }
                    object.put((String) entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cbsJson = object.toString();
        }
        cbsBuilder.body(cbsJson);
        // The request is only described here; it runs once zip subscribes. Each result reaches
        // pairResults as a BaseEntity.
        Observable cbsObservable = cbsBuilder.asObservable(DepositHistoryReqonseBean.class);
        RequestBuilder icoreBuilder = HttpClient.request("app/private/time-deposit/history");
        // Built like the CBS body; only chnlType differs.
        HashMap icoreMap = CommonUtils.newHashMap("chnlType", "ICORE", "currentPage", "1");
        icoreMap.put("pageSize", "10");
        if (!icoreMap.isEmpty()) {
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry entry : (Set<Map.Entry>) icoreMap.entrySet()) {
                    if (TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        continue;
                    }
                    object.put((String) entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            icoreJson = object.toString();
        }
        icoreBuilder.body(icoreJson);
        // zip waits for both responses and emits one list. The argument order puts CBS at index 0
        // and ICORE at index 1, which are the indices deliver and the hooks read.
        Observable.zip(cbsObservable, icoreBuilder.asObservable(DepositHistoryReqonseBean.class),
                DepositHistoryRepository::pairResults).subscribe(des);
    }
}
