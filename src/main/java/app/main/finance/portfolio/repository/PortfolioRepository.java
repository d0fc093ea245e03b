package app.main.finance.portfolio.repository;

import framework.mvvm.core.BaseModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.finance.portfolio.entity.BankInfo;
import com.evdetec.finance.portfolio.entity.EmptyGuideEntity;
import com.evdetec.finance.portfolio.entity.MyPortfolioEntity;
import com.evdetec.finance.portfolio.entity.TimeDeposit;
import com.evdetec.finance.portfolio.entity.VipCardEntity;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.main.finance.portfolio.viewmodel.PortfolioCallback;
import finance.portfolio.model.BottomGuideItemType;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the portfolio page: totals, bank accounts, the SVIP account and the time deposits, merged
 * into the rows of the portfolio list.
 */
public class PortfolioRepository extends BaseModel {

    /**
     * unmask 是否显示明文账号
     */
    public void loadPortfolio(boolean unmask, PortfolioCallback callback) {
        RequestBuilder accountRequest = HttpClient.request("app/private/bank/account/list");
        accountRequest.params.put("unmask", unmask);
        RequestBuilder vipRequest = HttpClient.request("app/private/bank/svip/account");
        vipRequest.params.put("unmask", unmask);
        // Accounts, SVIP account and deposits may fail on their own; only the totals are required.
        Observable.zip(HttpClient.request("app/private/my-portfolio").asObservable(MyPortfolioEntity.class),
                accountRequest.asObservable(BankInfo.class).onErrorResumeNext(Observable.just(new BaseEntity<>())),
                vipRequest.asObservable(AccountInfo.class).onErrorResumeNext(Observable.just(new BaseEntity<>())),
                HttpClient.request("app/private/time-deposit/assets").asObservable(TimeDeposit.class)
                        .onErrorResumeNext(Observable.just(new BaseEntity<>())),
                (summary, accounts, vip, deposit) -> combine((BaseEntity) summary, (BaseEntity) accounts,
                        (BaseEntity) vip, (BaseEntity) deposit))
                .subscribe(callback);
    }

    /**
     * Rows in list order: totals, bank accounts, SVIP card, time deposits (or the empty guide when
     * nothing is held), then the bottom guide. A failed totals request fails the whole page.
     */
    public static BaseEntity combine(BaseEntity summary, BaseEntity accounts, BaseEntity vip,
                                     BaseEntity deposit) throws Exception {
        BaseEntity result = new BaseEntity();
        if (!summary.isResultSuccess() || summary.data == null) {
            result.errCode = summary.errCode;
            result.errMsg = summary.errMsg;
            return result;
        }
        List<MultiItemEntity> items = new ArrayList<>();
        items.add((MyPortfolioEntity) summary.data);
        boolean holding = false;
        if (accounts.isResultSuccess() && accounts.data != null && ((BankInfo) accounts.data).accounts != null
                && ((BankInfo) accounts.data).accounts.size() > 0) {
            items.add((BankInfo) accounts.data);
            holding = true;
        }
        if (vip.isResultSuccess() && vip.data != null) {
            items.add(new VipCardEntity((AccountInfo) vip.data));
            holding = true;
        }
        if (deposit.isResultSuccess() && deposit.data != null) {
            items.add((TimeDeposit) deposit.data);
            holding = true;
        }
        if (!holding) {
            items.add(new EmptyGuideEntity());
        }
        items.add(new BottomGuideItemType());
        result.data = items;
        return result;
    }
}
