/*
 * Int status constants: 0 for process, 1 for success and 2 for failed, implicitly public static
 * final.
 */
package com.evdetec.finance.export.bean;

import androidx.annotation.Keep;

@Keep
public interface TransferStatus {

    int STATUS_PROCESS = 0;
    int STATUS_SUCCESS = 1;
    int STATUS_FAILED = 2;

}
