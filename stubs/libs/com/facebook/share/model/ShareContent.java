/*
 * Stand-in for the Facebook SDK's ShareContent (com.facebook.share.model.ShareContent): what is
 * shared.
 */
package com.facebook.share.model;

import android.content.Intent;

public abstract class ShareContent {

    /** Puts the content into a send intent. */
    public abstract void writeTo(Intent intent);
}
