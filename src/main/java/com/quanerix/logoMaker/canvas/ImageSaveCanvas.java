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

import java.util.TreeMap;

/**
 * Renders a stored template for export, at the size its FIELD1 holds ("0:0-W:H"): the editor's
 * background view, then the template's stickers in their ORDER, all scaled from the canvas to
 * W×H.
 */
public class ImageSaveCanvas {
    private final Context context;

    public ImageSaveCanvas(Context context, Point screenDimension) {
        this.context = context;
    }

    /**
     * A JPEG keeps no transparency: it is laid on white. Null when the template can't be read or
     * drawn.
     */
    public Bitmap getTemplateBitmap(int masterTemplateId, View bgView, boolean isJpeg) {
        return render(masterTemplateId, bgView, isJpeg, 0);
    }

    /**
     * bgView null leaves the background out. A width of 0 takes the size from FIELD1; another
     * width keeps the template's proportions.
     */
    Bitmap render(int masterTemplateId, View bgView, boolean isJpeg, int width) {
        DatabaseHandler db = DatabaseHandler.getDbHandler(context);
        try {
            TemplateInfo info = db.getTemplateByID(masterTemplateId);
            Bitmap bitmap;
            if (width == 0) {
                String[] size = info.getFIELD1().split("-")[1].split(":");
                bitmap = Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(width, width * info.getHEIGHT() / info.getWIDTH(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            if (isJpeg) {
                canvas.drawColor(Color.WHITE);
            }
            // Stickers are stored in the canvas's pixels, which the background view spans.
            canvas.scale(bitmap.getWidth() / (float) info.getWIDTH(), bitmap.getHeight() / (float) info.getHEIGHT());
            if (bgView != null) {
                bgView.draw(canvas);
            }
            TreeMap<Integer, Sticker> stickers = new TreeMap<>();
            for (TextInfo text : db.getTextInfoList(masterTemplateId)) {
                TextSticker sticker = new TextSticker(context, text);
                sticker.setGeometry(text.getX(), text.getY(), text.getWIDTH(), text.getHEIGHT(), text.getROTATION());
                stickers.put(text.getORDER(), sticker);
            }
            for (DrawableInfo drawable : db.getDrawableInfoList(masterTemplateId, "")) {
                DrawableSticker sticker = new DrawableSticker(context, drawable);
                sticker.setGeometry(drawable.getX(), drawable.getY(), drawable.getWIDTH(), drawable.getHEIGHT(), drawable.getROTATION());
                stickers.put(drawable.getORDER(), sticker);
            }
            for (Sticker sticker : stickers.values()) {
                sticker.draw(canvas);
            }
            return bitmap;
        } catch (Exception | Error e) {
            e.printStackTrace();
            return null;
        } finally {
            db.close();
        }
    }
}
