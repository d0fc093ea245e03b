/*
 * Handles the response to a deposit order. On success it clears the stored user's first-deposit
 * flag, records an Adjust event, publishes the result and posts two RxBus events. On error it logs
 * system errors to Crashlytics before applying checkOrderResult. The order number and suffix are
 * used only to build a hashed identifier for that log.
 */
package app.finance.viewmodel;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.evdetec.finance.deposit.bean.DepositResultBean;
import com.evdetec.login.export.entity.UserInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.finance.base.FlagHolder;
import app.net.callback.ResultCallback;
import f.i.g.a.bean.CouponConstants;
import app.rx.bind.RxBus;

public class DepositResultCallback extends ResultCallback<DepositResultBean> {
    public final OpenDepositViewModel viewModel;
    public final String orderNo;
    public final String orderSuffix;

    public DepositResultCallback(OpenDepositViewModel viewModel, String orderNo, String orderSuffix) {
        this.viewModel = viewModel;
        this.orderNo = orderNo;
        this.orderSuffix = orderSuffix;
    }

    @Override
    public void deliver(DepositResultBean result) {
        //firstDeposit改为false
        UserInfo user = AppUtils.getUserInfoService().getUserInfo();
        // When no user info is available, the flag update and the save are skipped, and the
        // remaining steps still run.
        if (user != null) {
            user.setFirstDeposit(0);
            AppUtils.getUserInfoService().saveUserInfo(user);
        }
        //adjust
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
        //数据设置
        viewModel.dataLiveData.setValue(result);
        // These two RxBus events are posted only after dataLiveData already holds the result.
        RxBus.post(new FlagHolder(true));
        RxBus.post(new CouponConstants());
    }

    @Override
    public boolean shouldIgnoreError(String errCode, String errMsg, DepositResultBean result) {
        // Report system errors to Crashlytics with a hashed order number
        if (TextUtils.isEmpty(errCode) || errCode.startsWith("E_")) {
            try {
                String log = "OpenTimeDepositViewModel code:" + errCode + ", msg:" + errMsg + ", orderNoMD5:" + AppUtils.md5(orderNo + orderSuffix);
                // The inner catch keeps a Crashlytics failure from reaching the outer handler. The
                // outer catch silently drops exceptions raised while building the message, for
                // example from md5, so they do not stop the call to checkOrderResult.
                try {
                    FirebaseCrashlytics.getInstance().log(log);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        }
        return OpenDepositViewModel.checkOrderResult(viewModel, errCode, errMsg);
    }
}
