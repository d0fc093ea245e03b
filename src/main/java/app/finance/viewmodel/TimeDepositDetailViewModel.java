/*
 * Loads a time deposit product's detail and its FAQs, and derives an estimated return from the
 * detail. loadProductDetail sends two independent requests whose JSON bodies come from toJsonBody.
 * The detail result goes to dataLiveData and then to calculateEstimated, which writes estimate.
 * faqList and estimate both feed mediator, so an observer of mediator receives whichever of the
 * two was set last.
 */
package app.finance.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.opendeposit.bean.EstimateBean;
import com.evdetec.finance.opendeposit.bean.FAQBean;
import com.evdetec.finance.opendeposit.bean.TimeDepositDetailBean;

import app.finance.presenter.DepositDetailPresenter;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.mvvm.BaseViewModel;
import app.net.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeDepositDetailViewModel extends BaseViewModel<DepositDetailPresenter> {

    /**
     * Relays each new value from faqList or estimate; because both arrive as Object, observers
     * have to check the type.
     */
    public final MediatorLiveData<Object> mediator = new MediatorLiveData<>();
    public final MutableLiveData<List<FAQBean>> faqList = new MutableLiveData<>();
    public final MutableLiveData<EstimateBean> estimate = new MutableLiveData<>();

    public TimeDepositDetailViewModel() {
        super(new DepositDetailPresenter());
        mediator.addSource(faqList, dataSource -> mediator.setValue(dataSource));
        mediator.addSource(estimate, dataSource -> mediator.setValue(dataSource));
    }

    public void loadProductDetail(String productId) {
        //明细
        RequestBuilder detailRequest = HttpClient.request("app/public/time-deposit/detail");
        HashMap<String, String> detailParams = new HashMap<>();
        detailParams.put("productId", productId);
        detailRequest.body(toJsonBody(detailParams));
        repository.addRequest(detailRequest.enqueue(new ResultCallback<TimeDepositDetailBean>() {
                    @Override
                    public void deliver(TimeDepositDetailBean result) {
                        dataLiveData.setValue(result);
                        // Runs after dataLiveData is set, so the estimate follows the detail
                        // value.
                        TimeDepositDetailViewModel.this.calculateEstimated(result);
                    }

                    @Override
                    public boolean shouldIgnoreError(String errCode, String errMsg, TimeDepositDetailBean result) {
                        errorLiveData.setValue(errMsg);
                        return false;
                    }
                }));
        //FAQ
        RequestBuilder faqRequest = HttpClient.request("app/public/deposit/faq");
        HashMap<String, String> faqParams = new HashMap<>();
        faqParams.put("productId", productId);
        faqParams.put("limit", "3");
        faqRequest.body(toJsonBody(faqParams));
        repository.addRequest(faqRequest.enqueue(new ResultCallback<List<FAQBean>>() {
                    @Override
                    public void deliver(List<FAQBean> faqs) {
                        faqList.setValue(faqs);
                    }

                    @Override
                    public void onEmpty() {
                        // An empty response still publishes an empty list, so faqList and mediator
                        // receive a value instead of staying unset.
                        faqList.setValue(new ArrayList<>());
                    }
                }));
    }

    // Builds a JSON body from the non-empty params, or null when there are no params
    private static String toJsonBody(Map<String, String> params) {
        // If every value is null or empty, the result is the empty object "{}" rather than null.
        if (params.isEmpty()) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Estimates simple interest on a fixed deposit of 1,000,000 as deposit × rate% × days / 365.
     * For rate 3.5 and termCode "6M", days is 180 and the return is 1,000,000 × 0.035 × 180 / 365
     * ≈ 17,260.27.
     */
    private void calculateEstimated(TimeDepositDetailBean bean) {
        EstimateBean estimateBean = new EstimateBean();

        double rate = bean.getRate();
        double deposit;
        String termCode = bean.getTermCode();
        deposit = 1000000;
        int days = 0;
        try {
            // The term code is a number followed by a unit letter: Y counts 365 days, M counts 30,
            // Q counts 90, W counts 7 and D counts one. An unknown unit, a non-numeric prefix or a
            // null code leaves days at 0, so the estimate is 0.
            if (termCode.endsWith("Y")) {
                days = 365 * Integer.valueOf(termCode.substring(0, termCode.indexOf("Y")));
            } else if (termCode.endsWith("M")) {
                days = 30 * Integer.valueOf(termCode.substring(0, termCode.indexOf("M")));
            } else if (termCode.endsWith("D")) {
                days = Integer.valueOf(termCode.substring(0, termCode.indexOf("D")));
            } else if (termCode.endsWith("Q")) {
                days = 90 * Integer.valueOf(termCode.substring(0, termCode.indexOf("Q")));
            }else if (termCode.endsWith("W")) {
                days = 7 * Integer.valueOf(termCode.substring(0, termCode.indexOf("W")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // deposit is a double, so the whole expression is evaluated in floating point and days /
        // 365 is not truncated.
        double inter = deposit * (rate / 100) * days / 365;

        estimateBean.setEstimatedReturn(inter);

        estimate.setValue(estimateBean);
    }
}
