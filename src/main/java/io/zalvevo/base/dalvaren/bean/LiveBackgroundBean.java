package io.zalvevo.base.dalvaren.bean;

import androidx.annotation.Keep;

/**
 * One entry of BrushRuleDataBean.bginfo, which DalvaRenView reads by index.
 */
@Keep
public class LiveBackgroundBean {
    public String color;
    public double time;
}
