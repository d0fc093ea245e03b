/*
 * Pairs two bank lists: a full list and a popular list.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BankGroup {

    public List<BankInfo> bankList;

    public List<BankInfo> popularList;
}
