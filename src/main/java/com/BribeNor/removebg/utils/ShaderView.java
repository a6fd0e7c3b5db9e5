/*
 * Draws a magnifier lens, but only after updateShaderView has supplied a shader paint with show
 * set to true; each call to updateShaderView replaces all of the drawing state and invalidates, so
 * the lens follows every update. The lens centre sits 75dp in from the top, and 75dp from either
 * the left or the right edge. A rectangular brush fills a square 150dp wide, and any other brush
 * fills a circle of radius 75dp; in both cases a white ring at the brush radius is drawn on top.
 * For example, at density 2 on a view 1080 px wide with onLeft false, the centre is (930, 150).
 */
package com.BribeNor.removebg.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The edit screen's magnifier: while a finger is down, the area under the brush (given as a
 * shader paint) in a lens 75dp from the top left, or top right, corner.
 */
public class ShaderView extends View {
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shaderPaint;
    /**
     * The ring radius is used in pixels as given, independent of the lens size.
     */
    private int radius;
    private boolean show, onLeft, isRectBrush;
    private float rotation;

    public ShaderView(Context context) {
        super(context);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
        border.setColor(Color.WHITE);
    }

    public void updateShaderView(Paint shaderPaint, int radius, boolean show, boolean onLeft, boolean isRectBrush, float rotation) {
        this.shaderPaint = shaderPaint;
        this.radius = radius;
        this.show = show;
        this.onLeft = onLeft;
        this.isRectBrush = isRectBrush;
        this.rotation = rotation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a paint has been given, or once show is false, so the previous
        // frame disappears on the next invalidate.
        if (!show || shaderPaint == null) {
            return;
        }
        // The lens size is converted from dp to pixels from the display density.
        float lens = 75 * getResources().getDisplayMetrics().density;
        float cx = onLeft ? lens : getWidth() - lens, cy = lens;
        canvas.save();
        // The rotation turns the lens about its own centre; save and restore keep that rotation
        // from reaching anything drawn after.
        canvas.rotate(rotation, cx, cy);
        if (isRectBrush) {
            canvas.drawRect(cx - lens, cy - lens, cx + lens, cy + lens, shaderPaint);
        } else {
            canvas.drawCircle(cx, cy, lens, shaderPaint);
        }
        canvas.drawCircle(cx, cy, radius, border);
        canvas.restore();
    }
}
