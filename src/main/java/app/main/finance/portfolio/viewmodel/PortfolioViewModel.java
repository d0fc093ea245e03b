package app.main.finance.portfolio.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evdetec.finance.portfolio.entity.RuleEntity;

import app.main.finance.portfolio.repository.PortfolioRepository;
import app.mvvm.BaseViewModel;

import java.util.List;

/**
 * State of the portfolio page: its list rows and the SVIP rate rule.
 */
public class PortfolioViewModel extends BaseViewModel<PortfolioRepository> {

    public final MutableLiveData<List<MultiItemEntity>> summaryData = new MutableLiveData<>();
    public final MutableLiveData<RuleEntity> ruleData = new MutableLiveData<>();

    public PortfolioViewModel() {
        super(new PortfolioRepository());
    }

    /**
     * Shows the loading state before each (re)load.
     */
    public void onLoadStart() {
        showLoading();
    }
}
