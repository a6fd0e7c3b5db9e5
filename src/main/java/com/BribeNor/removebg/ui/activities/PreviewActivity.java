/*
 * Loads an image chosen by the caller, can cut out its foreground with the Huawei ML SDK image
 * segmentation, and lets the user erase or restore parts of the result with a finger-drawn brush
 * before returning the edited bitmap. onCreate decodes the source into bmp, then passes it either
 * through imageAnalysis and segmentImage or straight to setCroppedBitmap. setCroppedBitmap builds
 * the editing bitmaps through setBitMap and keeps a shader over bmp that restore strokes paint
 * with. Touches go through OnTouchListner, which maps view coordinates into bitmap coordinates and
 * draws each stroke live onto bitmapMaster. On release the stroke is committed to the parallel
 * paths and brushSizes lists, which undo, redo and updateCanvas replay over lastEditedBitmap. A
 * magnifier lens in shaderView follows the finger, and ImageSaveTempAsync writes bitmapMaster to a
 * file and returns its path as the activity result.
 */
package com.BribeNor.removebg.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.BribeNor.removebg.R;
import com.BribeNor.removebg.ai.ImageUtils;
import com.BribeNor.removebg.customview.BrushImageView;
import com.BribeNor.removebg.customview.TouchImageView;
import com.BribeNor.removebg.utils.ImageUtility;
import com.BribeNor.removebg.utils.ShaderView;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class PreviewActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Progress dialog shown while segmentation or saving runs; several callbacks may dismiss it,
     * so most check isShowing first.
     */
    KProgressHUD kProgressHUD;
    public Uri imageUri;
    File fileToBeSaved;
    ProgressBar progressBar;
    /**
     * bmp holds the decoded source image and must stay alive while editing, because the restore
     * shader samples it; onDestroy recycles it.
     */
    Bitmap bmp, cropped;

    String stickerType, stickerName;
    String remBgPath = "", originalPath = "", field3 = "";
    private Bitmap resizedBitmap;
    /**
     * A quarter of the brush size, truncated. initViews first sets it from brushSize - 20, giving
     * 12 for the default 70, while updateBrush and updateBrushWidth set it from brushSize itself,
     * giving 17; updateShader scales it by 2.5 for the lens size.
     */
    int radious;
    private ActivityResultRegistry mPreRegistry;
    private ActivityResultLauncher<Intent> changeBgColorResultLauncher;

    private RelativeLayout editParentLayout, parentL;
    private RelativeLayout editChildLayout;
    private TouchImageView touchImageView;
    private BrushImageView brushImageView;
    private TextView tvTitle, tvErase, tvRestore;
    private ImageView ivPreviewBack, ivSelectOption, ivUndo, ivRedo;

    private SeekBar seekBarBrushSize;
    private SeekBar seekBarBrushOffset;

    private int screenWidth;
    /**
     * lastEditedBitmap is the undo baseline: strokes pushed out of the undo history are baked into
     * it, and updateCanvas rebuilds from it. bitmapMaster is the live bitmap shown by
     * touchImageView and drawn on through canvasMaster.
     */
    private Bitmap lastEditedBitmap, bitmapMaster;
    private Canvas canvasMaster;
    private Path drawingPath;
    private float currentx, currenty;
    /**
     * Width of the current stroke in bitmap pixels, fixed once per stroke by moveTopoint from the
     * brush size and zoom.
     */
    private int updatedBrushSize;
    private Point mainViewSize;

    /**
     * Becomes true once any point of the current stroke falls strictly inside the bitmap; a stroke
     * that never does is not committed on release.
     */
    private boolean isTouchOnBitmap;
    /**
     * Set after initialDrawingCountLimit move events of one stroke; from then on a second finger
     * no longer cancels the stroke and switches to pinch-zoom.
     */
    private boolean isMultipleTouchErasing;
    private int initialDrawingCount;
    private int initialDrawingCountLimit = 20;
    private int bmpHeight, bmpWidth;
    /**
     * Touch state: 0 idle, 1 drawing after ACTION_DOWN, 2 zoom or pan after a second pointer. A
     * move draws only in state 1.
     */
    private int MODE;
    /**
     * Vertical distance, in view pixels, between the finger and the brush point, taken from the
     * offset seekbar (0 to 350) and subtracted from every touch y.
     */
    private int offset = 0;
    /**
     * Maximum number of strokes kept for undo; older strokes are baked into lastEditedBitmap.
     */
    private int undoLimit = 10;
    /**
     * Brush diameter in screen pixels, always seekbar progress + 20, so it ranges from 20 to 170.
     */
    private float brushSize = 70.0f;
    private ShaderView shaderView = null;
    /**
     * Which top corner the magnifier lens sits in; updateShader flips it when the finger comes
     * near that corner.
     */
    private boolean onLeft = true;
    private boolean isRectBrushEnable = false;

    /**
     * brushSizes matches paths index for index and holds each stroke's width, negative for restore
     * strokes; the redo lists keep the same pairing. Every add or remove must change both lists at
     * the same index.
     */
    private Vector<Integer> brushSizes;
    private Vector<Integer> redoBrushSizes;
    private ArrayList<Path> paths;
    private ArrayList<Path> redoPaths;

    private RelativeLayout ivShader;
    /**
     * Lens zoom factor applied about the touch point in updateShader; at 1 the sampled pixels keep
     * their size.
     */
    float scale = 1;
    /**
     * Shader over bmp that restore strokes paint with; null until setCroppedBitmap runs, and while
     * null restore draws nothing.
     */
    BitmapShader shader;
    Bitmap bitmapWithTransaparency;
    int editParentHeight, editParentWidth;

    public PreviewActivity()
    {
        this.brushSizes = new Vector<>();
        this.redoBrushSizes = new Vector<>();
        this.paths = new ArrayList<>();
        this.redoPaths = new ArrayList<>();
        this.MODE = 0;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        // The registry must be fetched before initLauncher registers the result callback with it.
        mPreRegistry = getActivityResultRegistry();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // initView must run first, since initBrushEraserViews attaches listeners to the touch view
        // and seekbars that it looks up.
        initView();
        initProgressBar();
        initBrushEraserViews();
        initLauncher();

        int width, height;
        // The decode target is the screen width by the screen height less 110 dp; the larger side
        // becomes the max size passed to the loaders.
        height = displayMetrics.heightPixels - (int) ImageUtils.dptoPx(this, 110f);

        width = screenWidth;
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded, bitmapMaster stays null, and touches and save clicks
        // have no effect.
        if (bundle != null)
        {
            try
            {
                stickerName = bundle.getString("stickerName");
                stickerType = bundle.getString("stickerType");
                field3 = bundle.getString("field3");

                try
                {
                    // Loader choice: "editImage" resamples a Uri; "Local" with a ':' goes through
                    // getDrawableFromBitmap and is segmented later; any other "Local" goes through
                    // getBitmapFromJNI; "Server" loads only a file found in the Stickers folder;
                    // any other type shows the load-error drawable.
                    if (stickerType.equals("editImage"))
                    {
                        int maxSize = Math.max(width, height);
                        bmp = ImageUtils.getResampleImageBitmap(Uri.parse(stickerName), PreviewActivity.this, maxSize);
                    }
                    else if (stickerType.equals("Local") && stickerName.contains(":"))
                    {
                        bmp = ImageUtils.getDrawableFromBitmap(PreviewActivity.this, stickerName);
                    }
                    else if (stickerType.equals("Local"))
                    {
                        int maxSize = Math.max(width, height);
                        bmp = ImageUtils.getBitmapFromJNI(PreviewActivity.this, stickerName, maxSize);
                    }
                    else if (stickerType.equals("Server"))
                    {
                        // If the file is not in the Stickers folder, bmp stays null and the null
                        // check below finishes the activity.
                        if (checkStickerExists(stickerName))
                        {
                            int maxSize = Math.max(width, height);
                            bmp = ImageUtils.getBitmapFromPath(PreviewActivity.this, stickerName, maxSize);
                        }
                    }
                    else
                    {
                        int id = getResources().getIdentifier("ic_loaderror", "drawable", getPackageName());
                        bmp = BitmapFactory.decodeResource(getResources(), id);
                    }

                }
                catch (Exception | Error e)
                {
                    // Any load failure falls back to the error drawable, including a null
                    // stickerType. A null stickerType then throws again at the segmentation check,
                    // and the outer catch shows the error toast and finishes.
                    int id = getResources().getIdentifier("ic_loaderror", "drawable", getPackageName());
                    bmp = BitmapFactory.decodeResource(getResources(), id);
                }

                if (bmp == null)
                {
                    Toast.makeText(PreviewActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                // Upscales only when both sides are smaller than the box. With a 1080 by 2000 box,
                // a 500 by 400 image is resized, but a 1200 by 400 image is not.
                if (bmp.getWidth() < width && bmp.getHeight() < height)
                {
                    bmp = ImageUtils.resizeBitmap(bmp, width, height);
                }
                bmpHeight = bmp.getHeight();
                bmpWidth = bmp.getWidth();
                // Only "Local" names containing ':' go through segmentation; every other source is
                // edited as loaded.
                if (stickerType.equals("Local") && stickerName.contains(":"))
                {
                    imageAnalysis(bmp);
                }
                else
                {
                    setCroppedBitmap(bmp);
                }
            }
            catch (Exception | Error e)
            {
                e.printStackTrace();
                Toast.makeText(PreviewActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void initLauncher()
    {
        // For the "changeBg" registration, an OK result that carries data forwards its imgPath as
        // this activity's own result.
        changeBgColorResultLauncher = mPreRegistry.register("changeBg", new ActivityResultContracts.StartActivityForResult(), result ->
        {
            if (result.getResultCode() == RESULT_OK)
            {
                Intent data = result.getData();
                if (data != null)
                {
                    String imagePath = data.getStringExtra("imgPath");
                    moveBackToEditFrag(imagePath);
                }
            }
        });
    }

    private void moveBackToEditFrag(String imagePath)
    {
        // Wraps the path in a content Uri through FileProvider, using the package name plus
        // ".fileProvider" as authority. It then returns both the Uri and the raw path and
        // finishes.
        Uri uri = FileProvider.getUriForFile(PreviewActivity.this,
                PreviewActivity.this.getPackageName() + ".fileProvider",
                new File(imagePath));

        Intent intent = new Intent();
        intent.setData(uri);
        intent.putExtra("imgPath", imagePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView()
    {
        tvTitle = findViewById(R.id.tvTitle);
        ivPreviewBack = findViewById(R.id.ivPreviewBack);
        ivSelectOption = findViewById(R.id.ivSelectOption);
        ivShader = findViewById(R.id.ivShader);
        shaderView = new ShaderView(this);
        shaderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ivShader.addView(shaderView);

        editParentLayout = findViewById(R.id.editParentLayout);
        parentL = findViewById(R.id.parentL);
        editChildLayout = findViewById(R.id.editChildLayout);
        touchImageView = findViewById(R.id.drawingImageView);
        brushImageView = findViewById(R.id.brushContainingView);

        tvErase = findViewById(R.id.tvErase);
        tvRestore = findViewById(R.id.tvRestore);
        ivUndo = findViewById(R.id.ivUndo);
        ivRedo = findViewById(R.id.ivRedo);

        seekBarBrushSize = findViewById(R.id.seekBarBrushSize);
        seekBarBrushOffset = findViewById(R.id.seekBarBrushAlpha);

        ivPreviewBack.setOnClickListener(this);
        ivSelectOption.setOnClickListener(this);
        tvErase.setOnClickListener(this);
        tvRestore.setOnClickListener(this);
        ivUndo.setOnClickListener(this);
        ivRedo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.ivPreviewBack)
        {
            onBackPressed();
        }
        else if (view.getId() == R.id.ivSelectOption)
        {
            // Saves the current live bitmap, with its erased areas, on a background thread.
            new ImageSaveTempAsync(bitmapMaster).execute();
        }
        else if (view.getId() == R.id.tvErase)
        {
            // The selected tool lives only in the text colours. The selected button gets white
            // text, and onTouch and addDrawingPathToArrayList compare against colorWhite to choose
            // erase or restore.
            tvErase.setBackgroundResource(R.drawable.button_border1);
            tvErase.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));

            tvRestore.setBackgroundResource(R.drawable.button_border);
            tvRestore.setTextColor(ContextCompat.getColor(this, R.color.colorGray));
        }
        else if (view.getId() == R.id.tvRestore)
        {
            tvErase.setBackgroundResource(R.drawable.button_border);
            tvErase.setTextColor(ContextCompat.getColor(this, R.color.colorGray));

            tvRestore.setBackgroundResource(R.drawable.button_border1);
            tvRestore.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        }
        else if (view.getId() == R.id.ivUndo)
        {
            undo();
        }
        else if (view.getId() == R.id.ivRedo)
        {
            redo();
        }
    }

    private void initBrushEraserViews()
    {
        this.drawingPath = new Path();

        mainViewSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(mainViewSize);

        initViews();
    }

    private void initViews()
    {
        this.touchImageView.setOnTouchListener(new OnTouchListner());
        // Progress 0 to 150 maps to brushSize 20 to 170, so the default size of 70 shows as
        // progress 50.
        this.seekBarBrushSize.setMax(150);
        this.seekBarBrushSize.setProgress((int) (this.brushSize - 20.0f));
        radious = (int) ((this.brushSize - 20.0f) / 2f / 2);
        this.seekBarBrushSize.setOnSeekBarChangeListener(new OnWidthSeekbarChangeListner());
        // The offset seekbar gives the offset directly in pixels, from 0 to 350, starting at 0.
        this.seekBarBrushOffset.setMax(350);
        this.seekBarBrushOffset.setProgress(this.offset);
        this.seekBarBrushOffset.setOnSeekBarChangeListener(new OnOffsetSeekbarChangeListner());
    }

    public void resetPathArrays()
    {
        // Disables both buttons and sets their plain icons; the code pairs ic_undo and ic_redo
        // with disabled buttons and ic_undo1 and ic_redo1 with enabled ones.
        ivUndo.setEnabled(false);
        ivRedo.setEnabled(false);
        ivUndo.setImageResource(R.mipmap.ic_undo);
        ivRedo.setImageResource(R.mipmap.ic_redo);
        this.paths.clear();
        this.brushSizes.clear();
        this.redoPaths.clear();
        this.redoBrushSizes.clear();
    }

    public void resetRedoPathArrays()
    {
        // Called when a new stroke starts, since a new stroke makes the undone strokes
        // unreachable.
        ivRedo.setEnabled(false);
        ivRedo.setImageResource(R.mipmap.ic_redo);
        this.redoPaths.clear();
        this.redoBrushSizes.clear();
    }

    public void undo()
    {
        // Moves the newest stroke and its width onto the redo lists, then rebuilds the canvas from
        // the baseline without it.
        int lastIndex, size = this.paths.size();
        if (size != 0)
        {
            // Undoing the only stroke leaves the list empty, so undo is disabled.
            if (size == 1)
            {
                ivUndo.setEnabled(false);
                ivUndo.setImageResource(R.mipmap.ic_undo);
            }
            lastIndex = size - 1;
            this.redoPaths.add(this.paths.remove(lastIndex));
            this.redoBrushSizes.add(this.brushSizes.remove(lastIndex));
            if (!ivRedo.isEnabled())
            {
                ivRedo.setEnabled(true);
                ivRedo.setImageResource(R.mipmap.ic_redo1);
            }
            updateCanvas();
        }
    }

    public void redo()
    {
        // Moves the most recently undone stroke and its width back onto the paths lists and
        // redraws. Stroke order is kept because both sides use the list end as a stack top.
        int size = this.redoPaths.size();
        if (size != 0)
        {
            if (size == 1)
            {
                ivRedo.setEnabled(false);
                ivRedo.setImageResource(R.mipmap.ic_redo);
            }
            int lastIndex = size - 1;
            this.paths.add(this.redoPaths.remove(lastIndex));
            this.brushSizes.add(this.redoBrushSizes.remove(lastIndex));
            if (!ivUndo.isEnabled())
            {
                ivUndo.setEnabled(true);
                ivUndo.setImageResource(R.mipmap.ic_undo1);
            }
            updateCanvas();
        }
    }

    public void setBitMap(Bitmap bitmap)
    {
        // The three bitmaps owned by the previous image are recycled before being replaced.
        if ((this.resizedBitmap != null) && (!this.resizedBitmap.isRecycled()))
        {
            this.resizedBitmap.recycle();
            this.resizedBitmap = null;
        }

        if ((this.bitmapMaster != null) && (!this.bitmapMaster.isRecycled()))
        {
            this.bitmapMaster.recycle();
            this.bitmapMaster = null;
        }

        if ((this.lastEditedBitmap != null) && (!this.lastEditedBitmap.isRecycled()))
        {
            this.lastEditedBitmap.recycle();
            this.lastEditedBitmap = null;
        }

        this.canvasMaster = null;
        // A mutable copy, so strokes never change the caller's bitmap.
        this.resizedBitmap = bitmap.copy(bitmap.getConfig(), true);

        initEditView(resizedBitmap);

        // Centres the brush from editChildLayout's current size, which may still be its size
        // before fitting, since initEditView only resizes it on the next layout pass.
        updateBrush(editChildLayout.getWidth() / 2, editChildLayout.getHeight() / 2);

        // The baseline is kept in ARGB_8888 so erased pixels can hold zero alpha.
        this.lastEditedBitmap = this.resizedBitmap.copy(Bitmap.Config.ARGB_8888, true);

        //Draw Bitmap on Canvas
        this.bitmapMaster = Bitmap.createBitmap(this.lastEditedBitmap.getWidth(), this.lastEditedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvasMaster = new Canvas(this.bitmapMaster);
        this.canvasMaster.drawBitmap(this.lastEditedBitmap, 0.0f, 0.0f, null);

        // set image on touchImageView and initialize its zoom to 1

        this.touchImageView.setImageBitmap(this.bitmapMaster);
        this.touchImageView.setZoom(1.0f);
        // reset paths arrays
        this.resetPathArrays();
        this.touchImageView.setPan(false);
        this.brushImageView.invalidate();
    }

    public void updateBrush(float cx, float cy)
    {
        // The brush view gets the offset it was drawn with, which updateBrushOffset later compares
        // against.
        this.brushImageView.offset = this.offset;
        this.brushImageView.centerx = cx;
        this.brushImageView.centery = cy;
        this.brushImageView.radius = this.brushSize / 2.0f;
        radious = (int) ((this.brushSize / 2.0f) / 2);

        this.brushImageView.invalidate();
    }

    private void moveTopoint(float x, float y)
    {
        float imageViewZoom = getImageViewZoom();
        // Converts the touch to bitmap coordinates: remove the brush offset, remove the view
        // translation, then divide by zoom. For x 300, y 500, offset 100, translation (50, 20) and
        // zoom 2, the stroke starts at (125, 190).
        float touchY = y - this.offset;
        if (this.redoPaths.size() > 0)
        {
            this.resetRedoPathArrays();
        }
        PointF transform = getImageViewTranslation();
        float xPos = (x - transform.x) / imageViewZoom;
        float yPos = (touchY - transform.y) / imageViewZoom;
        this.drawingPath.moveTo((int) xPos, (int) yPos);
        // Dividing by zoom keeps the stroke as wide on screen as the brush circle: a 70 pixel
        // brush at zoom 2 draws 35 bitmap pixels.
        this.updatedBrushSize = (int) (this.brushSize / imageViewZoom);
    }

    public float getImageViewZoom()
    {
        return this.touchImageView.getCurrentZoom();
    }

    public PointF getImageViewTranslation()
    {
        return this.touchImageView.getTransForm();
    }

    private void lineTopoint(Bitmap bitmap, float x, float y)
    {
        // Counts the first 20 move events of a stroke; at the 20th the stroke becomes committed to
        // single-finger drawing.
        if (this.initialDrawingCount < this.initialDrawingCountLimit)
        {
            this.initialDrawingCount++;
            if (this.initialDrawingCount == this.initialDrawingCountLimit)
            {
                this.isMultipleTouchErasing = true;
            }
        }

        float imageViewZoom = getImageViewZoom();
        float touchY = y - this.offset;
        PointF transform = getImageViewTranslation();
        float xPos = (x - transform.x) / imageViewZoom;
        float yPos = (touchY - transform.y) / imageViewZoom;
        int pixelX = (int) xPos;
        int pixelY = (int) yPos;
        // Only points strictly inside the bitmap count, so a path running only along x 0 or y 0
        // never marks the stroke as on the bitmap.
        if (!this.isTouchOnBitmap && pixelX > 0 && pixelX < bitmap.getWidth() && pixelY > 0 && pixelY < bitmap.getHeight())
        {
            this.isTouchOnBitmap = true;
        }
        this.drawingPath.lineTo(pixelX, pixelY);
    }

    private void addDrawingPathToArrayList()
    {
        // At 10 strokes, the oldest is first baked into lastEditedBitmap and then dropped. Undo
        // therefore reaches back at most 10 strokes, while updateCanvas still shows the older
        // ones.
        if (this.paths.size() >= this.undoLimit)
        {
            updateLastEditedBitmapForUndoLimit();
            this.paths.remove(0);
            this.brushSizes.remove(0);
        }
        // The first stroke in an empty history enables undo.
        if (this.paths.size() == 0)
        {
            ivUndo.setEnabled(true);
            ivRedo.setEnabled(false);
            ivUndo.setImageResource(R.mipmap.ic_undo1);
            ivRedo.setImageResource(R.mipmap.ic_redo);
        }
        // A restore stroke is kept with a negative width, so that it is replayed as a restore.
        this.brushSizes.add(tvRestore.getCurrentTextColor() == ContextCompat.getColor(this, R.color.colorWhite) ? -this.updatedBrushSize : this.updatedBrushSize);
        this.paths.add(this.drawingPath);
        // A fresh Path lets the committed one stay unchanged while the next stroke is built.
        this.drawingPath = new Path();
    }

    //Erase
    private void eraseOnTouchMove()
    {
        // Each move redraws the whole path so far. A transparent colour with SRC replaces covered
        // pixels with full transparency, so repeated passes over the same pixels change nothing
        // more.
        Paint drawPaint = new Paint();
        drawPaint.setStrokeWidth(this.updatedBrushSize);
        drawPaint.setColor(Color.TRANSPARENT);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setDither(true);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.canvasMaster.drawPath(this.drawingPath, drawPaint);
        this.touchImageView.invalidate();
    }

    //restore
    private void restoreOnTouchMove()
    {
        Paint drawPaint = new Paint();

        drawPaint.setStrokeWidth(this.updatedBrushSize);
        // The shader and the path share bitmap coordinates, so each point of the stroke gets bmp's
        // pixel at the same place, drawn over the current content.
        if (shader != null)
        {
            drawPaint.setShader(shader);
        }
        else
        {
            drawPaint.setColor(Color.TRANSPARENT);
        }
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.canvasMaster.drawPath(this.drawingPath, drawPaint);
        this.touchImageView.invalidate();
    }

    /**
     * Draws the oldest path into the undo baseline, as it was drawn (erase or restore), so it stays
     * applied after it leaves the paths list.
     */
    public void updateLastEditedBitmapForUndoLimit()
    {
        Canvas tempCanvas = new Canvas(this.lastEditedBitmap);
        // The width's sign only marks the stroke kind; its absolute value is the stroke width.
        int brushSizeOfFirstPointer = this.brushSizes.get(0);
        Paint drawPaint = new Paint();
        drawPaint.setColor(Color.TRANSPARENT);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        drawPaint.setStrokeWidth(Math.abs(brushSizeOfFirstPointer));
        if (brushSizeOfFirstPointer < 0)
        {
            drawPaint.setAlpha(255);
            drawPaint.setShader(shader);
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        }
        tempCanvas.drawPath(this.paths.get(0), drawPaint);
    }

    public void updateBrushOffset()
    {
        // Moves the brush centre by the change in offset, so going from offset 0 to 100 adds 100
        // to centery.
        this.brushImageView.centery += this.offset - this.brushImageView.offset;
        this.brushImageView.offset = this.offset;
        this.brushImageView.invalidate();
    }

    public void updateCanvas()
    {
        // Clearing first is needed because drawing the baseline over old content would not remove
        // pixels that earlier live strokes restored. After the clear, the canvas is exactly the
        // baseline plus the replayed strokes, and any half-drawn live stroke is gone.
        this.canvasMaster.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.canvasMaster.drawBitmap(this.lastEditedBitmap, 0.0f, 0.0f, null);
        for (int i = 0; i < this.paths.size(); i++)
        {
            // An erase stroke is replayed as a transparent SRC stroke, which clears pixels; a
            // restore stroke (negative width) paints the original back, as restoreOnTouchMove does.
            int drawingPathBrushSize = this.brushSizes.get(i);
            Paint drawPaint = new Paint();
            drawPaint.setColor(Color.TRANSPARENT);
            drawPaint.setStyle(Paint.Style.STROKE);
            drawPaint.setAntiAlias(true);
            drawPaint.setStrokeJoin(Paint.Join.ROUND);
            drawPaint.setStrokeCap(Paint.Cap.ROUND);
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            drawPaint.setStrokeWidth(Math.abs(drawingPathBrushSize));
            if (drawingPathBrushSize < 0)
            {
                drawPaint.setAlpha(255);
                drawPaint.setShader(shader);
                drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            }
            this.canvasMaster.drawPath(paths.get(i), drawPaint);
        }
        this.touchImageView.invalidate();
    }

    public void updateBrushWidth()
    {
        this.brushImageView.radius = this.brushSize / 2.0f;
        radious = (int) ((this.brushSize / 2.0f) / 2);
        this.brushImageView.invalidate();
    }

    private void initProgressBar()
    {
        // The HUD comes from the shared ImageUtility instance.
        kProgressHUD = ImageUtility.getInstance().getProgressHud(this);
    }

    private void imageAnalysis(final Bitmap bitmap)
    {
        // Dismissed later by the subscriber, by the task failure listener or by setCroppedBitmap.
        kProgressHUD.show();
        Observable.fromCallable(() -> {
            segmentImage(bitmap);
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The callable returns true as soon as segmentImage returns. segmentImage
                    // returns once its task listeners are registered, and the segmentation result
                    // is handled in those listeners.
                    if (result)
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                kProgressHUD.dismiss();
                            }
                        });

                    }
                }, throwable -> {
                    // Errors escaping segmentImage end here with a toast and the HUD dismissed.
                    handleError(throwable);
                });

    }

    private void handleError(Throwable throwable)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // A throwable with no message shows the text "null", since it is concatenated onto
                // an empty string.
                Toast.makeText(PreviewActivity.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                kProgressHUD.dismiss();
            }
        });

    }

    private void segmentImage(Bitmap bitmap)
    {
        // These setting values go to the SDK as given.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(true)
                .setAnalyzerType(0)
                .setScene(2)
                .create();
        MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        MLFrame frame = null;
        try
        {
            // If the frame cannot be created, frame stays null and is passed on as is; any
            // exception from the analysis call lands in the catch below.
            frame = MLFrame.fromBitmap(bitmap);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().runFinalization();
        }

        try
        {
            Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>()
            {
                @Override
                public void onSuccess(MLImageSegmentation mlImageSegmentation)
                {
                    // In checkTransparency, the first argument only sets the size of a scratch
                    // bitmap; the count runs over the foreground. Above 90 percent the image is
                    // rejected and the activity goes back; otherwise the foreground becomes the
                    // editing image.
                    int percentage = checkTransparency(bmp, mlImageSegmentation.getForeground());
                    if (percentage > 90)
                    {
                        if (kProgressHUD.isShowing())
                        {
                            kProgressHUD.dismiss();
                        }
                        Toast.makeText(PreviewActivity.this, getString(R.string.select_another), Toast.LENGTH_SHORT).show();

                        onBackPressed();
                    }
                    else
                    {
                        setCroppedBitmap(mlImageSegmentation.getForeground());
                    }

                }
            }).addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(Exception e)
                {
                    // Failure handling runs on the UI thread because it touches the HUD, shows a
                    // toast and navigates back.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (kProgressHUD.isShowing())
                            {
                                kProgressHUD.dismiss();
                            }
                            Toast.makeText(PreviewActivity.this, getString(R.string.select_another), Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        }
                    });
                    e.printStackTrace();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().runFinalization();
        }
        finally
        {
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().runFinalization();
        }

        // stop() is called as soon as the listeners are registered, not from inside them; an
        // IOException from it is shown as a toast.
        if (analyzer != null)
        {
            try
            {
                try
                {
                    analyzer.stop();

                }
                catch (IOException e)
                {
                    Toast.makeText(PreviewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    // Returns the percentage of fully transparent pixels in foreground
    private int checkTransparency(Bitmap bitmap, Bitmap foreground)
    {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), bitmap.getConfig());
        // The stride passed to getPixels is the row length, and each row starts at row * width.
        int width = foreground.getWidth();
        int height = foreground.getHeight();
        int[] pixels = new int[width * height];

        int totalPixels = foreground.getWidth() * foreground.getHeight();
        int[] myPixels = new int[totalPixels];

        long alphaZeroCount = 0;
        long result;

        foreground.getPixels(myPixels, 0, width, 0, 0, width, height);

        for (int row = 0; row < height; row++)
        {
            for (int col = 0; col < width; col++)
            {
                // Counts pixels whose packed ARGB value is exactly 0, so alpha and colour are both
                // zero; a zero-alpha pixel with colour bits set is not counted.
                if (myPixels[(row * width) + col] == 0)
                {
                    alphaZeroCount++;
                }
            }
        }
        // Integer division rounds down. For a 1000 by 1000 foreground, 905000 zero pixels give 90
        // and pass the check above, while 910000 give 91 and are rejected.
        result = (alphaZeroCount * 100) / totalPixels;
        return (int) result;
    }

    private void setCroppedBitmap(Bitmap bitmap)
    {
        setBitMap(bitmap);
        brushImageView.setVisibility(View.VISIBLE);
        // The shader is built from bmp, the loaded image, not from the segmented foreground, so
        // restore can paint back pixels that segmentation removed.
        shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (kProgressHUD.isShowing())
        {
            kProgressHUD.dismiss();
        }
    }

    private void initEditView(Bitmap bitmap)
    {
        // The listener removes itself on its first call, so the fit runs once after each
        // setBitMap.
        editChildLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout()
            {
                editChildLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                editParentHeight = editChildLayout.getHeight();
                editParentWidth = editChildLayout.getWidth();
                if (bitmap != null)
                {
                    float editParentRatio;
                    // Fits the bitmap's aspect ratio inside the container. For a 1080 by 1500
                    // container, a 2000 by 1000 bitmap (ratio 2) gets 1080 by 540. A 1000 by 2000
                    // bitmap would need height 2160, so it gets 750 by 1500.
                    editParentRatio = (float) bitmap.getWidth() / bitmap.getHeight();

                    int finalHeight = (int) (editParentWidth / editParentRatio);
                    int finalWidth = editParentWidth;

                    if (finalHeight > editParentHeight)
                    {
                        finalWidth = (int) (editParentHeight * editParentRatio);
                        finalHeight = editParentHeight;
                    }

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editChildLayout.getLayoutParams();
                    layoutParams.width = finalWidth;
                    layoutParams.height = finalHeight;

                    // The fitted layout is centred in its parent.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    editChildLayout.setLayoutParams(layoutParams);
                    editChildLayout.invalidate();
                }
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        remBgPath = "";
        originalPath = "";
        // bmp is released here, since the restore shader uses it for the whole editing session.
        if (bmp != null && !bmp.isRecycled())
        {
            bmp.recycle();
            bmp = null;
        }
        if (cropped != null && !cropped.isRecycled())
        {
            cropped.recycle();
            cropped = null;
        }
        super.onDestroy();
    }

    private class OnTouchListner implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            int action = motionEvent.getAction();
            // Until segmentation delivers the image there is nothing to draw on or magnify.
            if (PreviewActivity.this.bitmapMaster == null)
            {
                return true;
            }
            // A second finger before the 20th move cancels the stroke. If drawing had begun,
            // updateCanvas redraws without it and the path is emptied; the event then goes to
            // touchImageView for zoom and pan.
            if (motionEvent.getPointerCount() != 1 && !PreviewActivity.this.isMultipleTouchErasing)
            {
                if (PreviewActivity.this.initialDrawingCount > 0)
                {
                    PreviewActivity.this.updateCanvas();
                    PreviewActivity.this.drawingPath.reset();
                    PreviewActivity.this.initialDrawingCount = 0;
                }
                PreviewActivity.this.touchImageView.onTouchEvent(motionEvent);
                PreviewActivity.this.MODE = 2;

            }
            else if (action == MotionEvent.ACTION_DOWN)
            {

                PreviewActivity.this.isTouchOnBitmap = false;
                PreviewActivity.this.touchImageView.onTouchEvent(motionEvent);
                // A stroke starts: the counters reset, the path begins at the mapped point, and
                // the brush and lens jump to the finger.
                PreviewActivity.this.MODE = 1;
                PreviewActivity.this.initialDrawingCount = 0;
                PreviewActivity.this.isMultipleTouchErasing = false;

                PreviewActivity.this.moveTopoint(motionEvent.getX(), motionEvent.getY());
                PreviewActivity.this.updateBrush(motionEvent.getX(), motionEvent.getY());

                PreviewActivity.this.updateShader(motionEvent.getX(), motionEvent.getY(), motionEvent.getRawX(), motionEvent.getRawY(), true);
            }
            else if (action == MotionEvent.ACTION_MOVE)
            {
                // After a zoom (state 2), moves of the remaining finger do not draw until every
                // finger has lifted.
                if (PreviewActivity.this.MODE == 1)
                {
                    PreviewActivity.this.currentx = motionEvent.getX();
                    PreviewActivity.this.currenty = motionEvent.getY();
                    PreviewActivity.this.updateBrush(PreviewActivity.this.currentx, PreviewActivity.this.currenty);

                    PreviewActivity.this.lineTopoint(PreviewActivity.this.bitmapMaster, PreviewActivity.this.currentx, PreviewActivity.this.currenty);
                    // Erase or restore is chosen from the button text colours; if neither shows
                    // white text, the move draws nothing.
                    if (tvErase.getCurrentTextColor() == ContextCompat.getColor(PreviewActivity.this, R.color.colorWhite))
                    {
                        PreviewActivity.this.eraseOnTouchMove();
                    }
                    else if (tvRestore.getCurrentTextColor() == ContextCompat.getColor(PreviewActivity.this, R.color.colorWhite))
                    {
                        PreviewActivity.this.restoreOnTouchMove();
                    }

                }
                PreviewActivity.this.updateShader(motionEvent.getX(), motionEvent.getY(), motionEvent.getRawX(), motionEvent.getRawY(), true);
            }
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
            {
                // Lifting hides the lens.
                PreviewActivity.this.updateShader(motionEvent.getX(), motionEvent.getY(), motionEvent.getRawX(), motionEvent.getRawY(), false);

                // Only a drawn stroke that reached the bitmap's interior enters the undo history.
                if (PreviewActivity.this.MODE == 1 && PreviewActivity.this.isTouchOnBitmap)
                {
                    PreviewActivity.this.addDrawingPathToArrayList();
                }

                PreviewActivity.this.isMultipleTouchErasing = false;
                PreviewActivity.this.initialDrawingCount = 0;
                PreviewActivity.this.MODE = 0;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
            {
                PreviewActivity.this.MODE = 0;
            }
            return true;
        }
    }

    private class OnWidthSeekbarChangeListner implements SeekBar.OnSeekBarChangeListener
    {
        OnWidthSeekbarChangeListner()
        {
        }

        public void onStartTrackingTouch(SeekBar seekBar)
        {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // Progress 50 gives a 70 pixel brush; only the radius changes, the centre stays put.
            PreviewActivity.this.brushSize = progress + 20.0f;
            PreviewActivity.this.updateBrushWidth();
        }

        public void onStopTrackingTouch(SeekBar seekBar)
        {
        }
    }

    private class OnOffsetSeekbarChangeListner implements SeekBar.OnSeekBarChangeListener
    {
        OnOffsetSeekbarChangeListner()
        {
        }

        public void onStartTrackingTouch(SeekBar seekBar)
        {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            // The new offset also moves the brush circle at once.
            PreviewActivity.this.offset = progress;
            PreviewActivity.this.updateBrushOffset();
        }

        public void onStopTrackingTouch(SeekBar seekBar)
        {
        }
    }

    private String saveImageTemp(Bitmap bitmap)
    {
        // Writing the file and picking its path are handled by ImageUtility.
        return ImageUtility.getInstance().saveBitmapToFile(this, bitmap);
    }

    private class ImageSaveTempAsync extends AsyncTask<Void, Void, String>
    {
        private Bitmap bitmap;

        ImageSaveTempAsync(Bitmap bitmap)
        {
            // Holds bitmapMaster as it was at click time.
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            kProgressHUD.show();
        }

        @Override
        protected String doInBackground(Void... voids)
        {
            // With no image loaded the path is empty, so no result is set and the activity stays
            // open.
            if (bitmap != null)
            {
                return saveImageTemp(bitmap);
            }
            else
            {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String savedPath)
        {
            super.onPostExecute(savedPath);
            kProgressHUD.dismiss();
            // A successful save returns the path together with type "Local" and field3
            // "editImage".
            if (!savedPath.equals(""))
            {
                Intent intent = new Intent();
                intent.putExtra("imagePath", savedPath);
                intent.putExtra("stickerType", "Local");
                intent.putExtra("field3", "editImage");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void updateShader(float x, float y, float rawx, float rawy, boolean show)
    {
        // The lens centres on the brush point rather than the finger, so the offset is removed as
        // in moveTopoint.
        float touchY = y - this.offset;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        // A fresh snapshot of bitmapMaster is made on every call, so the lens shows strokes drawn
        // so far.
        Bitmap temp = Bitmap.createBitmap(bitmapMaster.getWidth(), bitmapMaster.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);
        Matrix matrixRotate = new Matrix();
        matrixRotate.setRotate(-this.touchImageView.getRotation(), this.bitmapMaster.getWidth() / 2, this.bitmapMaster.getHeight() / 2);
        if (this.bitmapMaster != null)
        {
            canvas.drawBitmap(this.bitmapMaster, matrixRotate, paint);
        }
        canvas.drawBitmap(this.bitmapMaster, 0.0f, 0.0f, paint);
        if (shaderView != null)
        {
            Paint lensPaint = new Paint();
            // Only in the top 300 dp does the lens change sides. A finger within 180 dp of the
            // left edge sends it right, and within 180 dp of the right edge sends it left;
            // elsewhere it keeps its side.
            if (rawy < dpToPx(PreviewActivity.this, 300.0f))
            {
                if (rawx < dpToPx(PreviewActivity.this, 180.0f))
                {
                    onLeft = false;
                }
                if (rawx > screenWidth - dpToPx(PreviewActivity.this, 180.0f))
                {
                    onLeft = true;
                }
            }
            Shader lensShader = new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            lensPaint.setShader(lensShader);
            Matrix lensMatrix = new Matrix();
            // After scaling about the touch point, the translation moves that point to 75 dp from
            // the top and from the chosen side. At 480 dpi (75 dp is 225 px), a touch at x 600 on
            // the left side shifts by -375.
            lensMatrix.postScale(scale * 1.0f, scale * 1.0f, x, touchY);
            if (onLeft)
            {
                lensMatrix.postTranslate(-(x - (int) dpToPx(PreviewActivity.this, 75.0f)), -(touchY - (int) dpToPx(PreviewActivity.this, 75.0f)));
            }
            else
            {
                lensMatrix.postTranslate(-(x - (screenWidth - (int) dpToPx(PreviewActivity.this, 75.0f))), -(touchY - (int) dpToPx(PreviewActivity.this, 75.0f)));
            }
            lensShader.setLocalMatrix(lensMatrix);

            // Lens size is 2.5 times radious, so radious 17 gives 42.
            shaderView.updateShaderView(lensPaint, (int) (radious * 2.5f), show, onLeft, isRectBrushEnable, this.touchImageView.getRotation());
        }
    }

    public float dpToPx(Context context, float dp)
    {
        // Scales by densityDpi over 160: 75 dp at 480 dpi is 225 px.
        return dp * (((float) context.getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT);
    }

    private boolean checkStickerExists(String stickerPath)
    {
        // stickerPath must equal the full path of a file directly inside the app's
        // Pictures/Stickers folder; if the folder is missing it is created and false is returned.
        File stickerDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Stickers");
        if (!stickerDirectory.exists())
        {
            stickerDirectory.mkdirs();
        }
        else
        {
            File[] files = stickerDirectory.listFiles();

            if (files.length > 0)
            {
                for (int i = 0; i < files.length; i++)
                {
                    String filePath = files[i].getPath();
                    // Exact string comparison, so the same file reached through a different path
                    // spelling does not match.
                    if (stickerPath.equals(filePath))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
