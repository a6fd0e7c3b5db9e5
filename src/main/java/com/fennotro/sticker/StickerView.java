/*
 * Keeps the sticker list, the selection and two stacks of State snapshots. addSticker, remove and
 * transformCurrent take a snapshot before changing anything. A touch gesture instead takes its
 * snapshot on the down and pushes it on the up only if the gesture moved, so a whole drag or pinch
 * is one undo step. onTouchEvent runs a small mode machine: the down picks delete, handle, drag or
 * outside, and each move recomputes the box from the place saved on the down. The up then reports
 * a tap, a double tap or the history change. The listener must be set before stickers are added,
 * touched, undone or cleared, because those paths call it directly.
 */
package com.fennotro.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The layer of the canvas that holds the stickers, drawn in list order (the last on top). A touch
 * selects the top sticker under it and drags it; the handle at the bottom-right corner of the
 * selection scales and turns it about its centre, as two fingers do; the one at the top-left
 * deletes it. Adding, deleting, moving, scaling and turning can be undone and redone.
 */
public class StickerView extends View {

    /** What the sticker view reports to the canvas. */
    public interface OnStickerOperationListener {
        /**
         * Sent on the up of a tap that did not move, before the double-tap test.
         */
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted();

        void onStickerTouchedDown();

        void onStickerTouchedMove();

        void onStickerTouchedUp(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        /** A tap on the canvas away from every sticker. */
        void onClickOutside();

        /** A touch that starts away from every sticker: the selection is dropped. */
        void onViewTouchListener();

        void onStickerUndoActive(boolean isActive);

        void onStickerRedoActive(boolean isActive);

        /** Whether the dragged sticker's centre is on the vertical and on the horizontal centre line. */
        void setCenterValues(boolean isV, boolean isH);
    }

    /**
     * OUTSIDE marks a down that hit nothing. NONE follows a delete and every up, so later moves
     * change nothing.
     */
    private static final int NONE = 0, DRAG = 1, HANDLE = 2, PINCH = 3, OUTSIDE = 4;
    /**
     * The longest gap between the event times of two tap-ups that still counts as a double tap.
     */
    private static final long DOUBLE_TAP_MS = 300;

    /** The stickers and their places at one moment, for undo and redo. */
    private static class State {
        /**
         * A copy of the list order only. The Sticker objects themselves are shared, which is why
         * each box is saved in places.
         */
        final List<Sticker> stickers;
        /**
         * One {x, y, width, height, rotation} per sticker, in the same order as stickers.
         */
        final List<float[]> places = new ArrayList<>();

        State(List<Sticker> stickers) {
            this.stickers = new ArrayList<>(stickers);
            for (Sticker sticker : stickers) {
                places.add(place(sticker));
            }
        }
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Deque<State> undoStack = new ArrayDeque<>();
    private final Deque<State> redoStack = new ArrayDeque<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is 12 dp. It is the drawn handle size, two thirds of the handle's hit radius, and the
     * smallest side that scaling can reach.
     */
    private final float handleRadius;
    /**
     * Also serves as the tolerance for the centre-line flags sent while dragging.
     */
    private final float touchSlop;
    private OnStickerOperationListener listener;
    private Sticker current, lastSelected, lastClicked;
    private long lastClickTime;
    private int mode = NONE;
    /**
     * The snapshot from the last down. It goes onto the undo stack only when the gesture moved.
     */
    private State before;
    /**
     * The selected sticker's {x, y, width, height, rotation} when the gesture began. Every move is
     * computed from it rather than from the previous move, so rounding errors do not build up.
     */
    private float[] start;
    private float downX, downY, startDistance, startAngle;
    /**
     * Becomes true once a finger passes the touch slop or a second finger lands. It separates taps
     * from gestures.
     */
    private boolean moved;

    public StickerView(Context context) {
        super(context);
        handleRadius = Utils.dptoPx(context, 12);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getStickerFromPosition(int position) {
        return stickers.get(position);
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /** Adds on top and selects it. */
    public void addSticker(Sticker sticker) {
        // The snapshot comes first, so undo returns to the list without this sticker.
        record();
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void remove(Sticker sticker) {
        record();
        stickers.remove(sticker);
        if (current == sticker) {
            current = null;
        }
        listener.onStickerDeleted();
        invalidate();
    }

    public void removeAllStickers() {
        // This is not an undo step: the history is emptied, and the undo and redo flags are both
        // reported false.
        stickers.clear();
        current = null;
        lastSelected = null;
        clearHistory();
        invalidate();
    }

    public void select(Sticker sticker) {
        current = sticker;
        invalidate();
    }

    /** Hides the selection; restoreSelection brings the same sticker back. */
    public void removeSelection() {
        if (current != null) {
            lastSelected = current;
        }
        current = null;
        invalidate();
    }

    public void restoreSelection() {
        // contains(null) is false, so this does nothing when no sticker is remembered.
        if (current == null && stickers.contains(lastSelected)) {
            select(lastSelected);
        }
    }

    /** Moves the selected sticker, scales it about its centre and turns it, as one undo step. */
    public void transformCurrent(float dx, float dy, float scale, float degrees) {
        if (current == null) {
            return;
        }
        record();
        // The current place becomes the start that scaleAndTurn works from.
        start = place(current);
        scaleAndTurn(scale, degrees, dx, dy);
        invalidate();
    }

    /** Moves the selected sticker's centre to the centre of the canvas, as one undo step. */
    public void centerCurrent() {
        if (current != null) {
            // Example: on a canvas 1080 wide, a sticker at x 100 that is 200 wide gives dx = 540 -
            // 100 - 100 = 340, which centres it at 540.
            transformCurrent(getWidth() / 2f - current.getX() - current.getWidth() / 2f,
                    getHeight() / 2f - current.getY() - current.getHeight() / 2f, 1, 0);
        }
    }

    /** Moves a sticker's top-left corner without an undo step (an animation's frames). */
    public void moveTo(Sticker sticker, float x, float y) {
        // Takes no snapshot and sends no history report, so undo skips these frames.
        sticker.setGeometry(x, y, sticker.getWidth(), sticker.getHeight(), sticker.getRotation());
        invalidate();
    }

    public void undo() {
        if (!undoStack.isEmpty()) {
            // The present state is pushed to redo first, so redo can come back to it.
            redoStack.push(new State(stickers));
            restore(undoStack.pop());
        }
    }

    public void redo() {
        if (!redoStack.isEmpty()) {
            undoStack.push(new State(stickers));
            restore(redoStack.pop());
        }
    }

    public void clearHistory() {
        undoStack.clear();
        redoStack.clear();
        notifyHistory();
    }

    private void record() {
        undoStack.push(new State(stickers));
        redoStack.clear();
        notifyHistory();
    }

    private void restore(State state) {
        stickers.clear();
        // The list order is restored as well, so an undone delete puts the sticker back at its old
        // depth.
        stickers.addAll(state.stickers);
        for (int i = 0; i < stickers.size(); i++) {
            float[] p = state.places.get(i);
            stickers.get(i).setGeometry(p[0], p[1], Math.round(p[2]), Math.round(p[3]), p[4]);
        }
        // Undoing the addition of the selected sticker leaves nothing selected.
        if (!stickers.contains(current)) {
            current = null;
        }
        notifyHistory();
        invalidate();
    }

    private void notifyHistory() {
        listener.onStickerUndoActive(!undoStack.isEmpty());
        listener.onStickerRedoActive(!redoStack.isEmpty());
    }

    private static float[] place(Sticker sticker) {
        return new float[]{sticker.getX(), sticker.getY(), sticker.getWidth(), sticker.getHeight(), sticker.getRotation()};
    }

    /** Scales the place the gesture started from about its centre, turns and moves it. */
    private void scaleAndTurn(float scale, float degrees, float dx, float dy) {
        // Each side is floored at handleRadius: a 200 × 100 box scaled by 0.05, with a 36 px
        // radius, becomes 36 × 36.
        float w = Math.max(start[2] * scale, handleRadius), h = Math.max(start[3] * scale, handleRadius);
        // Keeps the start centre, plus any offset: a 200 × 100 box at (100, 100) scaled by 2
        // becomes 400 × 200 at (0, 50).
        float centreX = start[0] + start[2] / 2 + dx, centreY = start[1] + start[3] / 2 + dy;
        current.setGeometry(centreX - w / 2, centreY - h / 2, Math.round(w), Math.round(h), start[4] + degrees);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = x;
                downY = y;
                before = new State(stickers);
                // The delete handle at the mapped (0, 0) corner is tested first, and the delete
                // happens on the down itself. remove records its own undo step.
                if (current != null && near(current.mapPoint(0, 0), x, y)) {
                    mode = NONE;
                    remove(current);
                    return true;
                }
                // Tested before hit-testing, so the scale handle works where it sticks out of the
                // box.
                if (current != null && near(current.mapPoint(current.getWidth(), current.getHeight()), x, y)) {
                    mode = HANDLE;
                } else {
                    // Otherwise the top sticker under the finger becomes selected, or the
                    // selection is dropped.
                    current = find(x, y);
                    mode = current == null ? OUTSIDE : DRAG;
                }
                if (mode == OUTSIDE) {
                    listener.onViewTouchListener();
                } else {
                    start = place(current);
                    startDistance = distance(x, y);
                    startAngle = angle(x, y);
                    listener.onStickerTouchedDown();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Acts only with a selection and exactly two fingers; a third finger is ignored.
                if (current != null && event.getPointerCount() == 2) {
                    mode = PINCH;
                    // Marked as moved, so the up records an undo step even if the fingers barely
                    // shifted.
                    moved = true;
                    start = place(current);
                    startDistance = spread(event);
                    startAngle = turn(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Jitter before the slop is passed is dropped, so a tap stays a tap.
                if (!moved && Math.hypot(x - downX, y - downY) < touchSlop) {
                    return true;
                }
                moved = true;
                if (mode == DRAG) {
                    current.setGeometry(start[0] + x - downX, start[1] + y - downY, (int) start[2], (int) start[3], start[4]);
                    float centreX = current.getX() + current.getWidth() / 2f, centreY = current.getY() + current.getHeight() / 2f;
                    // Each flag is true when the sticker's centre is within touch slop of the
                    // view's centre line.
                    listener.setCenterValues(Math.abs(centreX - getWidth() / 2f) < touchSlop, Math.abs(centreY - getHeight() / 2f) < touchSlop);
                } else if (mode == HANDLE) {
                    // The ratio of distances from the start centre sets the scale: 100 px on the
                    // down and 150 px now scales by 1.5. The angle difference turns the sticker.
                    scaleAndTurn(distance(x, y) / startDistance, angle(x, y) - startAngle, 0, 0);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    scaleAndTurn(spread(event) / startDistance, turn(event) - startAngle, 0, 0);
                }
                if (mode == DRAG || mode == HANDLE || mode == PINCH) {
                    listener.onStickerTouchedMove();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == OUTSIDE && !moved) {
                    listener.onClickOutside();
                } else if (mode != NONE && mode != OUTSIDE && current != null) {
                    if (moved) {
                        // Pushes the snapshot from the down, so the whole gesture undoes as one
                        // step.
                        undoStack.push(before);
                        redoStack.clear();
                        notifyHistory();
                    } else {
                        clicked(current, event.getEventTime());
                    }
                    listener.onStickerTouchedUp(current);
                }
                mode = NONE;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    private void clicked(Sticker sticker, long time) {
        listener.onStickerClicked(sticker);
        // lastClicked is cleared after a double tap, so a third quick tap starts a new pair.
        if (sticker == lastClicked && time - lastClickTime < DOUBLE_TAP_MS) {
            lastClicked = null;
            listener.onStickerDoubleTapped(sticker);
        } else {
            lastClicked = sticker;
            lastClickTime = time;
        }
    }

    private Sticker find(float x, float y) {
        // Searched from the end, so the sticker drawn on top wins. Hidden stickers cannot be
        // picked.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.getVisibility() && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    private boolean near(float[] point, float x, float y) {
        // With a 36 px radius, a touch within 54 px of the corner counts.
        return Math.hypot(point[0] - x, point[1] - y) <= handleRadius * 1.5;
    }

    /** Distance and angle of a point from the centre of the place the gesture started from. */
    private float distance(float x, float y) {
        // Floored at 1, so a touch at the centre never makes the scale ratio divide by zero.
        return (float) Math.max(1, Math.hypot(x - start[0] - start[2] / 2, y - start[1] - start[3] / 2));
    }

    private float angle(float x, float y) {
        // atan2 gives -180..180. A jump of 360 across that line leaves the drawn angle the same.
        return (float) Math.toDegrees(Math.atan2(y - start[1] - start[3] / 2, x - start[0] - start[2] / 2));
    }

    private static float spread(MotionEvent event) {
        return (float) Math.max(1, Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)));
    }

    private static float turn(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            if (sticker.getVisibility()) {
                sticker.draw(canvas);
            }
        }
        if (current == null || !current.getVisibility()) {
            return;
        }
        float w = current.getWidth(), h = current.getHeight();
        float[] corners = {0, 0, w, 0, w, h, 0, h};
        // Mapped through the sticker's matrix, so the frame follows rotation and flip. The first
        // and third corners, (0, 0) and (w, h), are the points onTouchEvent tests for the handles.
        current.getMatrix().mapPoints(corners);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handleRadius / 6);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 8; i += 2) {
            // The modulo wraps the last side back to the first corner.
            canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], paint);
        }
        // delete handle: a red disc with a cross; scale-and-turn handle: a blue disc with a ring
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(211, 47, 47));
        canvas.drawCircle(corners[0], corners[1], handleRadius, paint);
        paint.setColor(Color.rgb(25, 118, 210));
        canvas.drawCircle(corners[4], corners[5], handleRadius, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        float arm = handleRadius / 2;
        canvas.drawLine(corners[0] - arm, corners[1] - arm, corners[0] + arm, corners[1] + arm, paint);
        canvas.drawLine(corners[0] - arm, corners[1] + arm, corners[0] + arm, corners[1] - arm, paint);
        canvas.drawCircle(corners[4], corners[5], arm, paint);
    }
}
