/*
 * Handles the zipped card-screen entity from DepositCardRepository's zip functions. It turns the
 * entity into adapter rows and posts the portfolio and the rows to DepositCardViewModel.
 */
package finance.deposit.viewmodel;

import com.cyvotix.business.card.bean.DepositFootItem;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.net.callback.ResultSubscriber;
import finance.deposit.data.DepositCardRepository;
import deposit.home.model.DepositHomeData;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ZipCardCallback  extends ResultSubscriber {

    public final boolean showFooter;
    public final DepositCardViewModel cardViewModel;

    public ZipCardCallback(DepositCardViewModel cardViewModel, boolean showFooter) {
        this.cardViewModel = cardViewModel;
        this.showFooter = showFooter;
    }

    @Override
    public void deliver(Object o) {
        BaseEntity<DepositHomeData> entity = (BaseEntity<DepositHomeData>) o;
        DepositHomeData data = entity.data;
        MultiItemEntity foot = showFooter ? new DepositFootItem() : null;
        // No header is passed, and the footer goes through buildCardItems so that it lands last.
        // Whichever zip function built the data, it set either accountInfo or prodRateBean, and
        // that value drives the VIP row.
        List<MultiItemEntity> listData = ((DepositCardRepository) cardViewModel.repository)
                .buildCardItems(data.accountInfo, data.prodRateBean, null, foot, data.cardItems);
        // The portfolio is posted before the rows and is null when its request failed.
        cardViewModel.portfolioLiveData.setValue(data.portfolio);
        cardViewModel.dataLiveData.setValue(listData);
    }
}
