/*
 * A text field that shows a clear icon at its right end while it has focus and holds text, and
 * empties the text when a tap ends on the icon. It installs its own focus handler on the base view
 * and keeps a caller's listener in a separate field, forwarding each focus event to it, so a
 * caller's listener cannot replace the icon logic. Visibility is updated on both focus and text
 * changes by placing the icon in, or removing it from, the right compound drawable slot.
 */
package com.evdetec.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdetec.common.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * @comment Edit with clearn icon
 */
public class CleanableEditText extends TextInputEditText implements TextWatcher {

    /**
     * Holds the caller's listener; the overridden getter and setter use only this field, never the
     * view's real listener.
     */
    public View.OnFocusChangeListener onFocusChangeListener;
    public Drawable clearIcon;
    /**
     * Updated only by focusChangeHandler; onTextChanged checks it so text set while unfocused does
     * not show the icon.
     */
    public boolean focused = false;

    /**
     * Gaining focus with text "abc" shows the icon; gaining it with empty text, or losing focus,
     * hides it.
     */
    public View.OnFocusChangeListener focusChangeHandler = (v, hasFocus) -> {
        focused = hasFocus;
        if (hasFocus) {//获得焦点
            boolean visible = 0 < getText().length();
            setClearIcon(visible);
        } else {//失去焦点
            setClearIcon(false);
        }
        if (null != onFocusChangeListener) onFocusChangeListener.onFocusChange(v, hasFocus);
    };

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A right drawable given in XML is reused as the icon; otherwise the bundled close
        // drawable is used.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.drawable.common_input_close);
        }
        // setCompoundDrawables draws each drawable with its own bounds, so without this the icon
        // would have no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // The icon starts hidden, so a right drawable from XML is taken out of its slot until
        // focus arrives.
        setClearIcon(false);

        // Calls super directly, because the overridden setter only stores the caller's listener.
        super.setOnFocusChangeListener(focusChangeHandler);
        addTextChangedListener(this);
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is filled only while the icon is shown, so taps are ignored while it is
        // hidden.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area is the icon's width just inside the right padding, at any height.
                // With width 400, right padding 16 and an icon 48 wide, a release counts when x is
                // between 336 and 384.
                boolean touchable = (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()))
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (touchable) {
                    // Clearing fires onTextChanged with length 0, which hides the icon. The event
                    // still goes on to super below.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (focused) {
            // Typing into an empty focused field shows the icon, and deleting the last character
            // hides it.
            setClearIcon(0 < text.length());
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);

    }

    public void setClearIcon(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The other three slots are passed back unchanged, so only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }
}
