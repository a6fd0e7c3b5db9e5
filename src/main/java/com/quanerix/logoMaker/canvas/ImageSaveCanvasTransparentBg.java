package com.quanerix.logoMaker.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

/**
 * Renders a stored template for export as ImageSaveCanvas does, without its background: only the
 * stickers, on transparent pixels.
 */
public class ImageSaveCanvasTransparentBg {
    private final ImageSaveCanvas canvas;

    public ImageSaveCanvasTransparentBg(Context context, Point screenDimension) {
        canvas = new ImageSaveCanvas(context, screenDimension);
    }

    public Bitmap getTemplateBitmap(int masterTemplateId, View bgView) {
        return canvas.render(masterTemplateId, null, false, 0);
    }
}
