/*
 * Stand-in for SeparatedEditText (com.kenny.separatededittext.SeparatedEditText), which no
 * registry serves: a PIN field that shows each of its maxLength characters (6 unless the layout's
 * maxLength says otherwise) in its own box, as a dot when the input is hidden, and tells its
 * listener of each change and of the moment it is full.
 */
package com.kenny.separatededittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SeparatedEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final int maxLength;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hideInput;
    private TextChangedListener textChangedListener;

    /** Told of every change of the text, and once the text reaches maxLength. */
    public interface TextChangedListener {
        void textChanged(CharSequence changeText);

        void textCompleted(CharSequence text);
    }

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int length = 6;
        if (attrs != null) {
            length = attrs.getAttributeIntValue(APP_NS, "maxLength",
                    attrs.getAttributeIntValue(ANDROID_NS, "maxLength", length));
        }
        maxLength = length;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.GRAY);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.textChanged(s);
                    if (s.length() == maxLength) {
                        textChangedListener.textCompleted(s);
                    }
                }
                invalidate();
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /** Shows each character as a dot instead. */
    public void setHideInput(boolean hideInput) {
        this.hideInput = hideInput;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float boxWidth = (float) width / maxLength;
        float stroke = boxPaint.getStrokeWidth();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < maxLength; i++) {
            float left = getPaddingLeft() + i * boxWidth;
            canvas.drawRect(left + stroke, getPaddingTop() + stroke, left + boxWidth - stroke,
                    getPaddingTop() + height - stroke, boxPaint);
            if (i < length) {
                float centerX = left + boxWidth / 2f;
                if (hideInput) {
                    canvas.drawCircle(centerX, centerY, Math.min(boxWidth, height) / 8f, textPaint);
                } else {
                    float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
                    canvas.drawText(String.valueOf(text.charAt(i)), centerX, baseline, textPaint);
                }
            }
        }
    }
}
