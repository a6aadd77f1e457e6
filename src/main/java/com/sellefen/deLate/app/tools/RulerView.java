/*
 * Maps horizontal drags to a whole-minute value between 0 and MAX_VALUE through a pixel offset,
 * where value is round(offset / tickSpacing). Moves shift the offset continuously and tell the
 * listener only when the rounded value changes. Release snaps the offset to the value and calls
 * onReset. Drawing places tick i at centre + i * tickSpacing - offset, so the tick under the
 * centre mark is the current value.
 */
package com.sellefen.deLate.app.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.screens.RulerListener;

/**
 * A horizontal ruler of minutes the user drags to pick a value (0 = disabled). The value under
 * the centre mark is {@link #value}; the listener hears every change and the release.
 */
public class RulerView extends View {
    /** Highest value on the ruler (minutes). */
    public static final float MAX_VALUE = 180.0f;

    /** The value under the centre mark, in whole minutes. */
    public float value;

    private RulerListener listener;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10 dp per minute, e.g. 30 px at density 3.
     */
    private final float tickSpacing;
    private float lastX;
    /**
     * Scroll position in pixels, kept within 0..MAX_VALUE * tickSpacing.
     */
    private float offset;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 10 * density;
        TypedValue color = new TypedValue();
        // The theme's primary text colour when it resolves to a resource; a plain colour value or
        // a failed lookup falls back to grey.
        int fg = context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, color, true) && color.resourceId != 0
                ? context.getColor(color.resourceId) : 0xFF888888;
        tickPaint.setColor(fg);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(fg);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(0xFFFF5722);
        markPaint.setStrokeWidth(3 * density);
    }

    public void setOnChooseResulterListener(RulerListener listener) {
        this.listener = listener;
    }

    /** Moves the ruler to the given value and tells the listener. */
    public void setValue(float newValue) {
        // Rounds, then clamps: 12.6 gives 13, 200.4 gives 180, -3 gives 0; the offset is always
        // reset, but the listener hears only a change.
        float clamped = Math.max(0.0f, Math.min(MAX_VALUE, Math.round(newValue)));
        offset = clamped * tickSpacing;
        if (clamped != value) {
            value = clamped;
            if (listener != null) {
                listener.updateLabel();
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving left gives a positive dx and raises the value.
                float dx = lastX - event.getX();
                lastX = event.getX();
                offset = Math.max(0.0f, Math.min(MAX_VALUE * tickSpacing, offset + dx));
                // E.g. an offset of 125 px with 30 px ticks gives 4.17, rounded to 4.
                float newValue = Math.round(offset / tickSpacing);
                if (newValue != value) {
                    value = newValue;
                    if (listener != null) {
                        listener.updateLabel();
                    }
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Puts the centre mark exactly on the chosen minute.
                offset = value * tickSpacing;
                invalidate();
                if (listener != null) {
                    listener.onReset();
                }
                // The release counts as a click for accessibility services.
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2.0f;
        float height = getHeight();
        // Only ticks within half the width of the centre are drawn; width 300, offset 600 and
        // spacing 30 give ticks 15 to 25.
        int first = (int) Math.max(0, Math.floor((offset - centre) / tickSpacing));
        int last = (int) Math.min(MAX_VALUE, Math.ceil((offset + centre) / tickSpacing));
        for (int i = first; i <= last; i++) {
            float x = centre + i * tickSpacing - offset;
            // Long ticks every 10, medium every 5, short otherwise; only the tens get labels.
            float length = i % 10 == 0 ? height * 0.5f : (i % 5 == 0 ? height * 0.35f : height * 0.2f);
            canvas.drawLine(x, 0, x, length, tickPaint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i), x, height * 0.5f + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        // Drawn after the ticks, so the centre mark stays on top.
        canvas.drawLine(centre, 0, centre, height * 0.6f, markPaint);
    }
}
