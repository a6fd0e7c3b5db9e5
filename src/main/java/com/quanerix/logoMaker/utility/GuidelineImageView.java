package com.quanerix.logoMaker.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quanerix.logoMaker.R;

/**
 * The editor's grid over the canvas: lines at each quarter, and the centre lines highlighted while
 * the dragged sticker is centred on them.
 */
public class GuidelineImageView extends AppCompatImageView {
    private final Paint gridPaint = new Paint();
    private final Paint centerPaint = new Paint();
    private boolean centerV = false;
    private boolean centerH = false;

    public GuidelineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = getResources().getInteger(R.integer.gridLineWidth);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(width);
        centerPaint.setColor(Color.MAGENTA);
        centerPaint.setStrokeWidth(width * 2);
    }

    /**
     * isV: the sticker is centred horizontally (vertical centre line); isH: vertically.
     */
    public void setCenterValues(boolean isV, boolean isH) {
        centerV = isV;
        centerH = isH;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(w * i / 4, 0, w * i / 4, h, i == 2 && centerV ? centerPaint : gridPaint);
            canvas.drawLine(0, h * i / 4, w, h * i / 4, i == 2 && centerH ? centerPaint : gridPaint);
        }
    }
}
