/*
 * A text field that paints its own clear icon in onDraw, instead of using a compound drawable,
 * while it is focused and holds text. The icon sits clearIconPadding to the left of the right
 * padding edge and is centred vertically. Like the other field with a clear icon, it puts its own
 * focus handler on the base view and forwards focus events to a caller's listener kept in a
 * separate field. Field initializers run before the constructor body, so focusChangeHandler and
 * clearIcon are already set when the constructor runs.
 */
package com.evdetec.common.view;

import app.bank.common.net.AppUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evdetec.common.R;
import com.google.android.material.textfield.TextInputEditText;


/**
 * @comment The edit of password with a clear icon
 */
public class PasswordEditText extends TextInputEditText implements TextWatcher {

    public boolean showClearIcon;
    public final Paint paint = new Paint();
    public View.OnFocusChangeListener onFocusChangeListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        // A 32 dp gap, converted to pixels by AppUtils.dp2px; it keeps the icon clear of the right
        // edge.
        this.clearIconPadding = AppUtils.dp2px(context, 32.0F);
        // Calls super directly, because the overridden setter only stores the caller's listener.
        super.setOnFocusChangeListener(focusChangeHandler);
        addTextChangedListener(this);
    }

    public void onFocusChanged(View v, boolean hasFocus) {
        // Gaining focus with text "abc" shows the icon; losing focus or having empty text hides
        // it.
        showClearIcon = hasFocus && getText().length() > 0;
        // The icon is painted only in onDraw, so a redraw must be requested whenever showClearIcon
        // changes.
        invalidate();
        if (null != onFocusChangeListener){
            onFocusChangeListener.onFocusChange(v,hasFocus);
        }
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showClearIcon) {
            // With width 600, clearIconPadding 96, an icon 48 wide and right padding 24, the left
            // edge is 432. With height 144, the top is (144 − 48) / 2 = 48.
            float clearIconLeft = getMeasuredWidth() - clearIconPadding - clearIcon.getIntrinsicWidth() - getPaddingRight();
            float clearIconTop = (getMeasuredHeight() - 1.0f * clearIcon.getIntrinsicHeight()) / 2;
            canvas.drawBitmap(clearIcon.getBitmap(), clearIconLeft, clearIconTop, paint);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Shows the icon only while the field is focused and the text is non-empty.
        // Losing focus hides it.
        showClearIcon = hasFocus() && text.length() > 0;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Covers the same horizontal span the icon is drawn in: with the numbers above, x
                // between 432 and 480.
                boolean touchable = (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth() - clearIconPadding))
                        && (event.getX() < (getWidth() - getPaddingRight() - clearIconPadding));
                if (touchable) {
                    // Clearing triggers onTextChanged, which hides the icon.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**-----------------------------------------------
     * text change callbacks
     **/
    @Override public void afterTextChanged(Editable editable) {

    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**-----------------------------------------------
     * focus change callbacks
     **/
    public View.OnFocusChangeListener focusChangeHandler = this::onFocusChanged;

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    /**-----------------------------------------------
     * clear icon
     **/
    public BitmapDrawable clearIcon = (BitmapDrawable) getResources().getDrawable(R.drawable.common_input_close);
    /**
     * Assigned in the constructor body from the 32 dp conversion.
     */
    public int clearIconPadding;

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }
}
