package com.BribeNor.removebg.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brush cursor of the edit screen: a circle of the given radius, offset pixels above the finger
 * at (centerx, centery), and a dot at the finger.
 */
public class BrushImageView extends View {
    public int offset;
    public float centerx, centery, radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerx, centery - offset, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerx, centery, 6, paint);
    }
}
