/*
 * Holds a receiver account, a name and a boxed account type that can be null, for a recent-contact
 * search.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

@Keep
public class RecentContactSearchBean {
    public String receiverAccount;
    public String receiverAccountName;
    public Integer receiverAccountType;
}
