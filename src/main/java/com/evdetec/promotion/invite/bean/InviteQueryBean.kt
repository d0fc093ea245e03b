/*
 * Carries the invite count, cash bonus total and invitation code as one result.
 */
package com.evdetec.promotion.invite.bean

import androidx.annotation.Keep

@Keep
data class InviteQueryBean(
    var inviteCnt:String,
    var cashBonusSum:Double,
    var invitationCode:String
)
