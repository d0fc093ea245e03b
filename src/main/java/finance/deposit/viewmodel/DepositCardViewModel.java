package finance.deposit.viewmodel;

import c.o.p_2;

import com.evdetec.finance.deposit.bean.MyPortfolioBean;

import core.mvvm.BaseViewModel;
import finance.deposit.data.DepositCardRepository;

public class DepositCardViewModel extends BaseViewModel<DepositCardRepository> {

    public final p_2<MyPortfolioBean> portfolioLiveData = new p_2<>();

    public DepositCardViewModel() {
        // The repository goes through the super constructor; ZipCardCallback casts it back to
        // DepositCardRepository.
        super(new DepositCardRepository());
    }
}
