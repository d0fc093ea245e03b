/*
 * View model for opening a time deposit. It holds one LiveData for each result (estimate, error
 * text, pending order, coupons, advert, order number and success flag), and the callback classes
 * in this package fill them. checkOrderResult is the shared error rule for the order callbacks,
 * and loadCoupons starts the only request made in this class.
 */
package app.finance.viewmodel;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.finance.opendeposit.bean.EstimateBean;
import com.evdetec.finance.payment.bean.OrderNoBean;
import com.evdetec.promotion.coupon.bean.CouponBean;

import app.finance.presenter.OpenDepositPresenter;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.mvvm.BaseViewModel;

import java.util.List;

/**
 * 开通定存 ViewModel
 * 1.估算收益
 * 2.查询优惠券列表
 * 3.下单
 */
public class OpenDepositViewModel extends BaseViewModel<OpenDepositPresenter> {
    public final MutableLiveData<EstimateBean> estimateLiveData;//估算收益
    public final MutableLiveData<String> errorMessage;//错误信息
    public final MutableLiveData<String[]> pendingOrder;//pending订单处理，0表示code，1表示msg
    public final MutableLiveData<List<CouponBean>> couponList;//优惠券列表
    public final MutableLiveData<AdvertBean> advert;//活动
    public final MutableLiveData<OrderNoBean> openOrder;//订单号
    public MutableLiveData<Boolean> depositSuccess;

    public OpenDepositViewModel() {
        super(new OpenDepositPresenter());
        new MutableLiveData<>();
        estimateLiveData = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        pendingOrder = new MutableLiveData<>();
        couponList = new MutableLiveData<>();
        advert = new MutableLiveData<>();
        openOrder = new MutableLiveData<>();
        depositSuccess = new MutableLiveData<>();
    }



    /**
     * Splits order errors into two cases. An empty code, or one starting with E_, goes to
     * errorLiveData and returns false. Any other code is posted to pendingOrder as {code, msg} and
     * returns true. For example, errCode "E_500" sets the error text, while "P01" posts ["P01",
     * errMsg].
     */
    public static boolean checkOrderResult(OpenDepositViewModel viewModel, String errCode, String errMsg) {
        if (TextUtils.isEmpty(errCode) || errCode.startsWith("E_")) {
            // setValue here must run on the main thread, while pendingOrder below uses postValue.
            viewModel.errorLiveData.setValue(errMsg);
            return false;
        }
        String[] res = new String[2];
        res[0] = errCode;
        res[1] = errMsg;
        viewModel.pendingOrder.postValue(res);
        return true;
    }



    /**
     * 获取优惠券列表
     */
    public void loadCoupons() {

        // The request is sent only for a logged-in user; otherwise couponList keeps its current
        // value.
        if (AppUtils.getUserInfoService().isLoggedIn()) {
            RequestBuilder builder = HttpClient.request("app/private/my-coupon/list");
            builder.params.put("couponStatus", "B");
            repository.addRequest(builder.enqueue(new CouponListCallback(this)));
        }
    }
}
