/*
 * Fetches the home screen's sections and merges their results into one ordered list of adapter
 * items. The banner, notice and about-us requests replace a stream error with an empty BaseEntity,
 * so one failed section does not end a combined stream. combine reads each result in a fixed
 * order, skips absent or unsuccessful parts, and reports failures through the callback's
 * showError. It places the banner by an offset counted from the list's end. The three wrapper
 * methods only reorder arguments and pass null for sections that were not loaded.
 */
package app.home.data;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.cyvotix.business.card.bean.DepositTitle;
import com.cyvotix.business.card.bean.RecommendCardItem;
import com.cyvotix.business.portfolio.bean.PortfolioInfo;
import com.evdetec.home.main.bean.AboutItem;
import com.evdetec.home.main.bean.NoticeInfo;
import com.evdetec.home.main.bean.RecommendProducts;
import com.evdetec.home.main.bean.SvipCardItem;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.advert.request.AdvertListTypeToken;
import app.advert.request.AdvertRequest;
import app.home.bean.AdvertItem;
import app.home.bean.NoticeItem;
import app.home.viewmodel.HomeCallbackImpl;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeRepository extends AdvertRequest {

    public interface HomeCallback {
    }

    public final Observable<BaseEntity<List<AdvertBean>>> getBannerAds() {
        // Asks for ads under the "banner-home-page" code; the type token's getType() supplies the
        // response type, since a generic List type can't be given as a Class the way the other
        // requests do.
        RequestBuilder builder = HttpClient.request("app/public/ads");
        builder.params.put("code", "banner-home-page");
        return builder.toObservable(new AdvertListTypeToken(this).getType())
                .onErrorResumeNext(Observable.just(new BaseEntity<>()));
    }

    public final Observable<BaseEntity<NoticeInfo>> getNotice() {
        return HttpClient.request("app/public/dic/notice")
                .toObservable(NoticeInfo.class)
                .onErrorResumeNext(Observable.just(new BaseEntity<>()));
    }

    public final Observable<BaseEntity<AboutItem>> getAboutUs() {
        return HttpClient.request("app/public/dic/about-us")
                .toObservable(AboutItem.class)
                .onErrorResumeNext(Observable.just(new BaseEntity<>()));
    }

    public final Observable<BaseEntity<RecommendProducts>> getRecommendProducts() {
        // Unlike the other requests, an error here is not replaced by an empty entity, so it
        // reaches the subscriber.
        return HttpClient.request("app/option/time-deposit/recommend")
                .toObservable(RecommendProducts.class);
    }

    /**
     * Builds the list top to bottom: notice item, SVIP cards, deposit title and deposit cards,
     * then the about-us item, with the banner inserted among them. Any entity may be null and is
     * then skipped without an error report; callback may be null, but otherwise it must be a
     * HomeCallbackImpl.
     */
    public final List<MultiItemEntity> combine(BaseEntity<List<AdvertBean>> adBeans,
                              BaseEntity<NoticeInfo> noticeInfo,
                              BaseEntity<PortfolioInfo> portfolioInfo,
                              BaseEntity<AccountInfo> neoAccountInfo,
                              BaseEntity<RecommendProducts> recommendProducts,
                              BaseEntity<AboutItem> aboutInfo,
                              HomeRepository.HomeCallback callback
    ) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // Counts items from the deposit title to the list's end, so the banner can be inserted
        // just above the title; it stays 0 when there are no deposits, which puts the banner at
        // the end.
        int depositStartPosition = 0;

        // The notice item is always added first, even when both the portfolio and the notice are
        // missing, leaving its fields unset.
        NoticeItem noticeItem = new NoticeItem();
        //组合净资产
        if (portfolioInfo != null) {
            // A success with null data also falls to the error branch and reports errMsg.
            if (portfolioInfo.isResultSuccess() && portfolioInfo.getResultData() != null) {
                noticeItem.value = portfolioInfo.getResultData().totalAsset;
            } else if (callback != null) {

                ((HomeCallbackImpl) callback).showError(portfolioInfo.errMsg);
            }
        }

        //公告
        if (noticeInfo != null && noticeInfo.isResultSuccess()) {
            // A failed notice result is skipped silently, unlike the other sections.
            if (noticeInfo.getResultData() != null) {
                noticeItem.notice = noticeInfo.getResultData();
            }
        }

        list.add(noticeItem);

        //推荐产品
        if (recommendProducts != null) {
            // As with the portfolio, a success without data also reports errMsg.
            if (recommendProducts.isResultSuccess() && recommendProducts.getResultData() != null) {
                //SVIP区域
                List<SvipCardItem> saList = recommendProducts.getResultData().saList;

                // Stays null when the account result is absent or failed, and every SVIP card then
                // gets null as its account.
                AccountInfo accountInfo = null;
                if (neoAccountInfo != null && neoAccountInfo.isResultSuccess()) {
                    if (neoAccountInfo.getResultData() != null) {
                        accountInfo = neoAccountInfo.getResultData();
                    }
                }

                if (saList != null && !saList.isEmpty()) {
                    for (SvipCardItem item : saList) {
                        //赋值当前账户：neoNowAccount
                        item.neoNowAccount = accountInfo;
                        list.add(item);
                    }
                }

                //定期推荐区域
                List<RecommendCardItem> timeDepositList = recommendProducts.getResultData().depositList;

                if (timeDepositList != null && !timeDepositList.isEmpty()) {
                    DepositTitle timeDepositTitle = new DepositTitle();
                    list.add(timeDepositTitle);
                    // Positions are numbered from 0 within the deposit list, not the whole list,
                    // and are written into the result's own item objects.
                    for (int i = 0; i < timeDepositList.size(); i++) {
                        timeDepositList.get(i).setItemPosition(i);
                    }
                    //偏移量包含DepositTitle
                    depositStartPosition = 1;
                    // Example: three deposit cards give 1 + 3 = 4, the title plus its cards.
                    depositStartPosition += timeDepositList.size();
                    list.addAll(timeDepositList);
                }
            } else if (callback != null) {

                ((HomeCallbackImpl) callback).showError(recommendProducts.errMsg);
            }
        }

        //banner

        if (adBeans != null) {
            if (adBeans.isResultSuccess()) {
                // Example: the notice, two SVIP cards, the title and three deposits make seven
                // items; with offset 4 the banner goes to index 3, right before the title. With no
                // deposits it is appended after the SVIP cards.
                if (adBeans.data != null && !adBeans.data.isEmpty()) {
                    //插入到定期产品之上，头部标题之下

                    list.add(list.size() - depositStartPosition, new AdvertItem(adBeans.data));
                }
            } else if (callback != null) {

                ((HomeCallbackImpl) callback).showError(adBeans.errMsg);

            }
        }

        // The about-us item is appended last, after any banner and deposits.
        if (aboutInfo != null) {
            if (aboutInfo.isResultSuccess()) {
                if (aboutInfo.getResultData() != null) {
                    list.add(aboutInfo.getResultData());
                }
            } else if (callback != null) {

                ((HomeCallbackImpl) callback).showError(aboutInfo.errMsg);

            }
        }

        return list;
    }

    /**
     * Raw BaseEntity arguments pass unchecked, so each must hold the type combine expects for its
     * slot.
     */
    public List combineAll(HomeCallback cb, BaseEntity ads, BaseEntity notice,
                    BaseEntity portfolio, BaseEntity account, BaseEntity recommend, BaseEntity about) throws Exception {
        return combine(ads, notice, portfolio, account, recommend, about, cb);
    }

    public List combineWithoutPortfolio(HomeCallback cb, BaseEntity ads, BaseEntity notice,
                                 BaseEntity account, BaseEntity recommend, BaseEntity about) throws Exception {
        // A null portfolio leaves the notice item's value unset and sends no portfolio error.
        return combine(ads, notice, null, account, recommend, about, cb);
    }

    public List combineWithoutPortfolioOrAccount(HomeCallback cb, BaseEntity ads, BaseEntity notice,
                                          BaseEntity recommend, BaseEntity about) throws Exception {
        // With a null account too, every SVIP card gets a null neoNowAccount.
        return combine(ads, notice, null, null, recommend, about, cb);
    }

}
