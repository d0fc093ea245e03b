/*
 * Data for one guide page: drawable resource, title, message and a last-page flag.
 */
package com.evdetec.main.guide.bean;

import androidx.annotation.Keep;

@Keep
public class GuideBean {

    public int drawableRes;

    public String title;

    public String msg;

    public boolean isLast;

}
