/*
 * Plain pair of a title and a content string, with public fields and no behavior.
 */
package com.evdetec.finance.portfolio.entity;

import androidx.annotation.Keep;

@Keep
public class RuleEntity {

    public String title;

    public String content;
}
