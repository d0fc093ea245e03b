/*
 * Draws a column of labels along the right edge and reports which label the finger is over.
 * onMeasure leaves the top 10% of the height blank and splits the next 80% into slotCount equal
 * slots. onDraw and onTouchEvent both rely on that same 10% offset and letterHeight, so they must
 * stay in step. A gesture counts only if it starts inside the label column; later moves go through
 * indexForY to selectIndex, which notifies the listener on each change. While a label is selected,
 * a rounded bubble showing it is drawn in the center of the view.
 */
package com.evdetec.common.widget;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evdetec.common.R;


/**
 * A vertical letter index bar.
 */
public class SideBar extends View {
    /**
     * A star, then A to Z, then "#": 28 entries.
     */
    public static final String[] DEFAULT_LETTERS = new String[]{"☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public static final int DEFAULT_LETTER_COUNT = DEFAULT_LETTERS.length;

    public final String[] letters;
    public int viewWidth, viewHeight;
    public OnLetterChangedListener listener;
    /**
     * -1 means nothing is selected. A release or cancel sets it back to -1.
     */
    public int selectedIndex = -1;

    public int letterCount;
    /**
     * Using the larger of the two values means a shorter letter list keeps its slot size and
     * leaves empty slots below. Example: maxCount 28 with 10 letters gives each letter 1/28 of 80%
     * of the height.
     */
    public int slotCount;
    public final int maxCount;

    public int bubbleSize, bubbleRadius;
    public int normalColor, selectedTextColor, backgroundColor, bubbleColor;
    public Paint letterPaint, selectedLetterPaint, bubblePaint;
    public Rect barRect;
    public RectF barRectF;
    public float letterHeight, hintTextHeight, letterTextHeight;
    public int touchWidth;
    /**
     * Set only on ACTION_DOWN. selectIndex ignores every change while this is false, so a gesture
     * that starts outside the column never selects anything.
     */
    public boolean touching;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
        maxCount = a.getInt(R.styleable.SideBar_maxCount, DEFAULT_LETTER_COUNT);
        String lettersStr = a.getString(R.styleable.SideBar_letters);
        if (TextUtils.isEmpty(lettersStr)) {
            this.letters = DEFAULT_LETTERS;
        } else {
            // Example: "A;B;C" gives three labels.
            this.letters = lettersStr.split(";");
        }
        this.slotCount = Math.max(maxCount, letters.length);
        this.letterCount = letters.length;
        a.recycle();

        bubbleSize = AppUtils.dp2px(context, 70f);
        bubbleRadius = AppUtils.dp2px(context, 6f); // 圆角
        // Fully transparent. backgroundColor is the same value, so the bar background is invisible
        // whether or not a label is selected.
        normalColor = Color.parseColor("#00000000");
        selectedTextColor = Color.parseColor("#ffffff");
        backgroundColor = normalColor;

        bubbleColor = Color.parseColor("#aa7F7F7F"); // 7F7F7F
        barRect = new Rect();
        barRectF = new RectF();

        letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setColor(Color.parseColor("#1C75FB"));

        selectedLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedLetterPaint.setTextAlign(Paint.Align.CENTER);
        selectedLetterPaint.setColor(Color.parseColor("#002256"));

        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setTextSize(AppUtils.dp2px(context, 32f));
    }

    public final int indexForY(float y) {
        // The caller has already subtracted the top offset. Example: with viewHeight 1000 and 28
        // slots, letterHeight ≈ 28.57, so y = 100 gives index 3, which is "C" in the default set.
        y = Math.min(Math.max(y, 0), viewHeight); // y坐标修正在 [0, viewHeight]区间内
        int proposeIndex = (int) (y / letterHeight);
        proposeIndex = Math.max(proposeIndex, 0);
        // With no letters this returns -1.
        return Math.min(proposeIndex, letterCount - 1);
    }

    /**
     * Returns true only when the selection actually changed, and onTouchEvent returns that value.
     * On ACTION_DOWN, a false result means the view gets no further events of that gesture.
     */
    public final boolean selectIndex(int index) {
        if (!touching) {
            return false;
        }
        if (index == selectedIndex) {
            return false;
        } else {
            selectedIndex = index;
            // A return to -1 notifies no one; it only redraws to clear the highlight.
            if (index != -1 && listener != null) {
                listener.onLetterChanged(index, letters[index]);
            }
            invalidate();
            return true;
        }
    }

    public final float measureTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half the rounded-up distance from font top to descent, plus 2, used as a baseline offset
        // that centers text in a slot. Example: top -20 and descent 5 give (25 + 2) / 2 = 13.5.
        return (float) ((Math.ceil(fontMetrics.descent - fontMetrics.top) + 2) / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The top 10% stays blank; onTouchEvent subtracts the same offset.
        float preHeight = viewHeight * 0.1f;
        int top = (int) preHeight;
        int right = viewWidth;
        // The bar is touchWidth wide, measured from the right edge.
        int left = viewWidth - touchWidth;
        int bottom = viewHeight;
        int barColor = selectedIndex == -1 ? normalColor : backgroundColor;
        barRect.set(left, top, right, bottom);
        barRectF.set(barRect);
        bubblePaint.setColor(barColor);
        canvas.drawRect(barRectF, bubblePaint);

        for (int i = 0; i < letterCount; i++) {
            String letter = letters[i];
            // x is the center of the column. y is the slot's top, plus half a slot, plus half the
            // text height, which centers each label in its slot.
            float x = (viewWidth - touchWidth / 2), y = letterTextHeight / 2f + (letterHeight / 2f + (letterHeight * i + top));
            canvas.drawText(letter, x, y, i == selectedIndex ? selectedLetterPaint : letterPaint);
        }
        if (selectedIndex >= 0 && selectedIndex < letterCount) {
            // The bubble is a bubbleSize square centered in the whole view, not in the column.
            left = (viewWidth - bubbleSize) / 2;
            top = (viewHeight - bubbleSize) / 2;
            right = (viewWidth + bubbleSize) / 2;
            bottom = (viewHeight + bubbleSize) / 2;
            barColor = bubbleColor;
            barRect.set(left, top, right, bottom);
            barRectF.set(barRect);
            bubblePaint.setColor(barColor);
            canvas.drawRoundRect(barRectF, bubbleRadius, bubbleRadius, bubblePaint);
            bubblePaint.setColor(selectedTextColor);
            canvas.drawText(letters[selectedIndex], viewWidth / 2, (viewHeight + hintTextHeight) / 2, bubblePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a height of 1000 with 28 slots gives letterHeight ≈ 28.57, touchWidth 33 and
        // text size ≈ 19.6.
        letterHeight = viewHeight * 0.8f / slotCount;
        touchWidth = (int) (letterHeight * 1.182f);
        float textSizeScale = 0.686f;
        float textSize = letterHeight * textSizeScale;
        letterPaint.setTextSize(textSize);
        selectedLetterPaint.setTextSize(textSize);
        letterTextHeight = measureTextHeight(letterPaint);
        hintTextHeight = measureTextHeight(bubblePaint);
        // The spec sizes are used as they are, so the view takes whatever size its parent offers.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Truncated to int to match the top offset onDraw uses.
        float empty = viewHeight * 0.1f,
                top = (int) empty; // empty space above the letters, taken off the touch y
        float touchX = event.getX(), touchY = event.getY() - top;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down event must fall within the labels' vertical span (with 1px of slack)
                // and inside the right-hand column.
                touching = touchY >= 0 && touchY <= letterHeight * letterCount + 1 && touchX > (viewWidth - touchWidth);
                return touching && selectIndex(indexForY(touchY));
            case MotionEvent.ACTION_MOVE:
                return selectIndex(indexForY(touchY));
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clears the selection. Returns true only if something was selected during a
                // gesture that started in the column.
                return selectIndex(-1);
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(int index, String letter);
    }

}
