/*
 * Static holder for the application context the share platforms read.
 */
package app.share;

import android.content.Context;

public final class ShareContextHolder {

    public static Context appContext;

}
