/*
 * Holds a single string field, traxId; @Keep preserves it under shrinking.
 */
package com.evdetec.personal.entity;

import androidx.annotation.Keep;

@Keep
public class OptTransaction {
    public String traxId;
}
