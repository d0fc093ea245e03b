/*
 * TextView that always uses the Montserrat SemiBold font from the app's assets.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 对外定制的可以使用Montserrat-SemiBold样式的文本视图
 *
 */

public class MontserratTextView extends androidx.appcompat.widget.AppCompatTextView{
    public MontserratTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        // The font is read from assets each time a view is constructed; nothing here caches it.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-SemiBold.ttf");
        setTypeface(tf);
    }
}
