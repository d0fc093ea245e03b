/*
 * Stand-in for the Facebook SDK's ShareLinkContent (com.facebook.share.model.ShareLinkContent):
 * a link with a title and an image.
 */
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

public final class ShareLinkContent extends ShareContent {
    private final String contentTitle;
    private final Uri imageUrl;
    private final Uri contentUrl;

    private ShareLinkContent(Builder builder) {
        this.contentTitle = builder.contentTitle;
        this.imageUrl = builder.imageUrl;
        this.contentUrl = builder.contentUrl;
    }

    @Override
    public void writeTo(Intent intent) {
        intent.setType("text/plain");
        if (contentTitle != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, contentTitle);
        }
        if (contentUrl != null) {
            intent.putExtra(Intent.EXTRA_TEXT, contentUrl.toString());
        }
        if (imageUrl != null) {
            intent.putExtra(Intent.EXTRA_STREAM, imageUrl);
        }
    }

    public static final class Builder {
        private String contentTitle;
        private Uri imageUrl;
        private Uri contentUrl;

        public Builder setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
