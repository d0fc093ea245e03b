/*
 * Stand-in for hss01248 ImageLoader's per-request settings and their builder
 * (com.hss01248.image.config.SingleConfig): the source (url or file), placeholders, size and
 * scale, and the target (a view, or a listener that gets the bitmap).
 */
package com.hss01248.image.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.hss01248.image.ImageLoader;

public class SingleConfig {
    /** scale() values: 1 crops to fill the view, 2 fits the whole image inside it. */
    public static final int SCALE_CENTER_CROP = 1;
    public static final int SCALE_FIT_CENTER = 2;

    public final Context context;
    public final String url;
    public final String filePath;
    public final int placeHolderResId;
    public final int loadingResId;
    public final int errorResId;
    public final int width;
    public final int height;
    public final int scaleMode;
    public final View target;
    public final BitmapListener bitmapListener;

    /** Gets the loaded bitmap, or the failure. */
    public interface BitmapListener {
        void onSuccess(Bitmap bitmap);

        void onFail(Throwable throwable);
    }

    SingleConfig(ConfigBuilder builder, View target, BitmapListener listener) {
        this.context = builder.context;
        this.url = builder.url;
        this.filePath = builder.filePath;
        this.placeHolderResId = builder.placeHolderResId;
        this.loadingResId = builder.loadingResId != 0 ? builder.loadingResId : GlobalConfig.loadingResId;
        this.errorResId = builder.errorResId;
        this.width = builder.width;
        this.height = builder.height;
        this.scaleMode = builder.scaleMode;
        this.target = target;
        this.bitmapListener = listener;
    }

    public static class ConfigBuilder {
        private final Context context;
        private String url;
        private String filePath;
        private int placeHolderResId;
        private int loadingResId;
        private int errorResId;
        private int width;
        private int height;
        private int scaleMode;

        public ConfigBuilder(Context context) {
            this.context = context;
        }

        public ConfigBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ConfigBuilder file(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public ConfigBuilder placeHolder(int resId) {
            this.placeHolderResId = resId;
            return this;
        }

        public ConfigBuilder loading(int resId) {
            this.loadingResId = resId;
            return this;
        }

        public ConfigBuilder error(int resId) {
            this.errorResId = resId;
            return this;
        }

        public ConfigBuilder scale(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        /** Target size in dp. */
        public ConfigBuilder widthHeight(int widthDp, int heightDp) {
            float density = context.getResources().getDisplayMetrics().density;
            this.width = Math.round(widthDp * density);
            this.height = Math.round(heightDp * density);
            return this;
        }

        public ConfigBuilder widthHeightByPx(int widthPx, int heightPx) {
            this.width = widthPx;
            this.height = heightPx;
            return this;
        }

        public void into(View targetView) {
            ImageLoader.getActualLoader().request(new SingleConfig(this, targetView, null));
        }

        public void asBitmap(BitmapListener listener) {
            ImageLoader.getActualLoader().request(new SingleConfig(this, null, listener));
        }
    }
}
