/*
 * Carries the Intent returned by a finished activity; the result code passed in is not kept.
 */
package app.activityresult;

import android.content.Intent;

/**
 * Simple activity result define.
 */
public class ActivityResult {
    public Intent intent;

    public ActivityResult(int resultCode, Intent data) {
        this.intent = data;
    }
}
