/*
 * Carries a source account number, a target account number and an amount, all public and unset
 * until assigned.
 */
package com.evdetec.finance.export.bean;

import androidx.annotation.Keep;

@Keep
public class MigrateAccountEvent {

    public String fromAccountNo;
    public String toAccountNo;
    public double amount;
}
