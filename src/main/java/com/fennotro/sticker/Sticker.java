package com.fennotro.sticker;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * One layer of the canvas. Its place is kept in its info bean, as the template database stores
 * it: X and Y are the top-left corner of the unrotated box, WIDTH and HEIGHT its size, and
 * ROTATION turns the box about its centre.
 */
public abstract class Sticker {

    public abstract float getX();

    public abstract float getY();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract float getRotation();

    protected abstract boolean isFlipped();

    /** Sets the box; called by the sticker view for every move, scale and turn. */
    public abstract void setGeometry(float x, float y, int width, int height, float rotation);

    /** Draws the content in the box (0, 0, width, height). */
    protected abstract void drawContent(Canvas canvas);

    public boolean getVisibility() {
        return true;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawContent(canvas);
        canvas.restore();
    }

    /** Maps the box (0, 0, width, height) onto the canvas: moved to X/Y, turned about its centre. */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        if (isFlipped()) {
            matrix.postScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        }
        matrix.postRotate(getRotation(), getWidth() / 2f, getHeight() / 2f);
        matrix.postTranslate(getX(), getY());
        return matrix;
    }

    /** Where a point of the box (0..width, 0..height) lies on the canvas. */
    public float[] mapPoint(float x, float y) {
        float[] point = {x, y};
        getMatrix().mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        getMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /** Tilts the box's content about its centre, in degrees about the X and Y axes. */
    protected static void rotate3d(Canvas canvas, int width, int height, float xDegrees, float yDegrees) {
        if (xDegrees == 0 && yDegrees == 0) {
            return;
        }
        Camera camera = new Camera();
        camera.rotateX(xDegrees);
        camera.rotateY(yDegrees);
        Matrix matrix = new Matrix();
        camera.getMatrix(matrix);
        matrix.preTranslate(-width / 2f, -height / 2f);
        matrix.postTranslate(width / 2f, height / 2f);
        canvas.concat(matrix);
    }

    /** A colour the template stores as text; empty or unreadable gives the fallback. */
    protected static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A field-by-field copy, so that each sticker owns its info and a duplicate moves alone. */
    @SuppressWarnings("unchecked")
    protected static <T> T copyOf(T info) {
        try {
            T copy = (T) info.getClass().getDeclaredConstructor().newInstance();
            for (Field field : info.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(copy, field.get(info));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
