/*
 * Describes one strategy item by a single read-only nullable icon string.
 */
package com.evdetec.promotion.invite.bean

import androidx.annotation.Keep

@Keep
data class InviteStrategyItemBean(
        val icon: String?
)
