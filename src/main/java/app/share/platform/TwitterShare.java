/*
 * Chooses how to share to Twitter. If an activity from the Twitter package handles the plain send
 * intent, that intent is aimed at it directly; otherwise it falls back to a web tweet-intent URL
 * opened with ACTION_VIEW. There is no install check, and the result is never null.
 */
package app.share.platform;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.share.SharePlatform2;
import app.share.ShareBuilder;
import app.share.ShareContextHolder;

public final class TwitterShare extends SharePlatform2 {

    @Override
    public Intent createIntent(Fragment fragment, ShareBuilder share) {
        Intent default_share_intent = buildTextIntent(share);
        Context appContext = ShareContextHolder.appContext;
        PackageManager packageManager = appContext.getPackageManager();
        Intent tweet_share_intent = null;

        // Matches by package prefix and stops at the first hit. The send intent itself is reused,
        // so it keeps its text, image and MIME type.
        for (final ResolveInfo resolveInfo : packageManager.queryIntentActivities(default_share_intent, 65536)) { // PackageManager.MATCH_DEFAULT_ONLY=65536
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                tweet_share_intent = default_share_intent;
                tweet_share_intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                break;
            }
        }

        if (null == tweet_share_intent) {
            // The fallback uses only content and url, each URL-encoded, so the title and image are
            // dropped, and a null part becomes an empty parameter.
            String url = share.url;
            if (url == null) {
                url = "";
            }
            String text;
            if (share.content != null) {
                try {
                    text = URLEncoder.encode(share.content, "UTF8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e.getMessage(), e);
                }
            } else {
                text = "";
            }
            try {
                url = URLEncoder.encode(url, "UTF8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
            final String format = String.format("https://twitter.com/intent/tweet?text=%s&url=%s", text, url);
            tweet_share_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(format));
        }
        return tweet_share_intent;
    }

    @Override
    public String getPackageName() {
        return "com.twitter.android";
    }

}
