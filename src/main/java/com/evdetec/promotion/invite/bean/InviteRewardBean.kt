/*
 * Wraps a nullable list of reward items, so either level may be null.
 */
package com.evdetec.promotion.invite.bean

import androidx.annotation.Keep

@Keep
data class InviteRewardBean(
    var list: List<InviteRewardItemBean>?
)
