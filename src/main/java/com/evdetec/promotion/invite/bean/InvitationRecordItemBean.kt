/*
 * Holds one invitation record row: the invitee's phone, reward details and time.
 */
package com.evdetec.promotion.invite.bean

import androidx.annotation.Keep

@Keep
data class InvitationRecordItemBean(
    var inviteePhone:String,
    var reward:String,
    var rewardName:String,
    var rewardAmount:Double,
    var rewardTime:Long
)
