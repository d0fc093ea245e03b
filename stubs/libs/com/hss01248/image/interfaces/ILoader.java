/*
 * Stand-in for hss01248 ImageLoader's loader interface: what does the loading behind
 * ImageLoader (here the app's Glide4Loader).
 */
package com.hss01248.image.interfaces;

import android.content.Context;

import com.hss01248.image.config.SingleConfig;

public interface ILoader {

    void init(Context context, int cacheSizeInM);

    /** Loads config's source into its target view or bitmap listener. */
    void request(SingleConfig config);
}
