/*
 * Blur-check settings, read by BrushRuleDataBean as its threshold and count.
 */
package io.zalvevo.base.dalvaren.bean;

import androidx.annotation.Keep;

@Keep
public class LiveBlurInfoBean {
    public float threshold;
    public int count;
}
