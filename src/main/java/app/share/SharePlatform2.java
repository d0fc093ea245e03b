/*
 * Base for share targets: each subclass names a target package, and createIntent turns a
 * ShareBuilder into an Intent for it, or null when that app is missing. The default path joins
 * title, content and url into one text, puts it in an ACTION_SEND intent and pins it to the
 * package. Subclasses override createIntent for other intent shapes. isInstalled reads the static
 * ShareContextHolder.appContext, so that must be set first.
 */
package app.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melsaria.share.R;

public abstract class SharePlatform2 {

    /**
     * For example, title "Hi", content "See this" and url "u" give "Hi\nSee this u", and an empty
     * part is skipped along with its separator. An image URI switches the type to image/jpeg while
     * keeping the text.
     */
    public final Intent buildTextIntent(ShareBuilder share) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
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
        sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        sendIntent.setType("text/plain");
        Uri imageUri = share.imageUri;
        if (imageUri != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            sendIntent.setType("image/jpeg");
        }
        return sendIntent;
    }

    public Intent createIntent(Fragment fragment, ShareBuilder share) {
        if (!isInstalled(fragment.getContext())) {
            return null;
        }
        else {
            return buildTextIntent(share)
                    .setPackage(getPackageName())
                    ;
        }
    }

    public abstract String getPackageName();

    @SuppressLint({"WrongConstant", "PackageManagerGetSignatures"})
    public final boolean isInstalled(Context context) {
        try {
            Context appContext = ShareContextHolder.appContext;
            appContext.getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable e) {
            if (context != null) {
                Toast.makeText(context, context.getString(R.string.share_not_installed), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }
}
