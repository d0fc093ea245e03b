/*
 * Holds a debug login entry whose equality and hash depend only on account, so two entries with
 * the same account match in sets and maps whatever their other fields.
 */
package com.zalvevo.buildtype;

import androidx.annotation.Keep;

import java.util.Arrays;

/**
 * @desc DebugAccount
 */
@Keep
public class DebugAccount {
    public String account;
    public String pw;
    public String countryCode;

    public static int hash(Object... a) {
        return Arrays.hashCode(a);
    }

    /**
     * Null-tolerant equality: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DebugAccount)) return false;
        DebugAccount that = (DebugAccount) o;
        return equals(this.account, that.account);
    }

    @Override
    public int hashCode() {
        return hash(this.account);
    }

    public int position;
    public int usedNum;
    public boolean isRelease;
}
