/*
 * Collects the parts of one share (target platform, url, image, callback) through chained setters
 * and then hands itself to a headless ShareFragment attached under the given fragment, which
 * starts the share. The platform is fixed when the builder is created, and every other field stays
 * null until it is set. Title and content are public fields without setters.
 */
package app.share;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.share.platform.ShareFragment;

public final class ShareBuilder {

    public final SharePlatform2 platform;

    public String url;

    public String title;

    public String content;

    public Uri imageUri;

    public ShareListener listener;

    public static final ShareBuilder create(SharePlatform2 platform) {
        return new ShareBuilder(platform);
    }

    private ShareBuilder(SharePlatform2 platform) {
        this.platform = platform;
    }

    public final ShareBuilder setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    public final ShareBuilder setListener(ShareListener listener) {
        this.listener = listener;
        return this;
    }

    public final ShareBuilder setUrl(String shareUrl) {
        this.url = shareUrl;
        return this;
    }

    /**
     * 分享这段文字
     */
    public final void share(Fragment fragment) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        // The tag is the lookup key, and any fragment under it that is not a ShareFragment is
        // ignored while a new one is added.
        Fragment shareFragment = childFragmentManager.findFragmentByTag("com.melsaria.share.manager");
        // Reuse the headless share fragment if it is already attached, otherwise add one.
        if (!(shareFragment instanceof ShareFragment)) {
            shareFragment = new ShareFragment();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.add(shareFragment, "com.melsaria.share.manager");
            // The commit runs later, so a freshly added fragment is not yet added below and
            // startShare() is skipped for it; it still keeps the params set on it.
            transaction.commitAllowingStateLoss();
        }
        ShareFragment shareFragment2 = (ShareFragment) shareFragment;
        // Params are set before starting, so an attached fragment shares this builder's current
        // values.
        shareFragment2.setShareParams(this);
        if (shareFragment2.isAdded()) {
            shareFragment2.startShare();
        }
    }

}
