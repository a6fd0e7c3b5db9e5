/*
 * Lets the user place one mask shape over a base image and returns where it sits. onCreate loads
 * the image named by the intent extras, scales it to the screen and sizes the container to it.
 * Picking a mask from the grid replaces any sticker with one centred square sticker. The done
 * button checks that sticker against the bitmap bounds and returns its position, size, rotation
 * and flip as JSON. The bitmap field is shared by the layout runnable, the done handler and
 * onDestroy, and the last chosen mask name is kept for onActivityResult.
 */
package com.fennotro.stickergallery.masking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.interfaces.ICallBackInterface;
import com.fennotro.stickergallery.masking.sticker.DrawableInfo;
import com.fennotro.stickergallery.masking.sticker.DrawableSticker;
import com.fennotro.stickergallery.masking.sticker.Sticker;
import com.fennotro.stickergallery.masking.sticker.StickerView;
import com.fennotro.stickergallery.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MaskingActivity extends AppCompatActivity {

    ImageView backImage;
    ImageButton done;

    StickerView stickerView;
    RelativeLayout rel_,mainParent,
            lay_shapes;

    LinearLayout lay_stickerView;
    RecyclerView recyclerView;

    MaskListAdapter maskListAdapter;

    /**
     * Base image; stays null when the extras are missing or loading fails, and is recycled in
     * onDestroy.
     */
    Bitmap btmScreenSize = null;

    String stickerName = "";
    String stickerType;
    /**
     * Name of the mask last picked in the grid, added again from onActivityResult.
     */
    String maskNameNameTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mask_sticker);
        getSupportActionBar().hide();

        backImage = findViewById(R.id.backImage);
        mainParent = findViewById(R.id.mainParent);
        lay_shapes = findViewById(R.id.lay_shapes);
        rel_ = findViewById(R.id.rel_);
        lay_stickerView = findViewById(R.id.lay_stickerView);

        stickerView = findViewById(R.id.sticker_view);
        done = findViewById(R.id.done);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Leaves 110 dp of the display height out of the area the image is fitted to.
        int screenHeight = displayMetrics.heightPixels - (int) ImageUtils.dptoPx(this, 110);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                stickerName = extras.getString("stickerName");
                stickerType = extras.getString("stickerType");

                // Any Exception or Error here, including a null stickerType, falls back to the
                // bundled error drawable instead of closing the screen.
                try {
                    // A Local name containing a colon goes to getDrawableFromBitmap; other Local
                    // names go to getBitmapFromJNI with the larger screen side as the size bound.
                    if (stickerType.equals("Local") && stickerName.contains(":")) {
                        btmScreenSize = ImageUtils.getDrawableFromBitmap(this, stickerName);

                    } else if (stickerType.equals("Local")) {
                        int maxD = Math.max(screenWidth, screenHeight);
                        btmScreenSize = ImageUtils.getBitmapFromJNI(this,stickerName, maxD);

                    } else if (stickerType.equals("Server")) {
                        // If the path is not among the saved sticker files, the bitmap stays null
                        // and the null check below shows a toast and finishes the activity.
                        if (checkStickerExists(stickerName)) {
                            int maxD = Math.max(screenWidth, screenHeight);
                            btmScreenSize = ImageUtils.getBitmapFromPath(this,stickerName, maxD);
                        }
                    } else {
                        // Any other sticker type shows the error drawable, looked up by resource
                        // name.
                        int id = getResources().getIdentifier("ic_loaderror", "drawable", getPackageName());
                        btmScreenSize = BitmapFactory.decodeResource(getResources(), id);
                    }
                }catch (Exception | Error e) {
                    int id = getResources().getIdentifier("ic_loaderror", "drawable", getPackageName());
                    btmScreenSize = BitmapFactory.decodeResource(getResources(), id);
                }

                if (btmScreenSize == null) {
                    Toast.makeText(this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                // Only an image smaller than the area in both dimensions goes to resizeBitmap; one
                // that exceeds either side is kept as it is.
                if (btmScreenSize.getWidth() < screenWidth && btmScreenSize.getHeight() < screenHeight) {
                    btmScreenSize = ImageUtils.resizeBitmap(btmScreenSize, screenWidth, screenHeight);
                }

                // Posted so the size change runs after the current layout pass; the container then
                // takes the bitmap's pixel width and height before the image is shown.
                mainParent.post(new Runnable() {
                    @Override
                    public void run() {
                        mainParent.getLayoutParams().width = btmScreenSize.getWidth();
                        mainParent.getLayoutParams().height = btmScreenSize.getHeight();
                        mainParent.postInvalidate();
                        mainParent.requestLayout();
                        backImage.setImageBitmap(btmScreenSize);
                    }
                });
            } catch (Exception | Error e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        recyclerView = findViewById(R.id.recyclerView);
        // Shows the masks as a three-column grid; each pick is passed as a Local sticker and its
        // name is kept for later reuse.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<String> maskArrayList = ImageUtils.getMaskArrayList();
        maskListAdapter = new MaskListAdapter(this, maskArrayList, new ICallBackInterface() {
            @Override
            public void onComplete(int index, String data) {
                maskNameNameTemp = data;
                addDrawableSticker(data, "Local");
            }
        });
        recyclerView.setAdapter(maskListAdapter);

        displayView();

        //reset sticker on Relative layout
        rel_.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                resetSticker();
                return false;
            }
        });

        mainParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                resetSticker();
                return false;
            }
        });


        // Opens the mask panel; onBackPressed and addDrawableSticker hide it again.
        lay_shapes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lay_stickerView.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs exactly one sticker. addDrawableSticker removes all stickers before
                // adding, so a second pick replaces the first.
                if (stickerView.getStickerCount() == 1) {
                    Sticker sticker = stickerView.getStickerFromPosition(0);
                    if (sticker != null && sticker instanceof DrawableSticker) {
                        DrawableInfo drawableInfo = ((DrawableSticker) sticker).getDrawableInfo();
                        Rect imgRect = new Rect(0, 0, btmScreenSize.getWidth(), btmScreenSize.getHeight());

                        // Turns the centre point into the top-left corner. The width is integral
                        // here, so an odd width such as 201 is halved to 100.
                        int cPosX = (int) (drawableInfo.getX() - drawableInfo.getWIDTH() / 2);
                        int cPosY = (int) (drawableInfo.getY() - drawableInfo.getHEIGHT() / 2);

                        int endPosX = cPosX + drawableInfo.getWIDTH();
                        int endPosY = cPosY + drawableInfo.getHEIGHT();
                        // Accepted when either the top-left or the bottom-right corner lies inside
                        // the bitmap bounds, where Rect.contains includes the left and top edges
                        // but not the right and bottom. Example: centre (300, 400) and size 200
                        // give corners (200, 300) and (400, 500), both inside a 1080 by 1500
                        // image.
                        if (imgRect.contains(cPosX, cPosY) || imgRect.contains(endPosX, endPosY)) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("StickerName", drawableInfo.getSTICKER_PATH());
                                jsonObject.put("x", drawableInfo.getX());
                                jsonObject.put("y", drawableInfo.getY());
                                jsonObject.put("w", drawableInfo.getWIDTH());
                                jsonObject.put("h", drawableInfo.getHEIGHT());
                                jsonObject.put("rotation", drawableInfo.getROTATION());
                                jsonObject.put("flip", drawableInfo.getFLIP());
                                Log.i("masking value", " : " + jsonObject.toString());

                                Intent returnIntent = new Intent();
                                // Returns the incoming image name and type unchanged, with the
                                // mask placement JSON under field3 and an empty SvgPath.
                                returnIntent.putExtra("imagePath", stickerName);
                                returnIntent.putExtra("stickerType", stickerType);
                                returnIntent.putExtra("field3", jsonObject.toString());
                                returnIntent.putExtra("SvgPath", "");
                                setResult(Activity.RESULT_OK, returnIntent);

                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(MaskingActivity.this, getResources().getString(R.string.not_valid_area), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else
                    Toast.makeText(MaskingActivity.this, getResources().getString(R.string.add_shape), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Only onClickOutside does anything: it sets the view's constrained flag to false and then
     * back to true. Every other callback is empty.
     */
    void displayView() {
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerRotateFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }

            @Override
            public void onClickOutside() {
                stickerView.setConstrained(false);
                stickerView.setConstrained(true);
            }

            @Override
            public void onStickerEdit(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerUndoActive(boolean val) {

            }

            @Override
            public void onStickerRedoActive(boolean val) {

            }

            @Override
            public void onStickerResizeFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedMove(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedUp(@NonNull Sticker sticker) {

            }
        });

    }

    public void resetSticker() {
        if (stickerView != null)
            stickerView.setCurrentSticker(null);
    }

    /**
     * Places the chosen mask as the only sticker, centred and square, and hides the picker panel.
     * It reads the sticker view's current width and height, so it works from the laid-out size of
     * that view.
     */
    private void addDrawableSticker(String path, String type) {
        stickerView.removeAllStickers();
        lay_stickerView.setVisibility(View.GONE);
        // The square size is capped by the smaller side when it exceeds both, else by the side it
        // exceeds.
        int w = (int) getResources().getDimension(R.dimen.drawable_sticker_width);
        // Example: a 300 px dimension in a 250 by 400 view exceeds only the width, so the side
        // becomes 250; in a 200 by 250 view it exceeds both, so it becomes 200.
        if (w > stickerView.getWidth() && w > stickerView.getHeight()) {
            if (stickerView.getWidth() < stickerView.getHeight()) {
                w = stickerView.getWidth();
            } else
                w = stickerView.getHeight();
        } else if (w > stickerView.getWidth()) {
            w = stickerView.getWidth();
        } else if (w > stickerView.getHeight()) {
            w = stickerView.getHeight();
        }
        // The integer division runs before the float conversion, so a view 1081 px wide gives a
        // centre of 540.0.
        float centerX = stickerView.getWidth() / 2;
        float centerY = stickerView.getHeight() / 2;

        // Height is set equal to width, so the sticker always starts square, unrotated and at
        // scale 1. The load type is kept in FIELD2.
        DrawableInfo drawableInfo = new DrawableInfo();
        drawableInfo.setSTICKER_TYPE("STICKER");
        drawableInfo.setSTICKER_PATH(path);
        drawableInfo.setX(centerX);
        drawableInfo.setY(centerY);
        drawableInfo.setWIDTH(w);
        drawableInfo.setHEIGHT(w);
        drawableInfo.setSTC_COLOR(0);
        drawableInfo.setHUE(0);
        drawableInfo.setOPACITY(170);
        drawableInfo.setSCALE(1.0f);
        drawableInfo.setROTATION(0);
        drawableInfo.setFIELD2(type);

        PointF pointF = new PointF();
        pointF.x = drawableInfo.getX();
        pointF.y = drawableInfo.getY();
        DrawableSticker drawableSticker = new DrawableSticker(this, drawableInfo);
        // The same centre, size and rotation stored in the info object are passed to the view, so
        // the two agree when the sticker is added.
        stickerView.addStickerToAPosition(drawableSticker, pointF, drawableInfo.getWIDTH(), drawableInfo.getHEIGHT(), drawableInfo.getROTATION());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The image view lets go of the bitmap before it is recycled, so the view never draws a
        // recycled bitmap.
        if (backImage != null) {
            backImage.setImageBitmap(null);
            backImage = null;
        }

        if (btmScreenSize != null) {
            btmScreenSize.recycle();
            btmScreenSize = null;
        }

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * This returns true only when path equals a file's getPath() string in the Stickers folder. If
     * the folder is missing, it is created and false is returned.
     */
    private boolean checkStickerExists(String path) {
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Stickers");
        boolean success = false;
        if (!folder.exists()) {
            folder.mkdirs();
        } else {
            // Compares each file's full getPath() string with the given path. The loop stops at
            // the first match, so the result is true if any file matches.
            File[] filearray = folder.listFiles();
            if (filearray.length > 0) {
                for (int i = 0; i < filearray.length; i++) {
                    if (path.equals(filearray[i].getPath())) {
                        success = true;
                        break;
                    } else
                        success = false;
                }
            } else
                success = false;
        }
        return success;
    }

    @Override
    public void onBackPressed() {
        // While the mask panel is open, back only hides it. Otherwise the activity closes as
        // usual.
        if (lay_stickerView.getVisibility() == View.VISIBLE) {
            lay_stickerView.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1923, the last picked mask is added again and the grid is refreshed,
        // but only when ImageUtils.isPaid returns true.
        if (requestCode == 1923) {
            if (ImageUtils.isPaid(this)) {
                addDrawableSticker(maskNameNameTemp,"Local");
                maskListAdapter.notifyDataSetChanged();
            }
        }
    }
}
