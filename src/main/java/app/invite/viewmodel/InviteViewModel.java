/*
 * Loads the invite screen by zipping two public requests, invite strategy and invite reward, into
 * one merged entity. It then publishes the merged data and its strategy list. The zipped result
 * goes to a subscriber whose checkError turns a null or unsuccessful entity into a
 * ServiceException, and whose error hook posts an empty string to errorLiveData. When the user is
 * logged in, a separate request fetches the invite home page into inviteQueryLiveData. The two
 * flows run independently, so their results can arrive in either order.
 */
package app.invite.viewmodel;

import app.mvvm.BaseViewModel;

import app.bank.common.net.AppUtils;
import androidx.lifecycle.MutableLiveData;

import com.melsaria.http.exception.ServiceException;
import com.evdetec.promotion.invite.bean.InviteLocalBean;
import com.evdetec.promotion.invite.bean.InviteQueryBean;
import com.evdetec.promotion.invite.bean.InviteRewardBean;
import com.evdetec.promotion.invite.bean.InviteStrategyBean;
import com.evdetec.promotion.invite.bean.InviteStrategyItemBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.invite.model.InviteDataMerger;
import app.invite.model.InviteModel;
import app.net.callback.ResultCallback;
import app.net.callback.ResultSubscriber;


import io.reactivex.Observable;

import java.util.List;

import app.http.HttpClient;

public final class InviteViewModel extends BaseViewModel<InviteModel> {
    /**
     * Holds the home-page query result. It is set only when the logged-in request succeeds.
     */
    public MutableLiveData<InviteQueryBean> inviteQueryLiveData = new MutableLiveData<>();

    /**
     * The invite strategies of each merged load, whose icons the page shows; null when the
     * strategy part is missing.
     */
    public MutableLiveData<List<InviteStrategyItemBean>> rewardLiveData = new MutableLiveData<>();

    public final void loadInviteData() {
        InviteModel model = this.repository;

        ResultSubscriber<BaseEntity<InviteLocalBean>> subscriber = new ResultSubscriber<BaseEntity<InviteLocalBean>>() {
            @Override
            public void deliver(BaseEntity<InviteLocalBean> t) {
                // Both posts are null-safe: a null entity, missing data or a missing strategy part
                // posts null instead of throwing.
                dataLiveData.setValue(t != null ? t.data : null);
                InviteLocalBean local = t != null ? t.data : null;
                InviteStrategyBean strategy = local != null ? local.getStrategyList() : null;
                rewardLiveData.setValue(strategy != null ? strategy.getList() : null);
            }

            @Override
            public boolean shouldIgnoreError(String errCode, String errMsg, BaseEntity<InviteLocalBean> data) {
                // Posts an empty string rather than the code or message, so observers learn only
                // that an error happened.
                errorLiveData.setValue("");
                return false;
            }

            @Override
            public Throwable checkError(BaseEntity<InviteLocalBean> data) {
                // A null entity, or one whose result is not successful, becomes a ServiceException
                // that carries its code and message. Returning null reports no error.
                return (data == null || !data.isResultSuccess())
                        ? new ServiceException(data != null ? data.errCode : null,
                        data != null ? data.errMsg : null)
                        : null;
            }
        };

        if (model == null) {
            throw null;
        }

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subscriber, "callback");
        Observable obs1 = HttpClient.request("app/public/dic/invite-strategy_new")
                .toObservable(InviteStrategyBean.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obs1, "MelsariaHttp.post(InviteR…StrategyBean::class.java)");
        Observable obs2 = HttpClient.request("app/public/dic/invite-reward")
                .toObservable(InviteRewardBean.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obs2, "MelsariaHttp.post(InviteR…teRewardBean::class.java)");
        // Zip pairs one emission from each request through the merger. deliver therefore sees one
        // entity, and its success requires both parts to have succeeded.
        Observable.zip(obs1, obs2, InviteDataMerger.INSTANCE)
                .subscribe(subscriber);

        // The home request is started right after the zip is subscribed, without waiting for the
        // zipped result.
        boolean isLogin = AppUtils.getUserInfoService().isLoggedIn();
        //如果已登录调用邀请首页接口
        if(isLogin){
            loadInviteHome();
        }
    }

    //加载邀请首页信息
    public final void loadInviteHome(){
        InviteModel model = this.repository;

        ResultCallback<InviteQueryBean> callback = new ResultCallback<InviteQueryBean>() {
            @Override
            public void onSuccess(InviteQueryBean t) {
                inviteQueryLiveData.setValue(t);
            }
        };
        if (model == null) {
            throw null;
        }

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");
        HttpClient.request("app/private/invite/home/page")
                .enqueue(callback);
    }

    public InviteViewModel() {
        super(new InviteModel());
    }
}
