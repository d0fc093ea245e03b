package app.share.platform;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.share.SharePlatform2;
import app.share.ShareBuilder;

/**
 * Builds a send intent pinned to WhatsApp that carries the share url as text, plus the image and
 * an image/jpeg type when imageUri is set; it returns null if the app is missing.
 */
public final class WhatsAppShare extends SharePlatform2 {

    @Override
    public Intent createIntent(Fragment fragment, ShareBuilder share) {
        if (!isInstalled(fragment.getContext())) {
            return null;
        }
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        // Only the url is sent, not the title or content that the base text intent would join.
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, share.url);
        whatsappIntent.setType("text/plain");
        Uri imageUri = share.imageUri;
        if (imageUri != null) {
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            whatsappIntent.setType("image/jpeg");
        }
        whatsappIntent.setPackage(getPackageName());
        return whatsappIntent;
    }

    @Override
    public String getPackageName() {
        return "com.whatsapp";
    }

}
