package app.main.finance.portfolio.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.net.callback.ResultSubscriber;
import com.melsaria.http.exception.HttpException;

import java.util.List;

/**
 * Publishes the merged portfolio rows; a failed load puts the page in its error state.
 */
public class PortfolioCallback extends ResultSubscriber {

    public final PortfolioViewModel viewModel;

    public PortfolioCallback(PortfolioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object o) {
        BaseEntity<List<MultiItemEntity>> entity = (BaseEntity<List<MultiItemEntity>>) o;
        viewModel.hideLoading();
        if (entity.data == null) {
            viewModel.errorLiveData.setValue(entity.errMsg);
            return;
        }
        viewModel.summaryData.setValue(entity.data);
    }

    @Override
    public void onHttpError(HttpException e) {
        super.onHttpError(e);
        viewModel.hideLoading();
        viewModel.errorLiveData.setValue(e.getMessage());
    }
}
