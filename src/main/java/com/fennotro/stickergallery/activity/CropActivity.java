/*
 * Lets the user pick a crop rectangle on an image and returns it to the caller. onCreate loads the
 * image named by the "Image_Path" extra, fits it against the display size minus 110 dp of height,
 * and shows it in the crop view with a free aspect ratio. The ratio buttons switch the view
 * between a free and a locked ratio. The done button turns the crop rectangle into fractions of
 * the shown bitmap and returns them, appended to the path, under "imagePath". onDestroy detaches
 * and recycles the shown bitmap.
 */
package com.fennotro.stickergallery.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.crop.CropImageView;
import com.fennotro.stickergallery.utils.ImageUtils;

public class CropActivity extends AppCompatActivity {

    CropImageView cropImage;
    Button done, custom, square, ratio1, ratio2, ratio3, ratio4, ratio5, ratio6, ratio7, ratio8, ratio9, ratio10, ratio11, ratio12, ratio13,
            ratio14, ratio15;

    RelativeLayout footer;
    TextView headerText;
    RelativeLayout header;
    /**
     * Bitmap actually shown in the crop view; the done handler divides by its size, so it has to
     * be the same bitmap the crop view holds.
     */
    Bitmap btmScreenSize = null;
    /**
     * Starts as the path from the extra and, on done, gains the four crop fractions separated by
     * colons.
     */
    String imagePath = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_sticker);
        this.getSupportActionBar().hide();

        header = findViewById(R.id.header);
        footer = findViewById(R.id.footer);
        cropImage = findViewById(R.id.cropimage);
        done = findViewById(R.id.done);
        custom = findViewById(R.id.cutom);
        square = findViewById(R.id.square);
        ratio1 = findViewById(R.id.ratio1);
        ratio2 = findViewById(R.id.ratio2);
        ratio3 = findViewById(R.id.ratio3);
        ratio4 = findViewById(R.id.ratio4);
        ratio5 = findViewById(R.id.ratio5);
        ratio6 = findViewById(R.id.ratio6);
        ratio7 = findViewById(R.id.ratio7);
        ratio8 = findViewById(R.id.ratio8);
        ratio9 = findViewById(R.id.ratio9);
        ratio10 = findViewById(R.id.ratio10);
        ratio11 = findViewById(R.id.ratio11);
        ratio12 = findViewById(R.id.ratio12);
        ratio13 = findViewById(R.id.ratio13);
        ratio14 = findViewById(R.id.ratio14);
        ratio15 = findViewById(R.id.ratio15);
        headerText = findViewById(R.id.headertext);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        final int screenWidth = displayMetrics.widthPixels;
        // Height left for the image once 110 dp is taken off the display height; for example, on a
        // 1920 px display where 110 dp converts to 330 px, this leaves 1590.
        final int screenHeight = displayMetrics.heightPixels - (int) ImageUtils.dptoPx(this, 110);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {

                imagePath = extras.getString("Image_Path");
                // Starts in free mode, the same state the custom button restores.
                cropImage.setFixedAspectRatio(false);

                // The longer of the two bounds is passed as the requested size to the resampling
                // call.
                int reqWidth = Math.max(screenWidth, screenHeight);
                btmScreenSize = ImageUtils.getResampleImageBitmap(Uri.parse(imagePath), this, reqWidth);

                // The resampled bitmap is shown as is unless both of its sides fall below the
                // bounds. A 600x400 bitmap against 1080x1590 first goes through resizeBitmap with
                // the screen bounds, while 2000x400 is shown unchanged.
                if (!(btmScreenSize.getWidth() < screenWidth && btmScreenSize.getHeight() < screenHeight)) {
                    cropImage.setImageBitmap(btmScreenSize);
                } else {
                    btmScreenSize = ImageUtils.resizeBitmap(btmScreenSize, screenWidth, screenHeight);
                    cropImage.setImageBitmap(btmScreenSize);
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
                finish();
                return;
            }
        }


        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each edge is divided by the bitmap size to give fractions. A 500x400 rectangle
                // at left 250, top 200 on a 1000x800 bitmap yields x 0.25, y 0.25, w 0.5, h 0.5.
                final RectF rectF = cropImage.getActualCropRect();
                float x = rectF.left / btmScreenSize.getWidth();
                float y = rectF.top / btmScreenSize.getHeight();
                float w = rectF.width() / btmScreenSize.getWidth();
                float h = rectF.height() / btmScreenSize.getHeight();

                // The result is the path followed by four fields, for example
                // path:0.25:0.25:0.5:0.5. A reader has to take the last four fields, since the
                // path itself can contain colons, as a scheme such as content: does.
                imagePath = imagePath + ":" + x + ":" + y + ":" + w + ":" + h;

                Intent i = new Intent();
                i.putExtra("imagePath", imagePath);
                setResult(RESULT_OK, i);
                finish();
            }
        });

        // Custom turns the ratio lock off and keeps the current rectangle. Each button below turns
        // the lock on first and then passes its own pair to setAspectRatio; square uses 1,1.
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(false);
            }
        });

        square.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(1, 1);
            }
        });


        ratio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(1, 2);
            }
        });

        ratio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(2, 1);
            }
        });

        ratio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(2, 3);
            }
        });

        ratio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(3, 2);
            }
        });

        ratio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(3, 4);
            }
        });

        ratio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(3, 5);
            }
        });

        ratio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(4, 3);
            }
        });

        ratio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(4, 5);
            }
        });

        ratio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(4, 7);
            }
        });

        ratio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(5, 3);
            }
        });

        ratio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(5, 4);
            }
        });

        ratio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(5, 6);
            }
        });

        ratio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(5, 7);
            }
        });

        ratio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(9, 16);
            }
        });

        ratio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImage.setFixedAspectRatio(true);
                cropImage.setAspectRatio(16, 9);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view's reference to the bitmap is cleared before the bitmap is recycled, so the view
        // is not left drawing a recycled bitmap.
        if (cropImage != null) {
            cropImage.setImageBitmap(null);
            cropImage = null;
        }
        if (btmScreenSize != null) {
            btmScreenSize.recycle();
            btmScreenSize = null;
        }
        header = null;
        headerText = null;

        // Asks the runtime to run pending finalizers and collect garbage once the bitmap has been
        // released.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
