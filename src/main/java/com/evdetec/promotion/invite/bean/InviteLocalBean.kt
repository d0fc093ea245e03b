/*
 * Pairs an optional strategy list and an optional reward list in one holder.
 */
package com.evdetec.promotion.invite.bean

import androidx.annotation.Keep

@Keep
data class InviteLocalBean(
        var strategyList: InviteStrategyBean?,
        var rewardList: InviteRewardBean?
)
