/*
 * An EditText that paints a country flag bitmap and a phone prefix string into its widened left
 * padding. It also draws a short vertical divider after the prefix while the field has focus and
 * is not empty. The flag focusedWithText holds that condition: onTextChanged sets it, and so do
 * focus changes routed through internalFocusListener, and onDraw reads it.
 * setOnFocusChangeListener always registers the internal listener and keeps the caller's listener,
 * so the internal handler can forward each focus event to it.
 */
package com.evdetec.common.widget;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.evdetec.common.R;


public class PhoneEditText extends CommonPhoneEditText {
    /**
     * True only while the view has focus and its text is non-empty. Only this decides whether the
     * divider is drawn.
     */
    public boolean focusedWithText;
    public String prefix;
    public int prefixLeft;
    public int lineGap, lineHeight, lineWidth;
    public float prefixWidth;
    public Bitmap flagBitmap;
    public View.OnFocusChangeListener userFocusListener;
    public Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL),
            regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
    public final Paint bitmapPaint = new Paint();
    /**
     * This is the listener actually registered with the framework. The caller's listener is only
     * reached through handleFocusChange.
     */
    public OnFocusChangeListener internalFocusListener = this::handleFocusChange;

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIncludeFontPadding(false);
        prefix = context.getString(R.string.common_phone_prefix);
        prefixLeft = AppUtils.dp2px(context, 8f);
        lineGap = AppUtils.dp2px(context, 12f);
        lineWidth = AppUtils.dp2px(context, 1f);
        lineHeight = AppUtils.dp2px(context, 14f);
        // Measured with the paint's typeface at construction. Used only to place the divider after
        // the prefix.
        prefixWidth = getPaint().measureText(prefix);
        flagBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.common_icon_country)).getBitmap();
        // The left padding reserves room for the flag, the prefix and the divider gaps: 62dp plus
        // two gaps, minus 18% of the flag width. Example at density 1 with a 40px flag: 62 + 24 =
        // 86, and 86 - 7.2 truncates to 78px.
        int padding = AppUtils.dp2px(context, 62f) + lineGap * 2;
        setPadding((int) (padding - flagBitmap.getWidth() * 0.18f), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Runs only after setOnFocusChangeListener has been called, because that call installs
     * internalFocusListener. Until then, only onTextChanged updates the flag.
     */
    public void handleFocusChange(View view, boolean hasFocus) {
        focusedWithText = hasFocus && getText().length() > 0;
        invalidate();
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        // Returns the caller's listener, not the internal one that is really registered.
        return this.userFocusListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = getPaint();
        // The paint is the same one the EditText uses for its own text, so its color is saved here
        // and restored at the end of onDraw.
        int textColor = paint.getColor();
        paint.setColor(getResources().getColor(R.color.common_cccccc));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            paint.setTypeface(mediumTypeface);
        // The baseline comes from getLineBounds of the first line, so the prefix lines up with the
        // typed text. Its x position starts after the left offset plus the flag width.
        canvas.drawText(prefix, prefixLeft + flagBitmap.getWidth(), getLineBounds(0, null), paint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            paint.setTypeface(regularTypeface);
        // The flag is drawn at x 0 and centered vertically on the measured height.
        canvas.drawBitmap(flagBitmap, 0, (getMeasuredHeight() - flagBitmap.getHeight() * 1f) / 2f, bitmapPaint);


        if (focusedWithText) {
            paint.setStrokeWidth(lineWidth);
            paint.setColor(app.init.tracking.AppUtils.getColor(R.color.common_efefef));
            // startX equals stopX, so this is a vertical line lineHeight tall, centered on the
            // view's height and placed one gap after the prefix.
            float startX = prefixLeft + prefixWidth + flagBitmap.getWidth() + lineGap, startY = (getMeasuredHeight() - lineHeight * 1f) / 2f,
                    stopX = prefixLeft + prefixWidth + flagBitmap.getWidth() + lineGap, stopY = (getMeasuredHeight() + lineHeight * 1f) / 2f;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }
        paint.setColor(textColor);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Both focus and text length are checked here.
        focusedWithText = hasFocus() && text.length() > 0;
        invalidate();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // focus changes always go through the internal listener, which forwards to the caller's
        super.setOnFocusChangeListener(internalFocusListener);
        this.userFocusListener = l;
    }
}
