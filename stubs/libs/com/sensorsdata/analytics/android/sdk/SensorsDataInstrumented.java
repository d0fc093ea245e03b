/*
 * Stand-in for SensorsData's SensorsDataInstrumented marker (com.sensorsdata.analytics.android
 * .sdk.SensorsDataInstrumented), which the SDK's build plugin puts on methods it instrumented.
 */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
