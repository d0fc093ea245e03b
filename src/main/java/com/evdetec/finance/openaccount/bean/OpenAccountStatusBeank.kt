/*
 * Holds an account-opening status code and a retry flag, both of which may be null.
 */
package com.evdetec.finance.openaccount.bean

import androidx.annotation.Keep

@Keep
data class OpenAccountStatusBeank(
    var status: Int?,
    var retry: Boolean?
)
