/*
 * Holds the stickers in add order and draws them in that order, with a white frame on the current
 * one. Touches become matrix changes: ACTION_DOWN picks the topmost sticker under the finger, and
 * each move post-multiplies either a translation or a scale and rotation about the two fingers'
 * midpoint. ACTION_UP reports a click or a finished drag to the listener. After each change made
 * here, updateInfo writes the matrix back into the sticker's DrawableInfo, so the info follows
 * what is drawn.
 */
package com.fennotro.stickergallery.masking.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * The masking screen's sticker layer: one finger drags the touched sticker, two fingers scale and
 * rotate it about their midpoint. After each move the sticker's DrawableInfo holds its centre,
 * size and rotation in this view's pixels. Constrained, a sticker's centre stays inside the view.
 */
public class StickerView extends View {
    /**
     * Add order is draw order, so later stickers are drawn over earlier ones.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private boolean constrained;
    /**
     * The previous finger position and the previous two-finger distance and angle, so each move
     * applies only the change since the last event.
     */
    private float lastX, lastY, lastDistance, lastAngle;
    /**
     * Set by any move after ACTION_DOWN. It tells ACTION_UP whether to report a click or a
     * finished drag.
     */
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getStickerFromPosition(int position) {
        return stickers.get(position);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setCurrentSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /** Adds the sticker with its centre at the given point, at w x h, turned by rotation degrees. */
    public void addStickerToAPosition(DrawableSticker sticker, PointF center, int w, int h, float rotation) {
        // The scale maps the sticker's own box onto w x h, rotating about (w/2, h/2) turns it
        // about that box's centre, and the translate moves that centre to the point. For example,
        // a 100x50 sticker with w=200, h=100 and center (300, 300) is scaled by 2, turned about
        // (100, 50), then shifted by (200, 250), so its centre lands on (300, 300).
        sticker.getMatrix().setScale((float) w / sticker.getWidth(), (float) h / sticker.getHeight());
        sticker.getMatrix().postRotate(rotation, w / 2f, h / 2f);
        sticker.getMatrix().postTranslate(center.x - w / 2f, center.y - h / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        updateInfo(sticker);
        invalidate();
        if (listener != null) listener.onStickerAdded(sticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The frame is drawn through the current sticker's matrix, so it scales and turns with the
        // sticker.
        if (currentSticker != null) {
            RectF box = new RectF(0, 0, currentSticker.getWidth(), currentSticker.getHeight());
            canvas.save();
            canvas.concat(currentSticker.getMatrix());
            canvas.drawRect(box, borderPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                // Searched from the end, so the topmost of overlapping stickers wins.
                for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) currentSticker = stickers.get(i);
                }
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                if (currentSticker == null) {
                    if (listener != null) listener.onClickOutside();
                    invalidate();
                    // Returning false on a miss means this view receives none of the gesture's
                    // later events, so no moves follow.
                    return false;
                }
                if (listener != null) listener.onStickerTouchedDown(currentSticker);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baseline for the first two-finger move. Only pointers 0 and 1 are used.
                lastDistance = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) break;
                moved = true;
                if (event.getPointerCount() > 1) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    float distance = distance(event), angle = angle(event);
                    // The scale is the ratio of finger distances since the last event: fingers 150
                    // px apart after 100 px scale the sticker by 1.5. A zero baseline is skipped
                    // so the code never divides by it.
                    if (lastDistance > 0) currentSticker.getMatrix().postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    currentSticker.getMatrix().postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    currentSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                if (constrained) {
                    float[] center = currentSticker.getMappedCenter();
                    // Clamps the mapped centre into 0..width and 0..height. For example, a centre
                    // at (-20, 50) in a 400-wide view is shifted by +20 in x only.
                    currentSticker.getMatrix().postTranslate(Math.max(0, Math.min(getWidth(), center[0])) - center[0], Math.max(0, Math.min(getHeight(), center[1])) - center[1]);
                }
                updateInfo(currentSticker);
                invalidate();
                if (listener != null) listener.onStickerTouchedMove(currentSticker);
                break;
            case MotionEvent.ACTION_UP:
                if (currentSticker != null && listener != null) {
                    if (moved) listener.onStickerDragFinished(currentSticker);
                    else listener.onStickerClicked(currentSticker);
                    listener.onStickerTouchedUp(currentSticker);
                }
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    private static void updateInfo(Sticker sticker) {
        // Only a DrawableSticker carries an info to update.
        if (!(sticker instanceof DrawableSticker)) return;
        DrawableInfo info = ((DrawableSticker) sticker).getDrawableInfo();
        float[] center = sticker.getMappedCenter();
        float[] scaleAndRotation = sticker.getScaleAndRotation();
        info.setX(center[0]);
        info.setY(center[1]);
        // Both sizes use the one scale read from the matrix: a 100x50 sticker at scale 1.5 gives
        // 150x75. ROTATION is the matrix angle in degrees.
        info.setWIDTH(Math.round(sticker.getWidth() * scaleAndRotation[0]));
        info.setHEIGHT(Math.round(sticker.getHeight() * scaleAndRotation[0]));
        info.setROTATION(scaleAndRotation[1]);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerRotateFinished(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onClickOutside();

        void onStickerEdit(@NonNull Sticker sticker);

        void onStickerUndoActive(boolean val);

        void onStickerRedoActive(boolean val);

        void onStickerResizeFinished(@NonNull Sticker sticker);

        void onStickerTouchedMove(@NonNull Sticker sticker);

        void onStickerTouchedUp(@NonNull Sticker sticker);
    }
}
