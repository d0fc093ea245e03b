/*
 * Stand-in for hss01248 ImageLoader's entry point (com.hss01248.image.ImageLoader), which no
 * registry serves. with(context) starts a request; the loader given to init() (the app's
 * Glide4Loader, through the served Glide) puts the image into the view.
 */
package com.hss01248.image;

import android.content.Context;
import android.widget.ImageView;

import com.hss01248.image.config.GlobalConfig;
import com.hss01248.image.config.SingleConfig;
import com.hss01248.image.interfaces.ILoader;

public class ImageLoader {

    private static ILoader loader;

    /** Keeps the context and the loader; cacheSizeM is the disk cache size in MB. */
    public static void init(Context context, int cacheSizeM, ILoader imageLoader) {
        GlobalConfig.context = context.getApplicationContext();
        GlobalConfig.cacheMaxSize = cacheSizeM;
        loader = imageLoader;
        loader.init(GlobalConfig.context, cacheSizeM);
    }

    /** Keeps the app's image settings object; the stand-in reads nothing from it. */
    public static void setConfig(Object config) {
        GlobalConfig.config = config;
    }

    public static SingleConfig.ConfigBuilder with(Context context) {
        return new SingleConfig.ConfigBuilder(context);
    }

    /** Shows a local image file at its full size, scaled to fit the view. */
    public static void loadBigImage(ImageView imageView, String path) {
        with(imageView.getContext()).file(path).scale(SingleConfig.SCALE_FIT_CENTER).into(imageView);
    }

    public static ILoader getActualLoader() {
        if (loader == null) {
            throw new IllegalStateException("ImageLoader.init() was not called");
        }
        return loader;
    }
}
