package com.quanerix.logoMaker.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

/**
 * Renders a stored template as ImageSaveCanvas does, with the background left out: only the
 * stickers on transparent pixels, for a PNG.
 */
public class ImageSaveCanvasTransparentBg extends ImageSaveCanvas {

    public ImageSaveCanvasTransparentBg(Context context, Point screenDimension) {
        super(context, screenDimension);
    }

    public Bitmap getTemplateBitmap(int masterTemplateId, View bgView) {
        return watermark(render(masterTemplateId, null, false, 0));
    }
}
