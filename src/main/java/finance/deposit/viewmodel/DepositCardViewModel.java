/*
 * View model for the deposit card screen that owns a DepositCardRepository. It adds a portfolio
 * LiveData beside the base data and error streams, and CardListCallback and ZipCardCallback fill
 * both.
 */
package finance.deposit.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.evdetec.finance.deposit.bean.MyPortfolioBean;

import finance.deposit.data.DepositCardRepository;

public class DepositCardViewModel extends BaseViewModel<DepositCardRepository> {

    public final MutableLiveData<MyPortfolioBean> portfolioLiveData = new MutableLiveData<>();

    public DepositCardViewModel() {
        super(new DepositCardRepository());
    }
}
