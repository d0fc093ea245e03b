/*
 * Merges three request results (order detail, bank list and account list) into one BaseEntity. Its
 * data is a LinkedList holding, in this order, an amount item, a bank item and an account item.
 * The order result gates everything: if it failed or has no data, the list stays empty, and its
 * error is copied onto the entity and handed to the subscriber.
 */
package finance.payment.model2;

import core.util.AppContext;
import app.bank.accountlist.AccountListRequest;
import app.net.callback.ResultSubscriber;
import app.rx.bind.RxBus;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.finance.payment.bean.BankListBean;
import com.evdetec.finance.payment.bean.OrderDetailBean;
import com.evdetec.finance.payment.event.TimesUpEvent;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import finance.payment.model.BankListItem;
import finance.payment.model.BncAccountItem;
import finance.payment.model.PaymentAmountItem;

import java.util.LinkedList;

//订单数据合并
public class OrderDetailModel extends AccountListRequest {

    /**
     * Never returns null, and the returned entity's data is always a list, possibly empty. errCode
     * and errMsg are copied only from a result that failed or came back empty, so when both the
     * bank and account results fail, the account result's error is the one left on the entity.
     */
    public static BaseEntity combine(ResultSubscriber subscriber, BaseEntity result1, BaseEntity result2, BaseEntity result3) throws Exception {
        BaseEntity entity = new BaseEntity();
        LinkedList items = new LinkedList<>();
        entity.data = items;

        if (result1.isResultSuccess() && result1.data != null) {
            double amount = 0;
            PaymentAmountItem amountItem = new PaymentAmountItem();
            // amount is kept so it can become the account item's balance below.
            amount = amountItem.amount = ((OrderDetailBean) result1.data).payAmount;
            //已过期
            if ((amountItem.countdownSeconds = ((OrderDetailBean) result1.data).orderExpireTime) - AppContext.getServerTime() <= 0) {
                // Example: orderExpireTime 1000 and server time 1005 give -5, so the event is
                // posted; the amount item is still added to the list afterwards.
                RxBus.post(new TimesUpEvent());
            }
            amountItem.order = (OrderDetailBean) result1.data;
            items.add(amountItem);

            // The bank item is added only when the list exists and has at least one entry; a
            // successful but empty list still copies result2's error fields.
            if (result2.isResultSuccess() && result2.data != null && ((BankListBean) result2.data).list != null && ((BankListBean) result2.data).list.size() > 0) {
                BankListItem bankItem = new BankListItem();
                bankItem.banks = ((BankListBean) result2.data).list;
                items.add(bankItem);
            } else {
                entity.errCode = result2.errCode;
                entity.errMsg = result2.errMsg;
            }

            if (result3.isResultSuccess() && result3.data != null && ((AccountListInfo) result3.data).accounts != null
                    && ((AccountListInfo) result3.data).accounts.size() > 0) {
                BncAccountItem accountItem = new BncAccountItem();
                accountItem.balance = amount;
                accountItem.accounts = ((AccountListInfo) result3.data).accounts;
                // Takes the first account whose chnlType is ICORE and whose type is not SVIP, the
                // same rule AccountPresenter uses; if none matches, account stays unset.
                for (AccountInfo account : accountItem.accounts) {
                    if ("ICORE".equals(account.chnlType) && !"SVIP".equals(account.type)) {
                        accountItem.account = account;
                        break;
                    }
                }
                items.add(accountItem);
            } else {
                entity.errCode = result3.errCode;
                entity.errMsg = result3.errMsg;
            }

        } else {
            entity.errCode = result1.errCode;
            entity.errMsg = result1.errMsg;
            // subscriber may be null, in which case the error travels only on the returned entity.
            if (subscriber != null) {
                subscriber.shouldIgnoreError(entity.errCode, entity.errMsg, null);
            }
        }
        return entity;
    }
}
