/*
 * Holds a read-only, nullable list of strategy items, unlike the mutable reward beans.
 */
package com.evdetec.promotion.invite.bean

import androidx.annotation.Keep

@Keep
data class InviteStrategyBean(
        val list: List<InviteStrategyItemBean>?
)
