/*
 * Plain pair of a code string and a name string, both public.
 */
package com.evdetec.finance.openaccount.bean;

import androidx.annotation.Keep;

@Keep
public class CodeBean {
    public String code;

    public String name;

}
