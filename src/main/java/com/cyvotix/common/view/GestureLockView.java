package com.cyvotix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 grid of cells the user connects with one stroke to draw a gesture password. The cells
 * touched are reported to the listeners in drawing order while the finger moves and when it is
 * lifted. In error mode the drawn cells and lines turn red.
 */
public class GestureLockView extends View {

    public static final int COLUMN_COUNT = 3;

    public static final int MODE_NORMAL = 0;
    public static final int MODE_ERROR = 1;

    private static final int COLOR_IDLE = Color.parseColor("#D8DCE6");
    private static final int COLOR_SELECTED = Color.parseColor("#2D7CF6");
    private static final int COLOR_ERROR = Color.parseColor("#F04848");

    public final List<OnGestureListener> listeners = new ArrayList<>();

    public final List<Cell> selected = new ArrayList<>();

    public int viewMode = MODE_NORMAL;

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final boolean[][] checked = new boolean[COLUMN_COUNT][COLUMN_COUNT];
    private float touchX = -1;
    private float touchY = -1;
    private boolean drawing;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param mode MODE_NORMAL, or MODE_ERROR to show the drawn gesture as wrong
     */
    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    /**
     * Clears the drawn gesture and its error state.
     */
    public void reset() {
        clearCells();
        viewMode = MODE_NORMAL;
        invalidate();
    }

    /**
     * Ends an error shown on the gesture: clears it and tells the listeners.
     */
    public void lockError() {
        reset();
        for (OnGestureListener listener : new ArrayList<>(listeners)) {
            listener.onGestureCleared();
        }
    }

    private void clearCells() {
        selected.clear();
        for (boolean[] row : checked) {
            Arrays.fill(row, false);
        }
        drawing = false;
        touchX = -1;
        touchY = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        }
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : size, size);
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / (float) COLUMN_COUNT;
    }

    private float centerX(int column) {
        float side = cellSize() * COLUMN_COUNT;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2;
        return left + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        float side = cellSize() * COLUMN_COUNT;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2;
        return top + cellSize() * (row + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() / 6;
        int active = viewMode == MODE_ERROR ? COLOR_ERROR : COLOR_SELECTED;
        linePaint.setColor(active);
        linePaint.setStrokeWidth(radius / 3);
        for (int i = 1; i < selected.size(); i++) {
            Cell from = selected.get(i - 1);
            Cell to = selected.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), linePaint);
        }
        if (drawing && !selected.isEmpty() && touchX >= 0) {
            Cell last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, linePaint);
        }
        for (int row = 0; row < COLUMN_COUNT; row++) {
            for (int column = 0; column < COLUMN_COUNT; column++) {
                boolean on = checked[row][column];
                cellPaint.setStyle(Paint.Style.FILL);
                cellPaint.setColor(on ? active : COLOR_IDLE);
                canvas.drawCircle(centerX(column), centerY(row), on ? radius : radius / 2, cellPaint);
            }
        }
    }

    /**
     * @return the cell whose circle holds the point, or null
     */
    private Cell hitCell(float x, float y) {
        float hit = cellSize() / 3;
        for (int row = 0; row < COLUMN_COUNT; row++) {
            for (int column = 0; column < COLUMN_COUNT; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= hit * hit) {
                    return new Cell(row, column);
                }
            }
        }
        return null;
    }

    /**
     * Adds the cell, and first a cell passed over half way between it and the last one.
     */
    private boolean addCell(Cell cell) {
        if (cell == null || checked[cell.row][cell.column]) {
            return false;
        }
        if (!selected.isEmpty()) {
            Cell last = selected.get(selected.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                Cell middle = new Cell(last.row + dRow / 2, last.column + dColumn / 2);
                if (!checked[middle.row][middle.column]) {
                    checked[middle.row][middle.column] = true;
                    selected.add(middle);
                }
            }
        }
        checked[cell.row][cell.column] = true;
        selected.add(cell);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        List<OnGestureListener> targets = new ArrayList<>(listeners);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearCells();
                viewMode = MODE_NORMAL;
                drawing = true;
                for (OnGestureListener listener : targets) {
                    listener.onGestureStarted();
                }
                if (addCell(hitCell(x, y))) {
                    notifyChanged(targets);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing && addCell(hitCell(x, y))) {
                    notifyChanged(targets);
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (selected.isEmpty()) {
                    for (OnGestureListener listener : targets) {
                        listener.onGestureCleared();
                    }
                } else {
                    List<Cell> result = Collections.unmodifiableList(new ArrayList<>(selected));
                    for (OnGestureListener listener : targets) {
                        listener.onGestureComplete(result);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearCells();
                for (OnGestureListener listener : targets) {
                    listener.onGestureCleared();
                }
                break;
            default:
                return false;
        }
        touchX = x;
        touchY = y;
        invalidate();
        return true;
    }

    private void notifyChanged(List<OnGestureListener> targets) {
        List<Cell> result = Collections.unmodifiableList(new ArrayList<>(selected));
        for (OnGestureListener listener : targets) {
            listener.onGestureChanged(result);
        }
    }

    /**
     * One cell of the grid; its number in a gesture is row * COLUMN_COUNT + column.
     */
    public static class Cell {

        public final int row;
        public final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /**
     * Told when a gesture starts, each time it reaches another cell, when it is finished and when
     * it is cleared.
     */
    public interface OnGestureListener {

        void onGestureStarted();

        void onGestureChanged(List<Cell> cells);

        void onGestureComplete(List<Cell> cells);

        void onGestureCleared();
    }
}
