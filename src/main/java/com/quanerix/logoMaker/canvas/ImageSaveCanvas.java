package com.quanerix.logoMaker.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.DisplayLogoView.model.TemplateInfo;
import com.fennotro.sticker.DrawableInfo;
import com.fennotro.sticker.DrawableSticker;
import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.TextInfo;
import com.fennotro.sticker.TextSticker;
import com.quanerix.logoMaker.utility.ImageUtils;

import java.util.TreeMap;

/**
 * Renders a template stored in the database (the editor stores the open design as "TEMP" before
 * an export) at the output size its FIELD_1 holds, "0:0-W:H": the background as the editor's
 * background view draws it, then the stickers in ORDER as the canvas draws them, all scaled from
 * the template's size (the editor canvas) and centred. An unpaid user's export carries the
 * watermark badge. Returns null when the template can't be read or drawn.
 */
public class ImageSaveCanvas {

    private final Context context;
    private final Point screenDimension;

    public ImageSaveCanvas(Context context, Point screenDimension) {
        this.context = context;
        this.screenDimension = screenDimension;
    }

    /** A JPEG has no alpha: what the design leaves transparent comes out white. */
    public Bitmap getTemplateBitmap(int masterTemplateId, View bgView, boolean isJpeg) {
        return watermark(render(masterTemplateId, bgView, isJpeg, 0));
    }

    /**
     * bgView null leaves the background out. A width of 0 takes the size from FIELD_1; another
     * width keeps the template's proportions (a preview).
     */
    Bitmap render(int masterTemplateId, View bgView, boolean isJpeg, int width) {
        try {
            DatabaseHandler db = DatabaseHandler.getDbHandler(context);
            TemplateInfo template = db.getTemplateByID(masterTemplateId);
            if (template.getWIDTH() <= 0 || template.getHEIGHT() <= 0) {
                return null;
            }
            int height = width * template.getHEIGHT() / template.getWIDTH();
            if (width == 0) {
                String[] size = template.getFIELD1().split("-")[1].split(":");
                width = Integer.parseInt(size[0]);
                height = Integer.parseInt(size[1]);
            }
            // texts and drawables share one stacking order, as the editor saved it
            TreeMap<Integer, Sticker> stickers = new TreeMap<>();
            for (TextInfo info : db.getTextInfoList(masterTemplateId)) {
                stickers.put(info.getORDER(), new TextSticker(context, info));
            }
            for (DrawableInfo info : db.getDrawableInfoList(masterTemplateId, "STICKER")) {
                stickers.put(info.getORDER(), new DrawableSticker(context, info));
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(isJpeg ? Color.WHITE : Color.TRANSPARENT);
            float scale = Math.min(width / (float) template.getWIDTH(), height / (float) template.getHEIGHT());
            canvas.translate((width - template.getWIDTH() * scale) / 2, (height - template.getHEIGHT() * scale) / 2);
            canvas.scale(scale, scale);
            if (bgView != null) {
                bgView.draw(canvas);
            }
            for (Sticker sticker : stickers.values()) {
                if (sticker.getVisibility()) {
                    sticker.draw(canvas);
                }
            }
            return bitmap;
        } catch (Exception | Error e) {
            e.printStackTrace();
            return null;
        }
    }

    /** An unpaid user's export carries the badge at its bottom-right corner. */
    Bitmap watermark(Bitmap bitmap) {
        if (bitmap == null || ImageUtils.isPaid(context)) {
            return bitmap;
        }
        try {
            // the badge's borders grow with the output as the canvas grows from the screen
            Bitmap badge = ImageUtils.getWatermarkBitmap(context, bitmap.getWidth(), bitmap.getWidth() / (float) screenDimension.x);
            Bitmap marked = ImageUtils.mergelogo(context, bitmap, badge);
            bitmap.recycle();
            badge.recycle();
            return marked;
        } catch (Exception | Error e) {
            e.printStackTrace();
            return null;
        }
    }
}
