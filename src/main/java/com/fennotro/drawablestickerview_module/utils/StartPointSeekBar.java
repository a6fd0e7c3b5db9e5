/*
 * Maps a range of doubles linearly onto the view's width, inset by one thumb radius at each end.
 * It draws a grey track, then an orange segment from the clamped zero to the thumb, then the thumb
 * itself. A touch turns an x position back into a value, clamps it through setProgress and hands
 * it to the listener. setAbsoluteMinMaxValue re-clamps the held value into the new range.
 */
package com.fennotro.drawablestickerview_module.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar over a range of doubles whose coloured part runs from the start point (0, or the
 * nearer end when 0 is outside the range) to the thumb, so that a -180..180 bar shows which way
 * it is set. Dragging reports each value; setProgress reports nothing.
 */
public class StartPointSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onOnSeekBarValueChange(StartPointSeekBar bar, double value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is 10 dp in pixels. It also sets the track inset, the stroke width and the preferred
     * height.
     */
    private final float thumbRadius;
    private double min = 0, max = 100, value;
    private OnSeekBarChangeListener listener;

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setAbsoluteMinMaxValue(double min, double max) {
        this.min = min;
        this.max = max;
        // Re-clamps without telling the listener: a value of 50 under a new range of 0..30 becomes
        // 30.
        setProgress(value);
    }

    public void setProgress(double value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float toX(double v) {
        // Example: a width of 220 px, a radius of 10 px and a range of -180..180 put v = 0 at 10 +
        // 0.5 × 200 = 110, the middle.
        return (float) (thumbRadius + (v - min) / (max - min) * (getWidth() - 2 * thumbRadius));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(Color.rgb(245, 124, 0));
        // Zero is clamped into the range, so for 20..100 the segment starts at 20, the left end.
        canvas.drawLine(toX(Math.max(min, Math.min(max, 0))), y, toX(value), y, paint);
        canvas.drawCircle(toX(value), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Keeps a scrolling parent from taking the drag until the finger lifts.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            // The inverse of toX: x = 110 in the example above gives -180 + 100 / 200 × 360 = 0.
            // Touches past either end are clamped.
            setProgress(min + (event.getX() - thumbRadius) / (getWidth() - 2 * thumbRadius) * (max - min));
            if (listener != null) {
                // Sent on the down, on every move and on the up, each time after clamping.
                listener.onOnSeekBarValueChange(this, value);
            }
        }
        // Consumes every event, so the view keeps getting the rest of a gesture after its down.
        return true;
    }
}
