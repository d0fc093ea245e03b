/*
 * Wraps an Activity in a BaseHolder, exposing it through a public field.
 */
package app.activity;

import android.app.Activity;

/**
 * Activity continer
 */
public class ActivityHolder extends BaseHolder {

    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
