package com.quanerix.logoMaker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.base.BaseActivity;

/**
 * Picks a colour from the design: the editor's snapshot (PosterMakerActivity.withoutWatermark) is
 * shown, a touch takes the colour of the pixel under it, and Done returns it as "color" with the
 * "changedValue" the editor sent, which tells the editor where to apply it.
 */
public class ColorPickerActivity extends BaseActivity {
    private int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);
        String changedValue = getIntent().getStringExtra("changedValue");
        color = getIntent().getIntExtra("color", Color.WHITE);
        Bitmap bitmap = PosterMakerActivity.withoutWatermark;
        ImageView imgDraw = findViewById(R.id.img_draw);
        ImageView imgFoundColor = findViewById(R.id.img_foundColor);
        imgDraw.setImageBitmap(bitmap);
        imgFoundColor.setBackgroundColor(color);

        imgDraw.setOnTouchListener((v, event) -> {
            // From the touch in the view to the pixel of the bitmap it shows.
            float[] point = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            imgDraw.getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            int x = (int) (point[0] * bitmap.getWidth() / imgDraw.getDrawable().getIntrinsicWidth());
            int y = (int) (point[1] * bitmap.getHeight() / imgDraw.getDrawable().getIntrinsicHeight());
            if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
                color = bitmap.getPixel(x, y);
                imgFoundColor.setBackgroundColor(color);
            }
            return true;
        });
        findViewById(R.id.img_done).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("changedValue", changedValue).putExtra("color", color));
            finish();
        });
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }
}
