/*
 * Holds a promotion entry's externalName, img and url strings, kept from code shrinking.
 */
package com.evdetec.promotion.promocenter.bean

import androidx.annotation.Keep

@Keep
data class PromoCenterBean(
    var externalName: String,
    var img: String,
    var url: String
)
