/*
 * Stand-in for hss01248 ImageLoader's Glide 4 backend (com.hss01248.glidev4.Glide4Loader):
 * loads each request through the served Glide into an ImageView, as a background into any other
 * view, or as a bitmap for a listener.
 */
package com.hss01248.glidev4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hss01248.image.config.SingleConfig;
import com.hss01248.image.interfaces.ILoader;

import java.io.File;

public class Glide4Loader implements ILoader {

    @Override
    public void init(Context context, int cacheSizeInM) {
        Glide.get(context);
    }

    @Override
    public void request(SingleConfig config) {
        Object source = config.filePath != null ? new File(config.filePath) : config.url;
        if (config.bitmapListener != null) {
            final SingleConfig.BitmapListener listener = config.bitmapListener;
            apply(Glide.with(config.context).asBitmap().load(source), config)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            listener.onSuccess(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            listener.onFail(new IllegalStateException("image load failed: " + source));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            return;
        }
        RequestBuilder<Drawable> request = apply(Glide.with(config.context).load(source), config);
        if (config.target instanceof ImageView) {
            request.into((ImageView) config.target);
        } else if (config.target != null) {
            request.into(new CustomViewTarget<View, Drawable>(config.target) {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    view.setBackground(errorDrawable);
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    view.setBackground(placeholder);
                }
            });
        }
    }

    private static <T> RequestBuilder<T> apply(RequestBuilder<T> request, SingleConfig config) {
        int placeHolder = config.placeHolderResId != 0 ? config.placeHolderResId : config.loadingResId;
        if (placeHolder != 0) {
            request = request.placeholder(placeHolder);
        }
        if (config.errorResId != 0) {
            request = request.error(config.errorResId);
        }
        if (config.width > 0 && config.height > 0) {
            request = request.override(config.width, config.height);
        }
        if (config.scaleMode == SingleConfig.SCALE_CENTER_CROP) {
            request = request.centerCrop();
        } else if (config.scaleMode == SingleConfig.SCALE_FIT_CENTER) {
            request = request.fitCenter();
        }
        return request;
    }
}
