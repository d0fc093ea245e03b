/*
 * Describes one reward entry with nullable title, detail and icon strings.
 */
package com.evdetec.promotion.invite.bean

import androidx.annotation.Keep

@Keep
data class InviteRewardItemBean(
        var title: String?,
        var detail: String?,
        var icon: String?
)
