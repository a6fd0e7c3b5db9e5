package com.quanerix.logoMaker.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fennotro.DisplayLogoView.model.TemplateInfo;

import java.io.File;

/**
 * A template's preview, at the template's aspect ratio for the width the grid gives it: its
 * thumbnail file, or else its stickers drawn from the database.
 */
public class DynamicTemplateView extends AppCompatImageView {
    private float ratio = 1f;

    public DynamicTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTemplate(TemplateInfo info) {
        ratio = info.getWIDTH() > 0 && info.getHEIGHT() > 0 ? (float) info.getHEIGHT() / info.getWIDTH() : 1f;
        // a shipped template names no file: it is drawn instead
        File file = new File(info.getTHUMB_NAME());
        Bitmap thumbnail = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (thumbnail == null) {
            thumbnail = new ImageSaveCanvas(getContext(), null).render(info.getTEMPLATE_ID(), null, false, 300);
        }
        setImageBitmap(thumbnail);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width * ratio));
    }
}
