package app.share.platform;

import app.share.SharePlatform2;

/**
 * Instagram target that uses the base send intent, pinned to its package.
 */
public final class InstagramShare extends SharePlatform2 {

    @Override
    public String getPackageName() {
        return "com.instagram.android";
    }

}
