package app.finance.viewmodel;

import android.text.TextUtils;

import c.o.p_2;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.finance.opendeposit.bean.EstimateBean;
import com.evdetec.finance.payment.bean.OrderNoBean;
import com.evdetec.promotion.coupon.bean.CouponBean;

import app.finance.presenter.OpenDepositPresenter;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.mvvm.BaseViewModel;
import app.net.AppUtils;

import java.util.List;

/**
 * 开通定存 ViewModel
 * 1.估算收益
 * 2.查询优惠券列表
 * 3.下单
 */
public class OpenDepositViewModel extends BaseViewModel<OpenDepositPresenter> {
    public final p_2<EstimateBean> estimateLiveData;//估算收益
    public final p_2<String> errorMessage;//错误信息
    public final p_2<String[]> pendingOrder;//pending订单处理，0表示code，1表示msg
    public final p_2<List<CouponBean>> couponList;//优惠券列表
    public final p_2<AdvertBean> advert;//活动
    public final p_2<OrderNoBean> openOrder;//订单号
    public p_2<Boolean> depositSuccess;

    public OpenDepositViewModel() {
        super(new OpenDepositPresenter());
        new p_2<>();
        estimateLiveData = new p_2<>();
        errorMessage = new p_2<>();
        pendingOrder = new p_2<>();
        couponList = new p_2<>();
        advert = new p_2<>();
        openOrder = new p_2<>();
        depositSuccess = new p_2<>();
    }



    /**
     * Splits order errors into two groups. An empty code or one starting with "E_" posts errMsg to
     * errorLiveData and returns false. Any other code posts {code, msg} to pendingOrder and
     * returns true.
     */
    public static boolean checkOrderResult(OpenDepositViewModel viewModel, String errCode, String errMsg) {
        if (TextUtils.isEmpty(errCode) || errCode.startsWith("E_")) {
            viewModel.errorLiveData.i(errMsg);
            return false;
        }
        String[] res = new String[2];
        res[0] = errCode;
        res[1] = errMsg;
        viewModel.pendingOrder.j(res);
        return true;
    }



    /**
     * 获取优惠券列表
     */
    public void loadCoupons() {

        // Coupons are requested only for a logged-in user. Otherwise couponList keeps its current
        // value.
        if (AppUtils.getUserInfoService().isLogin()) {
            RequestBuilder builder = HttpClient.privateRequest("app/private/my-coupon/list");
            // Only coupons with status code "B" are requested.
            builder.params.put("couponStatus", "B");
            presenter.addRequest(builder.buildRequest(new CouponListCallback(this)));
        }
    }
}
