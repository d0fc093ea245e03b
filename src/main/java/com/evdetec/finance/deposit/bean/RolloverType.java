/*
 * Rollover codes 1 to 3; an int field's default 0 matches none of them.
 */
package com.evdetec.finance.deposit.bean;

import androidx.annotation.Keep;

@Keep
public interface RolloverType {

    int NONE = 1;//不续期
    int PRINCIPAL = 2;//本金续期
    int PRINCIPAL_INTEREST = 3;//本息续期

}
