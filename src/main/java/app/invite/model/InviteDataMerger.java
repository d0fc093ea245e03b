package app.invite.model;

import com.evdetec.promotion.invite.bean.InviteLocalBean;
import com.evdetec.promotion.invite.bean.InviteRewardBean;
import com.evdetec.promotion.invite.bean.InviteStrategyBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import h.b.r.b_2;

/**
 * Merges strategy and reward responses into one entity; it keeps no state, so the shared INSTANCE
 * is used.
 */
public final class InviteDataMerger<T1, T2, R> implements b_2<BaseEntity<InviteStrategyBean>, BaseEntity<InviteRewardBean>, BaseEntity<InviteLocalBean>> {
    public static final InviteDataMerger INSTANCE = new InviteDataMerger();

    @Override
    public BaseEntity<InviteLocalBean> a(BaseEntity<InviteStrategyBean> strategy, BaseEntity<InviteRewardBean> reward) {
        l.g.b.b_2.e(strategy, "strategy");
        l.g.b.b_2.e(reward, "reward");
        BaseEntity<InviteLocalBean> result = new BaseEntity<>();
        // Non-short-circuit & checks both; success requires both responses to succeed.
        boolean isRequestSuccess = strategy.isResultSuccess() & reward.isResultSuccess();
        result.success = isRequestSuccess;
        if (isRequestSuccess) {
            result.data = new InviteLocalBean(strategy.data, reward.data);
        } else if (!strategy.isResultSuccess()) {
            result.errCode = strategy.errCode;
            result.errMsg = strategy.errMsg;
        } else {
            result.errCode = reward.errCode;
            result.errMsg = reward.errMsg;
        }
        return result;
    }
}
