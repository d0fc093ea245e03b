package app.share.platform;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.share.SharePlatform2;
import app.share.ShareBuilder;

public final class LineShare extends SharePlatform2 {

    @Override
    public Intent createIntent(Fragment fragment, ShareBuilder share) {
        Intent finalIntent;
        if (!isInstalled(fragment.getContext())) {
            return null;
        }
        Uri imageUri = share.imageUri;
        if (imageUri == null) {
            // The join matches buildTextIntent: a newline after the title, a space before the url,
            // and empty parts skipped.
            StringBuilder sb = new StringBuilder();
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
            String content = sb.toString();
            try {
                // URLEncoder uses form encoding, so "a b" becomes "a+b".
                String encoded = URLEncoder.encode(content, "UTF8");
                finalIntent = buildViewIntent("text", encoded);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        } else {
            // Type may be "text" or "image".
            String str = String.valueOf(imageUri);
            String prefix = "file://";
            String path = str.startsWith(prefix) ? str.substring(prefix.length()) : str;
            finalIntent = buildViewIntent("image", path);
        }
        return finalIntent;
    }

    public final Intent buildViewIntent(String type, String encodedText) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("line://msg/" + type + '/' + encodedText));
        return intent;
    }

    @Override
    public String getPackageName() {
        return "jp.naver.line.android";
    }

}
