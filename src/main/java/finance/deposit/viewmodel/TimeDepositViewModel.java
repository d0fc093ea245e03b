/*
 * Loads the time-deposit screen by zipping three requests (holdings, order count and assets)
 * through TimeDepositRepository.combineTimeDeposit into a TimeDepositCallback. accountInfo lives
 * across loads and is refreshed from the assets response by that callback.
 */
package finance.deposit.viewmodel;

import app.mvvm.BaseViewModel;

import com.evdetec.finance.deposit.bean.DepositAccountInfoBean;
import com.evdetec.finance.deposit.bean.TimeOrderCountItemBean;
import com.evdetec.finance.portfolio.entity.TimeDeposit;

import finance.deposit.data.TimeDepositListToken;
import finance.deposit.data.TimeDepositRepository;
import io.reactivex.Observable;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class TimeDepositViewModel extends BaseViewModel<TimeDepositRepository> {

    public DepositAccountInfoBean accountInfo = new DepositAccountInfoBean();

    public TimeDepositViewModel() {
        repository = new TimeDepositRepository();
    }

    public void loadTimeDeposits() {
        TimeDepositCallback callback = new TimeDepositCallback(this);
        Observable holdingObservable = HttpClient.request("app/private/time-deposit/holding")
                .asObservable(new TimeDepositListToken(repository).getType());
        RequestBuilder countBuilder = HttpClient.request("app/private/time-deposit/order/count");
        // The order count covers statuses 1 and 4, sent as an int array parameter.
        countBuilder.params.put("orderStatus", new int[]{1, 4});
        // The zip argument order must match combineTimeDeposit's parameters (list, count, assets),
        // because each entity is cast by position.
        Observable.zip(holdingObservable, countBuilder.asObservable(TimeOrderCountItemBean.class),
                HttpClient.request("app/private/time-deposit/assets").asObservable(TimeDeposit.class),
                TimeDepositRepository::combineTimeDeposit).subscribe(callback);
    }
}
