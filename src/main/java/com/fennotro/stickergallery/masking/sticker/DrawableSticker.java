/*
 * Decodes the mask image once at construction and draws it through the sticker's matrix into a box
 * of the info's WIDTH by HEIGHT. Those sizes are read only then, so later changes to the info
 * don't resize the box.
 */
package com.fennotro.stickergallery.masking.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fennotro.buildlibrary.JniUtils;

/**
 * A mask on the masking StickerView: the bundled image named by STICKER_PATH, drawn at the
 * info's size and opacity.
 */
public class DrawableSticker extends Sticker {
    private final DrawableInfo drawableInfo;
    private final Bitmap bitmap;
    private final int width, height;

    public DrawableSticker(Context context, DrawableInfo drawableInfo) {
        this.drawableInfo = drawableInfo;
        byte[] bytes = JniUtils.decryptResourceJNI(context, drawableInfo.getSTICKER_PATH());
        // Null when the name yields no bytes or the bytes don't decode; draw then paints nothing.
        bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        width = drawableInfo.getWIDTH();
        height = drawableInfo.getHEIGHT();
    }

    public DrawableInfo getDrawableInfo() {
        return drawableInfo;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(drawableInfo.getOPACITY());
        canvas.save();
        canvas.concat(matrix);
        // Mirrors about the box's centre in the sticker's own coordinates, so the flipped mask
        // stays where it was placed.
        if (drawableInfo.getFLIP()) {
            canvas.scale(-1, 1, width / 2f, height / 2f);
        }
        // A null source rectangle stretches the whole bitmap into the box.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
        // Restoring undoes the matrix and flip, so the next sticker draws on an unchanged canvas.
        canvas.restore();
    }
}
