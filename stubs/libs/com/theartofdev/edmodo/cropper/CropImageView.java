/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper
 * .CropImageView), which no registry serves: only its result type, which the app reads.
 * Cropping itself is a screen of the device's; the stand-in has none.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    /** Where the cropped image was saved, or the error that stopped the crop. */
    public static class CropResult {
        public final Uri mUri;
        public final Exception mError;

        public CropResult(Uri uri, Exception error) {
            this.mUri = uri;
            this.mError = error;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }
}
