/*
 * Builds an SMS compose intent whose body is the joined title, content and url text; it does no
 * install check and drops any image.
 */
package app.share.platform;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.share.SharePlatform2;
import app.share.ShareBuilder;

public final class SmsShare extends SharePlatform2 {

    @Override
    public Intent createIntent(Fragment fragment, ShareBuilder share) {
        // The smsto: URI has no recipient, so the number is picked in the messaging app, and the
        // text goes in the sms_body extra rather than EXTRA_TEXT.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        final StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(share.title)) {
            sb.append(share.title);
        }
        if (!TextUtils.isEmpty(share.content)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(share.content);
        }
        if (!TextUtils.isEmpty(share.url)) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(share.url);
        }
        sendIntent.putExtra("sms_body", sb.toString());
        return sendIntent;
    }

    @Override
    public String getPackageName() {
        return "";
    }

}
