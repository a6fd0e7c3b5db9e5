package com.quanerix.logoMaker.canvas;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fennotro.DisplayLogoView.model.TemplateInfo;

/**
 * A template's preview: its thumbnail file when it has one, at the template's aspect ratio for
 * the width the grid gives it.
 */
public class DynamicTemplateView extends AppCompatImageView {
    private float ratio = 1f;

    public DynamicTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTemplate(TemplateInfo info) {
        ratio = info.getWIDTH() > 0 && info.getHEIGHT() > 0 ? (float) info.getHEIGHT() / info.getWIDTH() : 1f;
        // A thumbnail that is missing or no file decodes to null and leaves the view empty.
        setImageBitmap(BitmapFactory.decodeFile(info.getTHUMB_NAME()));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width * ratio));
    }
}
