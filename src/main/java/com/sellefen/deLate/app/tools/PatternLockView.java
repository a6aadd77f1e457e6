/*
 * Draws a grid of dots and records a one-finger pattern as an ordered list of cell numbers, each
 * taken at most once while touching. Touch events add a cell when the finger comes within a dot's
 * radius. Lifting the finger hands a copy of the list to the callback, shows the result in colour,
 * and posts a runnable that clears the grid 600 ms later. setPattern shows a given pattern without
 * touch. Every clearing path cancels that pending runnable, so an old timer cannot wipe a newer
 * pattern. Geometry is recomputed from size and padding on each call, so nothing goes stale after
 * layout.
 */
package com.sellefen.deLate.app.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.screens.PatternAnimator;
import app.screens.PatternCallback;
import app.screens.PatternEvent;

/**
 * A size x size grid of dots on which a pattern is drawn with one finger. Cells are numbered
 * 1..size*size row by row; when the finger lifts, the drawn cells go to the callback, whose answer
 * (1 = accepted) colours the pattern until the grid clears.
 */
public class PatternLockView extends View {
    /**
     * The callback answer that turns the pattern green; any other value, including the 0 used when
     * no callback is set, counts as refused.
     */
    private static final int RESULT_OK = 1;

    private int size = 3;
    private PatternCallback callBack;
    private boolean touchEnabled = true;
    /**
     * Cells in drawing order; the contains check on touch keeps each cell at most once per stroke.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();
    /**
     * Last touch point, used only while drawing, for the trailing line from the last cell to the
     * finger.
     */
    private float touchX = -1f;
    private float touchY = -1f;
    private boolean drawing = false;
    /** 0 = normal, 1 = accepted, 2 = refused. */
    private int state = 0;
    /** The replay currently running on this view, if any. */
    public PatternAnimator animator;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept as one instance so removeCallbacks can cancel the clear posted on lift.
     */
    private final Runnable clearRunnable = this::resetView;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is 8 dp, e.g. 24 px at density 3.
        linePaint.setStrokeWidth(8f * getResources().getDisplayMetrics().density);
    }

    public int getSize() {
        return size;
    }

    /** Sets the grid to size x size dots and clears any pattern. */
    public void setSize(int size) {
        // Sizes below 1 become 1, which keeps the divisions in cellWidth/cellHeight and the modulo
        // in centerX off zero; the pattern is cleared because old cell numbers may not exist in
        // the new grid.
        this.size = Math.max(1, size);
        resetView();
        invalidate();
    }

    public void setCallBack(PatternCallback callBack) {
        this.callBack = callBack;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Shows the given cells (numbers 1..size*size, or their text) as the drawn pattern. */
    public void setPattern(List<?> cells) {
        // Without this, the timer from an earlier lift could erase the pattern shown here.
        removeCallbacks(clearRunnable);
        selected.clear();
        for (Object cell : cells) {
            // Text is trimmed and parsed, so " 5" gives 5, and non-numeric text throws
            // NumberFormatException; ids outside 1..size*size are dropped, but duplicates are
            // kept, unlike touch input.
            int id = cell instanceof Number ? ((Number) cell).intValue() : Integer.parseInt(String.valueOf(cell).trim());
            if (id >= 1 && id <= size * size) {
                selected.add(id);
            }
        }
        drawing = false;
        state = 0;
        invalidate();
    }

    /** Clears the drawn pattern. */
    public void resetView() {
        removeCallbacks(clearRunnable);
        selected.clear();
        drawing = false;
        state = 0;
        invalidate();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) size;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) size;
    }

    private float centerX(int id) {
        // The column is (id - 1) % size and the row in centerY is (id - 1) / size; e.g. id 6 on a
        // 3-grid is column 2, row 1, placed half a cell in.
        return getPaddingLeft() + cellWidth() * (((id - 1) % size) + 0.5f);
    }

    private float centerY(int id) {
        return getPaddingTop() + cellHeight() * (((id - 1) / size) + 0.5f);
    }

    /** The cell whose dot lies under (x, y), or 0. */
    private int cellAt(float x, float y) {
        float cw = cellWidth();
        float ch = cellHeight();
        // Zero or negative cells occur before layout or when padding fills the view; no dot can be
        // hit then.
        if (cw <= 0 || ch <= 0) {
            return 0;
        }
        int column = (int) ((x - getPaddingLeft()) / cw);
        int row = (int) ((y - getPaddingTop()) / ch);
        // The int cast truncates toward zero, so a point just left of the padding still gives
        // column 0; the radius test below rejects it.
        if (column < 0 || row < 0 || column >= size || row >= size) {
            return 0;
        }
        int id = row * size + column + 1;
        // Only a circle of 35% of the smaller cell side counts, so a diagonal stroke past a cell
        // corner does not pick up the neighbour.
        float radius = Math.min(cw, ch) * 0.35f;
        float dx = x - centerX(id);
        float dy = y - centerY(id);
        return dx * dx + dy * dy <= radius * radius ? id : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go on to the parent.
        if (!touchEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts a fresh pattern, dropping any shown result and its pending
                // clear.
                resetView();
                drawing = true;
                // fall through: the first point may already be on a dot
            case MotionEvent.ACTION_MOVE: {
                touchX = event.getX();
                touchY = event.getY();
                int id = cellAt(touchX, touchY);
                if (id != 0 && !selected.contains(id)) {
                    selected.add(id);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!selected.isEmpty()) {
                    // A copy is passed, so the callback's list survives the later clear of
                    // selected.
                    int result = callBack == null ? 0 : callBack.onPatternDrawn(new PatternEvent(new ArrayList<>(selected)));
                    state = result == RESULT_OK ? 1 : 2;
                    // A stroke that hit no dot posts nothing and just stops drawing.
                    postDelayed(clearRunnable, 600);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetView();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Green when accepted, red when refused, otherwise the drawing colour.
        int color = state == 1 ? Color.rgb(76, 175, 80) : state == 2 ? Color.rgb(244, 67, 54) : Color.rgb(98, 0, 238);
        float radius = Math.min(cellWidth(), cellHeight()) * 0.12f;
        linePaint.setColor(color);
        linePaint.setAlpha(160);
        // Lines join consecutive cells in the order they were drawn.
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), linePaint);
        }
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int id = 1; id <= size * size; id++) {
            boolean on = selected.contains(id);
            dotPaint.setColor(on ? color : Color.GRAY);
            // Selected dots use 1.5 times the radius: 18% of the smaller cell side against 12%.
            canvas.drawCircle(centerX(id), centerY(id), on ? radius * 1.5f : radius, dotPaint);
        }
    }
}
