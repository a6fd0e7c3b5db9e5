/*
 * Wraps a private copy of a DrawableInfo. The constructor decodes the image once, or none for a
 * shape. Every geometry getter reads the copy and setGeometry writes into it, so getDrawableInfo
 * always shows the current box. Sticker.draw places the box and calls drawContent, which tilts the
 * canvas and then draws either the shape path or the bitmap. The bitmap is stretched over the box
 * with the stored opacity and colour filter.
 */
package com.fennotro.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import androidx.core.graphics.PathParser;

/**
 * An image sticker (logo, sticker, edited image) or a SHAPE. Images are decoded once through
 * Utils, by STICKER_TYPE and FIELD2 ("Local"/"Server"), with the mask JSON of FIELD3; colour,
 * hue, opacity and the X/Y tilt are applied when drawn. A shape is the outline of the SVG path
 * data in FIELD4 (the box when there is none), filled with its solid colour or gradient and edged
 * with its border.
 */
public class DrawableSticker extends Sticker {

    /**
     * Owned by this sticker. A caller that changes the returned bean changes what the next draw
     * shows.
     */
    private final DrawableInfo drawableInfo;
    /**
     * Null for a shape, when decoding throws, and when FIELD2 matches no source. An image sticker
     * then draws nothing.
     */
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** The shape's border width in px; the template database has no column for it. */
    private float borderWidth;

    public DrawableSticker(Context context, DrawableInfo drawableInfo) {
        // The copy comes first because getStickerType and decode below read it. Later changes to
        // the caller's bean do not reach this sticker.
        this.drawableInfo = copyOf(drawableInfo);
        // Kept outside the bean, so a sticker rebuilt from this bean starts again at 2 dp.
        this.borderWidth = Utils.dptoPx(context, 2);
        this.bitmap = getStickerType().equals("SHAPE") ? null : decode(context);
    }

    private Bitmap decode(Context context) {
        String path = drawableInfo.getSTICKER_PATH();
        String maskJson = drawableInfo.getFIELD3() == null ? "" : drawableInfo.getFIELD3();
        // The same bound the masking screen decodes with, so a mask JSON lands where it was set.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a 1080 × 2340 px screen at density 3 gives max(1080, 2340 - 330) = 2010.
        int maxDim = Math.max(metrics.widthPixels, metrics.heightPixels - (int) Utils.dptoPx(context, 110f));
        try {
            // "editImage" wins whatever FIELD2 says. "Local" paths with ":" go to one decoder,
            // other "Local" paths to another, and "Server" paths to a third.
            if (getStickerType().equals("editImage")) {
                return Utils.getEditBitmapFromPath(context, path, maskJson);
            } else if ("Local".equals(drawableInfo.getFIELD2()) && path.contains(":")) {
                return Utils.getDrawableFromBitmap(context, path, maskJson);
            } else if ("Local".equals(drawableInfo.getFIELD2())) {
                return Utils.getBitmapFromJNI(context, path, maxDim, maskJson);
            } else if ("Server".equals(drawableInfo.getFIELD2())) {
                return Utils.getBitmapFromPath(context, path, maxDim, maskJson);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return null;
    }

    public DrawableInfo getDrawableInfo() {
        return drawableInfo;
    }

    public String getStickerType() {
        return drawableInfo.getSTICKER_TYPE() == null ? "" : drawableInfo.getSTICKER_TYPE();
    }

    public int getAlpha() {
        return drawableInfo.getOPACITY();
    }

    public int getHue() {
        return drawableInfo.getHUE();
    }

    public String getBorderType() {
        return drawableInfo.getSTICKER_SHAPE_BORDER_TYPE();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getBorderColorOpacity() {
        return drawableInfo.getSTICKER_SHAPE_BORDER_VALUE();
    }

    public int getFillColorOpacity() {
        return drawableInfo.getSTICKER_SHAPE_SOLID_VALUE();
    }

    @Override
    public boolean getVisibility() {
        return drawableInfo.isVisible();
    }

    @Override
    public float getX() {
        return drawableInfo.getX();
    }

    @Override
    public float getY() {
        return drawableInfo.getY();
    }

    @Override
    public int getWidth() {
        return drawableInfo.getWIDTH();
    }

    @Override
    public int getHeight() {
        return drawableInfo.getHEIGHT();
    }

    @Override
    public float getRotation() {
        return drawableInfo.getROTATION();
    }

    @Override
    protected boolean isFlipped() {
        return drawableInfo.getFLIP();
    }

    @Override
    public void setGeometry(float x, float y, int width, int height, float rotation) {
        drawableInfo.setX(x);
        drawableInfo.setY(y);
        drawableInfo.setWIDTH(width);
        drawableInfo.setHEIGHT(height);
        drawableInfo.setROTATION(rotation);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The tilt comes before either branch, so shapes and images turn alike. Sticker.draw has
        // already placed the box.
        rotate3d(canvas, w, h, drawableInfo.getX_ROTATE(), drawableInfo.getY_ROTATE());
        if (getStickerType().equals("SHAPE")) {
            drawShape(canvas, w, h);
        } else if (bitmap != null) {
            // The paint is reused, so its alpha and filter are set on every draw.
            paint.setAlpha(drawableInfo.getOPACITY());
            paint.setColorFilter(colorFilter());
            // A null source rectangle draws the whole bitmap, stretched to the box without keeping
            // its aspect ratio.
            canvas.drawBitmap(bitmap, null, new RectF(0, 0, w, h), paint);
        }
    }

    /** A chosen colour tints the image's opaque part; without one, the hue turns its colours. */
    private ColorFilter colorFilter() {
        String color = drawableInfo.getCOLOR();
        if (color != null && !color.isEmpty()) {
            // SRC_IN keeps each pixel's alpha and replaces its colour, so the image keeps its
            // outline.
            return new PorterDuffColorFilter(parseColor(color, Color.BLACK), PorterDuff.Mode.SRC_IN);
        }
        if (drawableInfo.getHUE() == 0) {
            return null;
        }
        // Hue rotation about the grey axis using luminance weights. At 0°, c = 1 and s = 0, and
        // the matrix is the identity. The alpha row and column are left untouched.
        float a = (float) Math.toRadians(drawableInfo.getHUE());
        float c = (float) Math.cos(a), s = (float) Math.sin(a);
        float r = 0.213f, g = 0.715f, b = 0.072f;
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0, 0,
                r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0, 0,
                r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0, 0,
                0, 0, 0, 1, 0}));
    }

    private void drawShape(Canvas canvas, int w, int h) {
        // The stroke is centred on the path, so insetting by half its width keeps the border
        // inside w × h. A width of 200 with a 6 px border gives a box from 3 to 197.
        float inset = borderWidth / 2;
        RectF box = new RectF(inset, inset, w - inset, h - inset);
        Path path = null;
        String svgPath = drawableInfo.getFIELD4();
        if (svgPath != null && !svgPath.isEmpty()) {
            try {
                path = PathParser.createPathFromPathData(svgPath);
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                Matrix matrix = new Matrix();
                // FILL scales each axis on its own, so the path's bounds fill the box and the
                // shape's aspect ratio follows the sticker's.
                matrix.setRectToRect(bounds, box, Matrix.ScaleToFit.FILL);
                path.transform(matrix);
            } catch (RuntimeException e) {
                // Unreadable path data, like an empty result, falls back to the box outline below.
                path = null;
            }
        }
        if (path == null || path.isEmpty()) {
            path = new Path();
            path.addRect(box, Path.Direction.CW);
        }
        String gradient = drawableInfo.getSTICKER_SHAPE_GRADIENT();
        if (gradient != null && !gradient.isEmpty()) {
            // The larger side is passed as the size, along with the path and the fill alpha. A
            // null result draws no fill.
            Bitmap fill = Utils.getGradientBitmap(gradient, Math.max(w, h), path, drawableInfo.getSTICKER_SHAPE_SOLID_VALUE());
            if (fill != null) {
                canvas.drawBitmap(fill, 0, 0, null);
            }
        } else {
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(parseColor(drawableInfo.getSTICKER_SHAPE_SOLID_COLOR(), Color.TRANSPARENT));
            // Set after the colour, so it replaces the parsed colour's alpha: "#80FF0000" with 255
            // draws opaque red.
            fill.setAlpha(drawableInfo.getSTICKER_SHAPE_SOLID_VALUE());
            canvas.drawPath(path, fill);
        }
        String type = getBorderType();
        // Any type other than "dash" or "dot" reaches the stroke with no path effect and draws a
        // solid line.
        if (type == null || type.equals("none") || borderWidth <= 0) {
            return;
        }
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(parseColor(drawableInfo.getSTICKER_SHAPE_BORDER_COLOR(), Color.TRANSPARENT));
        border.setAlpha(drawableInfo.getSTICKER_SHAPE_BORDER_VALUE());
        if (type.equals("dash")) {
            // Dashes are three widths long with two-width gaps: 18 px on and 12 px off for a 6 px
            // border.
            border.setPathEffect(new DashPathEffect(new float[]{borderWidth * 3, borderWidth * 2}, 0));
        } else if (type.equals("dot")) {
            border.setStrokeCap(Paint.Cap.ROUND);
            // Zero-length dashes with round caps draw dots one border width across, spaced two
            // widths apart.
            border.setPathEffect(new DashPathEffect(new float[]{0, borderWidth * 2}, 0));
        }
        canvas.drawPath(path, border);
    }
}
