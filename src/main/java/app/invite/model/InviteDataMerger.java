/*
 * Merges the invite-strategy and invite-reward responses into one entity, so zipping the two
 * requests yields a single result. Success needs both parts to succeed, and the data is filled in
 * only then.
 */
package app.invite.model;

import com.evdetec.promotion.invite.bean.InviteLocalBean;
import com.evdetec.promotion.invite.bean.InviteRewardBean;
import com.evdetec.promotion.invite.bean.InviteStrategyBean;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import io.reactivex.functions.BiFunction;

public final class InviteDataMerger<T1, T2, R> implements BiFunction<BaseEntity<InviteStrategyBean>, BaseEntity<InviteRewardBean>, BaseEntity<InviteLocalBean>> {
    /**
     * The merger keeps no fields, so this one shared instance serves every zip.
     */
    public static final InviteDataMerger INSTANCE = new InviteDataMerger();

    @Override
    public BaseEntity<InviteLocalBean> apply(BaseEntity<InviteStrategyBean> strategy, BaseEntity<InviteRewardBean> reward) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(strategy, "strategy");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reward, "reward");
        BaseEntity<InviteLocalBean> result = new BaseEntity<>();
        // The non-short-circuit & evaluates both checks. For example, strategy succeeded and
        // reward failed gives false.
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
