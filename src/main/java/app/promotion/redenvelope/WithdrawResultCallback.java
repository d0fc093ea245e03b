/*
 * Publishes the outcome of a withdrawal request to CashOutPresenter, setting status to true or
 * false on each WithdrawResultBean it publishes. A success also posts a PlaceholderItem on RxBus.
 * The first time, it also flags the stored user as holding a VIP asset.
 */
package app.promotion.redenvelope;

import app.bank.common.net.AppUtils;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.promotion.redenvelope.bean.WithdrawResultBean;

import app.net.callback.ResultCallback;
import app.redenvelope.item.PlaceholderItem;
import app.rx.bind.RxBus;

public class WithdrawResultCallback extends ResultCallback<WithdrawResultBean> {
    public final CashOutPresenter presenter;

    public WithdrawResultCallback(CashOutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void deliver(WithdrawResultBean result) {
        RxBus.post(new PlaceholderItem());
        // 更新VIP状态
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // Only a non-null user whose flag is still false is updated, so a later success neither
        // saves again nor reposts CheckUserEvent.
        if (userInfo != null && !userInfo.isHasVipAsset()) {
            userInfo.setHasVipAsset(true);
            AppUtils.getUserInfoService().saveUserInfo(userInfo);
            RxBus.post(CheckUserEvent.class);
        }
        result.status = true;
        presenter.dataLiveData.setValue(result);
    }

    @Override
    public void onEmpty() {
        presenter.showEmpty();
    }

    @Override
    public boolean shouldIgnoreError(String resultCode, String resultMsg, WithdrawResultBean tArgument) {
        // Without a body there is nothing to mark, so the message goes to errorLiveData instead.
        if (tArgument != null) {
            tArgument.status = false;
            tArgument.msg = resultMsg;
            presenter.dataLiveData.setValue(tArgument);
        } else {
            presenter.errorLiveData.setValue(resultMsg);
        }
        return false;
    }
}
