/*
 * Wraps a single nullable active-time string for an invite period.
 */
package com.evdetec.promotion.invite.bean

import androidx.annotation.Keep

@Keep
data class InvitePeriodBean(
    var activeTime: String?
)
