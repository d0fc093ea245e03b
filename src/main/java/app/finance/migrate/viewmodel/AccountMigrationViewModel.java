/*
 * Submits a balance transfer between two accounts. submitTransfer shows a loading dialog and posts
 * both account numbers and the amount to the transfer endpoint. On success it publishes the
 * returned transfer id through transferEvent and broadcasts a MigrateAccountEvent on RxBus. An
 * error message is pushed to errorLiveData, and onComplete dismisses the loading dialog.
 */
package app.finance.migrate.viewmodel;

import app.mvvm.BaseViewModel;

import app.bank.common.net.AppUtils;
import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.export.bean.MigrateAccountEvent;
import com.evdetec.finance.transfer.bean.TransferId;

import app.rx.bind.RxBus;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;
import app.finance.migrate.presenter.MigrationPresenter;

import java.math.BigDecimal;

/**
 * 余额迁移的业务逻辑控制器
 */

public class AccountMigrationViewModel extends BaseViewModel<MigrationPresenter> {

    /**
     * Holds the transfer id from the latest successful submission; it is set in deliver.
     */
    public final MutableLiveData<TransferId> transferEvent = new MutableLiveData<>();

    public AccountMigrationViewModel() {
        super(new MigrationPresenter());
    }

    /**
     * @param fromAccount 来源账户
     * @param toAccount   目标账户
     * @param amount      金额
     */
    public void submitTransfer(String fromAccount, String toAccount, double amount) {
        AppUtils.showLoadingDialog();

        ResultCallback<TransferId> callback = new ResultCallback<TransferId>() {
            @Override
            public void deliver(TransferId t) {
                transferEvent.setValue(t);

                // The event carries the amount and account numbers captured from the
                // submitTransfer arguments, not values taken from the response.
                MigrateAccountEvent event = new MigrateAccountEvent();
                event.amount = amount;
                event.fromAccountNo = fromAccount;
                event.toAccountNo = toAccount;
                RxBus.post(event);
            }

            @Override
            public boolean shouldIgnoreError(String errno, String errmsg, TransferId errobj) {
                // The error message is posted for the UI first, and returning true reports the
                // error as handled.
                errorLiveData.setValue(errmsg);
                return true;
            }

            @Override
            public void onComplete() {
                AppUtils.dismissLoadingDialog();
            }
        };

        // BigDecimal.valueOf goes through the double's string form, so 0.1 stays "0.1".
        // toPlainString avoids exponent notation: for example, 1e7 is sent as "10000000" rather
        // than "1.0E7".
        BigDecimal decimal = BigDecimal.valueOf(amount);
        RequestBuilder request = HttpClient.request("app/private/bank/transfer/cbs/icore");
        request.params.put("settlementAccount", fromAccount);
        request.params.put("receiverAccount", toAccount);
        request.params.put("transferAmount", decimal.toPlainString());
        repository.addRequest(request.enqueue(callback));
    }
}
