package com.quanerix.logoMaker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.adapter.ItemAdapter;
import com.quanerix.logoMaker.adapter.ShapeMaskListAdapter;
import com.quanerix.logoMaker.base.BaseActivity;
import com.quanerix.logoMaker.canvas.ImageSaveCanvas;
import com.quanerix.logoMaker.canvas.ImageSaveCanvasTransparentBg;
import com.quanerix.logoMaker.databinding.ActivityPosterMakerBinding;
import com.quanerix.logoMaker.fragment.ListFragment;
import com.quanerix.logoMaker.fragment.MyDraftTemplateActivity;
import com.quanerix.logoMaker.utility.Constants;
import com.quanerix.logoMaker.utility.GuidelineImageView;
import com.quanerix.logoMaker.utility.ImageUtils;
import com.quanerix.logoMaker.utility.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fennotro.DisplayLogoView.DisplayCardPresenterImpl;
import com.fennotro.DisplayLogoView.DisplayCardPresenterInterface;
import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.DisplayLogoView.model.TemplateInfo;
import com.fennotro.background_gallery.activity.BackgroundGalleryActivity;
import com.fennotro.drawableshapeview_module.DrawableShapeBottomPresenterImpl;
import com.fennotro.drawableshapeview_module.DrawableShapeBottomPresenterInterface;
import com.fennotro.drawablestickerview_module.DrawableStickerBottomPresenterImpl;
import com.fennotro.drawablestickerview_module.DrawableStickerBottomPresenterInterface;
import com.fennotro.drawablestickerview_module.utils.StartPointSeekBar;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.fennotro.sticker.DrawableInfo;
import com.fennotro.sticker.DrawableSticker;
import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.fennotro.sticker.TextSticker;
import com.fennotro.stickergallery.activity.LogoStickerGalleryActivity;
import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;
import com.fennotro.stickergallery.activity.SvgStickerGalleryActivity;
import com.fennotro.stickergallery.interfaces.ICallBackInterface;
import com.fennotro.textstickerbottomview_module.TextStickerBottomPresenterImpl;
import com.fennotro.textstickerbottomview_module.TextStickerBottomPresenterInterface;
import com.fennotro.textstickerbottomview_module.utils.FontsHelper;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The four listener interfaces let the display card presenter and the three bottom-panel
 * presenters call back into this activity. Each presenter is built with this activity as both its
 * context and its listener.
 */
public class PosterMakerActivity extends BaseActivity implements
        DisplayCardPresenterInterface.DisplayCardViewListener,
        TextStickerBottomPresenterInterface.StickerTextBottomViewListener,
        DrawableStickerBottomPresenterInterface.StickerDrawableBottomViewListener,
        DrawableShapeBottomPresenterInterface.ShapeDrawableBottomViewListener {


    /**
     * View binding for the layout. onCreate copies most of its views into the fields below, and
     * the remaining views are looked up with findViewById after setContentView.
     */
    ActivityPosterMakerBinding binding;

    ImageView mBack;
    ImageView btn_gridLine;

    RelativeLayout mMidView;

    ImageView mSave;

    RelativeLayout mBackground;
    RelativeLayout mAddText;
    RelativeLayout mAddLogos;
    RelativeLayout mAddIcons;
    RelativeLayout mAddSticker;


    StartPointSeekBar sb_All_side_corner;
    StartPointSeekBar sb_top_left_corner;
    StartPointSeekBar sb_top_right_corner;
    StartPointSeekBar sb_bottom_left_corner;
    StartPointSeekBar sb_bottom_right_corner;

    RelativeLayout lay_Gradient;

    LinearLayout mTextEditLayout;
    RelativeLayout mBackgroundEditLayout;
    LinearLayout mDrawableEditLayout;
    LinearLayout mShapeEditLayout;
    LinearLayout mCornerRoundedLayout;
    LinearLayout mTextView;
    EditText mEditText;

    RelativeLayout mSetUpView1;
    public FrameLayout lay_container;
    RelativeLayout mCenterTopView;
    LinearLayout mBottom;

    /**
     * Display width in pixels. It sets the side of the square editing area in resizeParentView and
     * the maxima of the corner seek bars, and it becomes the x of the screen dimension passed to
     * the save canvases.
     */
    float screenWidth;
    /**
     * Display height minus the pixel value ImageUtils.dptoPx returns for 50. Only the save tasks
     * read it, as the y of the screen dimension given to the render canvases.
     */
    float screenHeight;

    /**
     * True while the text entry box is editing an existing text sticker; a double tap or
     * onTextEdit sets it. mDone then calls updateSticker instead of adding a sticker, and both
     * mDone and mCross reset it.
     */
    boolean editText = false;


    /**
     * Central presenter that owns the background and stickers. onCreate creates it only after the
     * extras check, and most listener methods below forward to it.
     */
    private DisplayCardPresenterInterface displayCardPresenterInterface = null;
    private TextStickerBottomPresenterInterface textStickerBottomPresenterInterface = null;
    private DrawableStickerBottomPresenterInterface drawableStickerBottomPresenterInterface = null;
    private DrawableShapeBottomPresenterInterface drawableShapeBottomPresenterInterface = null;

    private Utility utility;
    private boolean isShowingGuidLine = false;
    /**
     * Progress dialog shared by LoadingTemplate, AddBackgroundAsync and UpdateBackgroundAsync.
     * Each task replaces it with a new instance, and onDismissProgressDialog and the background
     * tasks' onPostExecute dismiss whichever instance is current.
     */
    ProgressDialog dialogMain = null;

    /**
     * With shapeNameTemp and purchaseType, records the premium action that opened the purchase
     * screen. onActivityResult uses them under request 1923 to finish that action once
     * ImageUtils.isPaid is true. purchaseType is set to "Shape", "PDF" or "Image".
     */
    int positionTemp = -1;
    String shapeNameTemp = "";
    String purchaseType = "";

    /**
     * Six bottom toolbar icons and their labels: index i holds img(i+1)_ and txt(i+1)_.
     * setSelected tints the pair whose icon id matches.
     */
    private ImageView[] imgArr = new ImageView[6];
    private TextView[] txtArr = new TextView[6];

    ImageView btn_Undo;
    ImageView btn_Redo;
    ShapeMaskListAdapter shapeMaskListAdapter;

    private GuidelineImageView guideline;

    /**
     * Selection frames for the four gradient orientations, matching iv_1_ to iv_4_ in the order
     * TOP_BOTTOM, LEFT_RIGHT, TL_BR and TR_BL.
     */
    private ImageView[] imgArr_gradient = new ImageView[4];
    ImageView img_start;
    ImageView img_end;
    ImageView img_1, img_3, img_5, img_6;

    /**
     * Sticker kind recorded by callPickerActivity: "TEXT", "STICKER" or "SHAPE". A
     * "Drawable_Color" result in onActivityResult reads it to reopen the drawable panel for
     * "STICKER" or "LOGO" and the shape panel for anything else.
     */
    String stickerType = "";

    /**
     * Start colour (index 0) and end colour (index 1) edited in the gradient dialog. When the
     * current background has a gradient, setGradientInDialog replaces this array with the
     * background's colours.
     */
    int colors[] = {Color.parseColor("#f50c0c"), Color.parseColor("#ffb400")};
    /**
     * Orientation chosen in the gradient dialog. It reaches the background only when Done writes
     * it into the gradient JSON.
     */
    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

    ImageView btn_layControls;
    /**
     * Default shared preferences holding the save sheet defaults under "formatType",
     * "dimensionType" and "qualityType". The editor is kept in a field so the checkbox handler can
     * write without creating a new one.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor edit;

    BottomSheetBehavior bottomSaveSheetBehavior;

    CoordinatorLayout lay_save;
    String template_Type = "";
    public ListFragment listFragment;
    LinearLayout bottom_sheet_save_id;
    ImageView cross_Save;
    boolean isSelectPdf = false;


    RelativeLayout lay_JPG, lay_PNG, lay_PDF, lay_BgTransparent;
    RelativeLayout lay_size1, lay_size2, lay_size3, lay_size4, lay_size5, lay_size6, lay_size7, lay_size8, lay_Custom;
    /**
     * Format rows and labels in the order JPG, PNG, PDF, transparent background. The matching rows
     * in onClick set formatType to "JPEG", "PNG", "PDF" or "TRANSPARENT_BG".
     */
    RelativeLayout[] layFormatArr = new RelativeLayout[4];
    TextView[] txtFormatArr = new TextView[4];
    String formatType = "PNG";


    /**
     * Nine dimension rows: the eight preset sizes, then Custom. dimensionType takes "Standard",
     * "HD", "HD+", "Logo", "Google", "Facebook", "Twitter", "LinkedIn" or "Custom".
     */
    RelativeLayout[] layDimensionArr = new RelativeLayout[9];
    TextView[] txtDimensionArr = new TextView[9];
    String dimensionType = "HD";


    ImageView customEdit;
    /**
     * PDF quality rows. In SavingPDF, "SmallQuality" renders at 1080 square and "HighQuality" at
     * 2048 square.
     */
    RelativeLayout[] layQualityArr = new RelativeLayout[2];
    TextView[] txtQualityArr = new TextView[2];
    String qualityType = "HighQuality";


    TextView txt_custom;
    /**
     * Target size for image exports in the form "0:0-width:height", passed as the ratio to
     * saveWithMasterTemplateId. An empty string means a Custom size has not been entered, and the
     * Save button rejects that for non-PDF formats.
     */
    String saveRatio = "0:0-512:512";
    /**
     * Last custom size accepted by the width dialog, reused whenever Custom is picked again. It
     * stays empty until a valid width is entered.
     */
    String saveRatioTemp = "";
    RelativeLayout adLayout;
    /**
     * Built by createExitDialog on the first back press with nothing open, then reused.
     */
    public AlertDialog exitDialog = null;

    /**
     * Premium padlock badges on the save sheet, hidden by showSaveDialog when ImageUtils.isPaid is
     * true.
     */
    ImageView imgLock1, imgLock2, imgLock3, imgLock4, imgLock5;

    LinearLayout lay_main_imageFormat, lay_main_pdfFormat;
    /**
     * Created only by loadBanner, so it stays null when onCreate found the device offline or the
     * user paid. createExitDialog attaches it only when it is non-null.
     */
    AdView adView;
    View view;
    CheckBox checkBox;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because every findViewById call later in onCreate looks
        // up views inside this layout.
        binding = ActivityPosterMakerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mBack = binding.mBack;
        btn_gridLine = binding.btnGridLine;
        mMidView = binding.mMidView;
        mSave = binding.mSave;
        mBackground = binding.mBackground;
        mAddText = binding.mAddText;
        mAddLogos = binding.mAddLogos;
        mAddIcons = binding.mAddIcons;
        mAddSticker = binding.mAddSticker;
        sb_All_side_corner = binding.sbAllSideCorner;
        sb_top_left_corner = binding.sbTopLeftCorner;
        sb_top_right_corner = binding.sbTopRightCorner;
        sb_bottom_left_corner = binding.sbBottomLeftCorner;
        sb_bottom_right_corner = binding.sbBottomRightCorner;
        lay_Gradient = binding.layGradientDislog.layGradientDislog;
        mTextEditLayout = binding.mTextEditLayout;
        mBackgroundEditLayout = binding.mBackgroundEditLayout;
        mDrawableEditLayout = binding.mDrawableEditLayout;
        mShapeEditLayout = binding.mShapeEditLayout;
        mCornerRoundedLayout = binding.mCornerRoundedLayout;
        mTextView = binding.mTextView;
        mEditText = binding.mEditText;
        mSetUpView1 = binding.mSetUpView1;
        mCenterTopView = binding.mCenterTopView;
        mBottom = binding.mBottom;
        btn_layControls = binding.btnLayControls;
        lay_main_imageFormat = binding.bottomSheetSaveId.layMainImageFormat;
        lay_main_pdfFormat = binding.bottomSheetSaveId.layMainPdfFormat;
        lay_save = binding.laySave;
        bottom_sheet_save_id = binding.bottomSheetSaveId.bottomSheetSaveId;
        cross_Save = binding.bottomSheetSaveId.crossSave;
        checkBox = binding.bottomSheetSaveId.checkBox;
        txt_custom = binding.bottomSheetSaveId.txtCustom;
        customEdit = binding.bottomSheetSaveId.customEdit;
        lay_JPG = binding.bottomSheetSaveId.layJPG;
        lay_PNG = binding.bottomSheetSaveId.layPNG;
        lay_PDF = binding.bottomSheetSaveId.layPDF;
        lay_BgTransparent = binding.bottomSheetSaveId.layBgTransparent;
        lay_size1 = binding.bottomSheetSaveId.laySize1;
        lay_size2 = binding.bottomSheetSaveId.laySize2;
        lay_size3 = binding.bottomSheetSaveId.laySize3;
        lay_size4 = binding.bottomSheetSaveId.laySize4;
        lay_size5 = binding.bottomSheetSaveId.laySize5;
        lay_size6 = binding.bottomSheetSaveId.laySize6;
        lay_size7 = binding.bottomSheetSaveId.laySize7;
        lay_size8 = binding.bottomSheetSaveId.laySize8;
        lay_Custom = binding.bottomSheetSaveId.layCustom;
        view = binding.view;

        imgLock1 = binding.bottomSheetSaveId.imgLock1;
        imgLock2 = binding.bottomSheetSaveId.imgLock2;
        imgLock3 = binding.bottomSheetSaveId.imgLock3;
        imgLock4 = binding.bottomSheetSaveId.imgLock4;
        imgLock5 = binding.bottomSheetSaveId.imgLock5;

        // Utility instance used for view snapshots in callPickerActivity and SaveDesignImageAsync.
        utility = new Utility();

        // Each panel presenter must run createView before getView returns its view. The three
        // views then go into the text, drawable and shape edit layouts, which visiblityGoneBottom
        // hides further down.
        textStickerBottomPresenterInterface = TextStickerBottomPresenterImpl.newBuilder(PosterMakerActivity.this, PosterMakerActivity.this)
                .build();
        textStickerBottomPresenterInterface.createView();

        drawableStickerBottomPresenterInterface = DrawableStickerBottomPresenterImpl.newBuilder(PosterMakerActivity.this, PosterMakerActivity.this)
                .build();
        drawableStickerBottomPresenterInterface.createView();

        drawableShapeBottomPresenterInterface = DrawableShapeBottomPresenterImpl.newBuilder(PosterMakerActivity.this, PosterMakerActivity.this)
                .build();
        drawableShapeBottomPresenterInterface.createView();

        mTextEditLayout.addView(textStickerBottomPresenterInterface.getView());
        mDrawableEditLayout.addView(drawableStickerBottomPresenterInterface.getView());
        mShapeEditLayout.addView(drawableShapeBottomPresenterInterface.getView());

        // Grid overlay toggled by the grid button. It is also shown while a sticker is pressed,
        // and hidden again unless isShowingGuidLine is set.
        guideline = findViewById(R.id.guidelines);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        // Example: if ImageUtils.dptoPx returns 150 for 50 on a 1080 by 2160 display, screenWidth
        // is 1080 and screenHeight is 2010.
        screenHeight = dm.heightPixels - ImageUtils.dptoPx(PosterMakerActivity.this, 50);

        // initSeekbar reads screenWidth for the seek bar maxima, so it must follow the metrics
        // lookup.
        initSeekbar();

        resizeParentView();
        // The shape list's callback touches displayCardPresenterInterface only when a shape is
        // tapped, so the adapter can be built here before the presenter exists.
        setMaskingShapeAdapter();

        Bundle bundle = getIntent().getExtras();
        // With no extras the screen closes at once. The return keeps the rest of onCreate from
        // running without a presenter.
        if (bundle == null) {
            finish();
            return;
        }
        // getInt yields 0 when "MasterTemplateId" is absent, so only an explicit -1 takes the
        // fresh-background path below.
        int masterTemplateId = bundle.getInt("MasterTemplateId");
        String ratio = bundle.getString("Ratio");
        String backgroundName = bundle.getString("BackgroundName");
        String color = bundle.getString("Color");
        String gradient = bundle.getString("Gradient");
        String imagePath = bundle.getString("Image_Path");
        String profile = bundle.getString("profile");
        template_Type = bundle.getString("Template_Type");


        // Maps the "profile" extra to a background type. "INSIDE_IMAGE", "GRADIENT" and
        // "USER_IMAGE" map by name, any other non-empty value means COLOR, and an empty value
        // keeps the INSIDE_IMAGE default.
        DisplayCardPresenterImpl.BACKGROUND_TYPE backgroundType = DisplayCardPresenterImpl.BACKGROUND_TYPE.INSIDE_IMAGE;

        if (!profile.equals("")) {
            if (profile.equals("INSIDE_IMAGE")) {
                backgroundType = DisplayCardPresenterImpl.BACKGROUND_TYPE.INSIDE_IMAGE;
            } else if (profile.equals("GRADIENT")) {
                backgroundType = DisplayCardPresenterImpl.BACKGROUND_TYPE.GRADIENT;
            } else if (profile.equals("USER_IMAGE")) {
                backgroundType = DisplayCardPresenterImpl.BACKGROUND_TYPE.USER_IMAGE;
            } else {
                backgroundType = DisplayCardPresenterImpl.BACKGROUND_TYPE.COLOR;
            }
        }

        // The builder receives the ratio and background values from the extras. Its view goes into
        // mSetUpView1, which is also the view snapshotted for draft thumbnails and in
        // callPickerActivity.
        displayCardPresenterInterface
                = DisplayCardPresenterImpl.newBuilder(this, this)
                .withRatio(ratio)
                .setBackgroundType(backgroundType)
                .withBackground(backgroundName)
                .withBgColor(color)
                .withGradient(gradient)
                .withImage_Path(imagePath)
                .build();
        displayCardPresenterInterface.createView();
        mSetUpView1.addView(displayCardPresenterInterface.getView());

        // Both branches show dialogMain. A stored template is loaded through the presenter;
        // otherwise only the background from the extras is decoded and sized.
        if (masterTemplateId != -1) {
            new LoadingTemplate().execute(masterTemplateId);
        } else {
            new AddBackgroundAsync().execute();
        }


        imgArr[0] = findViewById(R.id.img1_);
        imgArr[1] = findViewById(R.id.img2_);
        imgArr[2] = findViewById(R.id.img3_);
        imgArr[3] = findViewById(R.id.img4_);
        imgArr[4] = findViewById(R.id.img5_);
        imgArr[5] = findViewById(R.id.img6_);
        txtArr[0] = findViewById(R.id.txt1_);
        txtArr[1] = findViewById(R.id.txt2_);
        txtArr[2] = findViewById(R.id.txt3_);
        txtArr[3] = findViewById(R.id.txt4_);
        txtArr[4] = findViewById(R.id.txt5_);
        txtArr[5] = findViewById(R.id.txt6_);

        // Start state: every edit panel is hidden except the corner panel, and the first toolbar
        // icon is highlighted.
        visiblityGoneBottom();
        mCornerRoundedLayout.setVisibility(View.VISIBLE);
        setSelected(R.id.img1_);

        // Tapping the empty middle area closes the panels, deselects the current sticker and
        // clears every icon highlight. Returning false lets the touch continue to other handlers.
        mMidView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                removeSelection();
                resetSticker();
                setSelected(0);

                return false;
            }
        });

        // Returning true consumes touches on the corner panel, so they do not fall through to the
        // canvas behind it.
        mCornerRoundedLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        lay_container = findViewById(R.id.lay_container);
        listFragment = new ListFragment();
        // Deleting from the list passes the row index straight to the presenter. Selecting first
        // slides the list off to the left.
        listFragment.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onDeleteIconClick(int position) {
                displayCardPresenterInterface.deleteSticker(position);
            }

            @Override
            public void onSelectIconClick(int position) {
                if (lay_container.getVisibility() == View.VISIBLE) {
                    lay_container.animate().translationX(-lay_container.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    // The 200 ms delay equals the slide duration, so the container is hidden and
                    // the sticker selected only after the animation ends. The same pattern closes
                    // the list in onClick, mSave and onBackPressed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lay_container.setVisibility(View.GONE);
                            btn_layControls.setVisibility(View.VISIBLE);
                            displayCardPresenterInterface.selectionSticker(position);
                        }
                    }, 200);
                }
            }
        });
        displayCardPresenterInterface.setLayouts();


        btn_Undo = findViewById(R.id.btn_Undo);
        btn_Redo = findViewById(R.id.btn_Redo);

        // Undo and redo go to the presenter, which reports back through onStickerUndoActive and
        // onStickerRedoActive to swap the button icons.
        btn_Undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayCardPresenterInterface.undoSticker();
            }
        });

        btn_Redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayCardPresenterInterface.redoSticker();
            }
        });

        // The gradient dialog consumes all touches, so taps do not reach the canvas underneath
        // while it is open.
        lay_Gradient.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        initGradient();

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        edit = prefs.edit();

        // The save sheet starts hidden and is opened only by showSaveDialog. Its callback does
        // nothing, so only the explicit setState calls here, in the close button, the outside view
        // and the two save actions change its state.
        bottomSaveSheetBehavior = BottomSheetBehavior.from(bottom_sheet_save_id);
        bottomSaveSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        bottomSaveSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        cross_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lay_save.setVisibility(View.GONE);
                bottomSaveSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        // These lookups reach the same rows as the binding fields above. The arrays feed the
        // highlight helpers near the end of the class, which match by view id.
        layFormatArr[0] = findViewById(R.id.lay_JPG);
        layFormatArr[1] = findViewById(R.id.lay_PNG);
        layFormatArr[2] = findViewById(R.id.lay_PDF);
        layFormatArr[3] = findViewById(R.id.lay_BgTransparent);
        txtFormatArr[0] = findViewById(R.id.txt_JPG);
        txtFormatArr[1] = findViewById(R.id.txt_PNG);
        txtFormatArr[2] = findViewById(R.id.txt_PDF);
        txtFormatArr[3] = findViewById(R.id.txt_BgTransparent);


        layDimensionArr[0] = findViewById(R.id.lay_size1);
        layDimensionArr[1] = findViewById(R.id.lay_size2);
        layDimensionArr[2] = findViewById(R.id.lay_size3);
        layDimensionArr[3] = findViewById(R.id.lay_size4);
        layDimensionArr[4] = findViewById(R.id.lay_size5);
        layDimensionArr[5] = findViewById(R.id.lay_size6);
        layDimensionArr[6] = findViewById(R.id.lay_size7);
        layDimensionArr[7] = findViewById(R.id.lay_size8);
        layDimensionArr[8] = findViewById(R.id.lay_Custom);
        txtDimensionArr[0] = findViewById(R.id.txt_size1);
        txtDimensionArr[1] = findViewById(R.id.txt_size2);
        txtDimensionArr[2] = findViewById(R.id.txt_size3);
        txtDimensionArr[3] = findViewById(R.id.txt_size4);
        txtDimensionArr[4] = findViewById(R.id.txt_size5);
        txtDimensionArr[5] = findViewById(R.id.txt_size6);
        txtDimensionArr[6] = findViewById(R.id.txt_size7);
        txtDimensionArr[7] = findViewById(R.id.txt_size8);
        txtDimensionArr[8] = findViewById(R.id.txt_custom);

        layQualityArr[0] = findViewById(R.id.lay_smallSizeQuality);
        layQualityArr[1] = findViewById(R.id.lay_high_quality);
        txtQualityArr[0] = findViewById(R.id.txt_small);
        txtQualityArr[1] = findViewById(R.id.txt_high);

        ((TextView) findViewById(R.id.txt_size1)).setText(getResources().getString(R.string.standard) + " (512 px)");
        ((TextView) findViewById(R.id.txt_size2)).setText(getResources().getString(R.string.hd) + " (1024 px)");
        ((TextView) findViewById(R.id.txt_size3)).setText(getResources().getString(R.string.hd_plus) + " (2048 px)");
        ((TextView) findViewById(R.id.txt_size4)).setText(getResources().getString(R.string.logo) + " (1080 px)");
        ((TextView) findViewById(R.id.txt_size5)).setText(getResources().getString(R.string.logo_go) + " (250 px)");
        ((TextView) findViewById(R.id.txt_size6)).setText(getResources().getString(R.string.logo_fa) + " (200 px)");
        ((TextView) findViewById(R.id.txt_size7)).setText(getResources().getString(R.string.logo_tw) + " (400 px)");
        ((TextView) findViewById(R.id.txt_size8)).setText(getResources().getString(R.string.logo_li) + " (300 px)");
        ((TextView) findViewById(R.id.txt_or)).setText("--- " + getResources().getString(com.fennotro.iaplibrary.R.string.txt_or) + " ---");

        txt_custom.setText(getResources().getString(R.string.custom) + " (" + getResources().getString(R.string.width) + "*" + getResources().getString(R.string.height) + ")");


        // Quality applies only to PDF. Tapping a row sets qualityType and moves the highlight; the
        // choice is stored as a default only through the checkbox.
        findViewById(R.id.lay_smallSizeQuality).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualityType = "SmallQuality";
                setLayoutQualitySelected(R.id.lay_smallSizeQuality);
                setTextQualitySelected(R.id.txt_small);
            }
        });

        findViewById(R.id.lay_high_quality).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualityType = "HighQuality";
                setLayoutQualitySelected(R.id.lay_high_quality);
                setTextQualitySelected(R.id.txt_high);
            }
        });

        findViewById(R.id.lay_Save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only image formats need a size, so a Custom dimension with an empty saveRatio
                // stops here with a toast and leaves the sheet open.
                if (!formatType.equals("PDF") && (dimensionType.equals("Custom") && saveRatio.equals(""))) {
                    Toast.makeText(PosterMakerActivity.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
                } else {
                    lay_save.setVisibility(View.GONE);
                    bottomSaveSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                    // PDF: small quality is free and high quality needs a paid user. Otherwise the
                    // purchase screen opens, and onActivityResult resumes the export with
                    // purchaseType "PDF".
                    if (formatType.equals("PDF")) {
                        if (qualityType.equals("SmallQuality") || ImageUtils.isPaid(PosterMakerActivity.this)) {
                            new SavingPDF(formatType, qualityType).execute();
                        } else {
                            purchaseType = "PDF";
                            Intent intent = new Intent(PosterMakerActivity.this, PurchasePremiumActivity.class);
                            intent.putExtra("fromActivity", "NoDialog");
                            startActivityForResult(intent, 1923);
                        }
                    } else {
                        // Images: Standard, Google, Facebook, Twitter and LinkedIn save at once,
                        // while HD, HD+, Logo and Custom need a paid user. Example: "Twitter"
                        // saves directly, and "HD" for an unpaid user opens the purchase screen
                        // with purchaseType "Image".
                        if (!dimensionType.equals("HD") && !dimensionType.equals("HD+") && !dimensionType.equals("Logo") && !dimensionType.equals("Custom")) {
                            new SavingPicture(formatType, dimensionType).execute();
                        } else {
                            if (ImageUtils.isPaid(PosterMakerActivity.this)) {
                                new SavingPicture(formatType, dimensionType).execute();
                            } else {
                                purchaseType = "Image";
                                Intent intent = new Intent(PosterMakerActivity.this, PurchasePremiumActivity.class);
                                intent.putExtra("fromActivity", "NoDialog");
                                startActivityForResult(intent, 1923);
                            }
                        }
                    }
                }
            }
        });

        // Stores the design as a draft template instead of exporting it; the sheet closes before
        // the task starts.
        findViewById(R.id.lay_draft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lay_save.setVisibility(View.GONE);
                bottomSaveSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                new SaveDesignImageAsync().execute();
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking stores the current format, dimension and PDF quality as defaults for
                // the next showSaveDialog. Unchecking writes JPEG/HD, so the next open preselects
                // JPEG rather than the PNG used when no default is stored.
                if (checkBox.isChecked()) {
                    edit.putString("formatType", formatType);
                    edit.putString("dimensionType", dimensionType);
                    edit.putString("qualityType", qualityType);
                    edit.apply();
                } else {
                    edit.putString("formatType", "JPEG");
                    edit.putString("dimensionType", "HD");
                    edit.apply();
                }
            }
        });

        // Touching the area outside the sheet closes it. Returning false leaves the touch to any
        // other handler.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lay_save.setVisibility(View.GONE);
                bottomSaveSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return false;
            }
        });

        // The banner is loaded only when online and not paid; the same adView is later placed in
        // the exit dialog.
        if (ImageUtils.isNetworkOnline(this)) {
            if (!ImageUtils.isPaid(this)) {
                loadBanner();
            }
        }

        // All of these share onClick(View), which branches on the view id.
        binding.mBack.setOnClickListener(this::onClick);
        binding.btnGridLine.setOnClickListener(this::onClick);
        binding.mBackground.setOnClickListener(this::onClick);
        binding.mAddText.setOnClickListener(this::onClick);
        binding.mAddLogos.setOnClickListener(this::onClick);
        binding.mAddIcons.setOnClickListener(this::onClick);
        binding.mAddSticker.setOnClickListener(this::onClick);
        binding.mCorner.setOnClickListener(this::onClick);
        binding.layTransparent.setOnClickListener(this::onClick);
        binding.layBackground.setOnClickListener(this::onClick);
        binding.layColor.setOnClickListener(this::onClick);
        binding.layGradient.setOnClickListener(this::onClick);
        binding.mCross.setOnClickListener(this::onClick);
        binding.mDone.setOnClickListener(this::onClick);
        binding.mSave.setOnClickListener(this::onClick);
        binding.btnLayControls.setOnClickListener(this::onClick);
        lay_JPG.setOnClickListener(this::onClick);
        lay_PNG.setOnClickListener(this::onClick);
        lay_PDF.setOnClickListener(this::onClick);
        lay_BgTransparent.setOnClickListener(this::onClick);
        lay_size1.setOnClickListener(this::onClick);
        lay_size2.setOnClickListener(this::onClick);
        lay_size3.setOnClickListener(this::onClick);
        lay_size4.setOnClickListener(this::onClick);
        lay_size5.setOnClickListener(this::onClick);
        lay_size6.setOnClickListener(this::onClick);
        lay_size7.setOnClickListener(this::onClick);
        lay_size8.setOnClickListener(this::onClick);
        lay_Custom.setOnClickListener(this::onClick);
        customEdit.setOnClickListener(this::onClick);
    }

    /**
     * Fills the horizontal list of mask shapes from Constants.mask_shape. Applying a mask first
     * zeroes the five corner seek bars and radii, and moving any corner bar clears the mask, so a
     * mask and rounded corners replace each other.
     */
    private void setMaskingShapeAdapter() {
        RecyclerView rvShapeMask = findViewById(R.id.rvShapeMask);
        rvShapeMask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shapeMaskListAdapter = new ShapeMaskListAdapter(this, Constants.mask_shape, new ICallBackInterface() {
            @Override
            public void onComplete(int position, String maskShape) {

                // Shapes 2, 3 and everything past 20 are premium only
                if (position == 2 || position == 3 || position > 20) {
                    // Example: an unpaid tap on position 21 stores 21 and its shape name and opens
                    // the purchase screen. If the user is paid on return, onActivityResult applies
                    // that shape the same way this branch would.
                    if (ImageUtils.isPaid(PosterMakerActivity.this)) {

                        shapeMaskListAdapter.selected_position = position;
                        shapeMaskListAdapter.notifyDataSetChanged();

                        setCornerSeekBarValue(0, 0, 0, 0, 0);
                        displayCardPresenterInterface.setCornerAllSideRadius(0);
                        displayCardPresenterInterface.setCornerRadiusTopLeft(0);
                        displayCardPresenterInterface.setCornerRadiusTopRight(0);
                        displayCardPresenterInterface.setCornerRadiusBottomLeft(0);
                        displayCardPresenterInterface.setCornerRadiusBottomRight(0);

                        // Setting opacity to 1 also undoes the transparent option, which sets it
                        // to 0.
                        displayCardPresenterInterface.setBgShapeMasking(maskShape, true);
                        displayCardPresenterInterface.setBackgroundOpacity(1);
                    } else {
                        purchaseType = "Shape";
                        positionTemp = position;
                        shapeNameTemp = maskShape;
                        Intent intent = new Intent(PosterMakerActivity.this, PurchasePremiumActivity.class);
                        intent.putExtra("fromActivity", "NoDialog");
                        startActivityForResult(intent, 1923);
                    }
                } else {
                    shapeMaskListAdapter.selected_position = position;
                    shapeMaskListAdapter.notifyDataSetChanged();

                    setCornerSeekBarValue(0, 0, 0, 0, 0);
                    displayCardPresenterInterface.setCornerAllSideRadius(0);
                    displayCardPresenterInterface.setCornerRadiusTopLeft(0);
                    displayCardPresenterInterface.setCornerRadiusTopRight(0);
                    displayCardPresenterInterface.setCornerRadiusBottomLeft(0);
                    displayCardPresenterInterface.setCornerRadiusBottomRight(0);

                    displayCardPresenterInterface.setBgShapeMasking(maskShape, true);
                    displayCardPresenterInterface.setBackgroundOpacity(1);
                }
            }
        });
        rvShapeMask.setAdapter(shapeMaskListAdapter);
    }

    /**
     * Reads the gradient JSON written by the dialog's Done button, with keys "Orientation",
     * "Color1" and "Color2". An empty string keeps the current colours and orientation.
     */
    private void setGradientInDialog(String gradient) {
        try {
            if (!gradient.equals("")) {
                int[] newColors = new int[2];
                JSONObject jsonObject = new JSONObject(gradient);
                // The orientation is assigned before the colours are parsed. If a colour then
                // fails to parse, the exception is only logged and the dialog keeps its old
                // colours with the new orientation.
                orientation = GradientDrawable.Orientation.valueOf(jsonObject.getString("Orientation"));
                newColors[0] = Color.parseColor(jsonObject.getString("Color1"));
                newColors[1] = Color.parseColor(jsonObject.getString("Color2"));
                colors = newColors;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever fragment lay_container holds, using the tag "fragment".
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.lay_container, fragment, "fragment")
                .commit();
    }


    /**
     * Click dispatcher for the toolbar, panel, save sheet and dimension views registered at the
     * end of onCreate.
     */
    void onClick(View v) {
        int id = v.getId();
        // The sticker list button first closes panels and deselects. If the list is hidden it is
        // refreshed with listStickers(true) and slid in; otherwise it slides away and is hidden
        // after the 200 ms animation.
        if (id == R.id.btn_layControls) {
            removeSelection();
            resetSticker();
            setSelected(0);
            if (lay_container.getVisibility() == View.GONE) {
                listFragment.listStickers(true);
                lay_container.setVisibility(View.VISIBLE);
                lay_container.animate().translationX(lay_container.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
            } else {
                lay_container.setVisibility(View.VISIBLE);
                lay_container.animate().translationX(-lay_container.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lay_container.setVisibility(View.GONE);
                        btn_layControls.setVisibility(View.VISIBLE);
                    }
                }, 200);

            }
        } else if (id == R.id.mBack) {
            onBackPressed();
        } else if (id == R.id.btn_gridLine) {
            // isShowingGuidLine records that the user turned the grid on, which stops
            // resetSticker, onStickerDeleted and onStickerTouchedUp from hiding it.
            if (isShowingGuidLine) {
                isShowingGuidLine = false;
                btn_gridLine.setBackgroundResource(R.mipmap.logo_grid);
                guideline.setVisibility(View.GONE);
            } else {
                isShowingGuidLine = true;
                btn_gridLine.setBackgroundResource(R.mipmap.ic_nogrid);
                guideline.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.mCross) {
            // Cancelling text entry also leaves edit mode, so the next Done adds a new sticker.
            editText = false;
            hideKeypad(PosterMakerActivity.this);
            mTextView.setVisibility(View.GONE);
        } else if (id == R.id.mDone) {
            // New text is added in FontsHelper.fonts.get(3), the fourth font in that list. In edit
            // mode only the text of the current sticker changes. An empty box shows a toast and
            // changes nothing.
            if (!mEditText.getText().toString().equals("")) {
                if (!editText) {
                    hideKeypad(this);
                    mTextView.setVisibility(View.GONE);
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    displayCardPresenterInterface.addAndChangeText(mEditText.getText().toString(), FontsHelper.fonts.get(3));
                } else {
                    editText = false;
                    hideKeypad(this);
                    mTextView.setVisibility(View.GONE);
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    displayCardPresenterInterface.updateSticker(mEditText.getText().toString());
                }
            } else {
                Toast.makeText(PosterMakerActivity.this, getResources().getString(R.string.TextMessage), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.mBackground) {
            // The background and corner buttons both reset the panels, highlight their own icon,
            // make sure mBottom is visible and open their panel.
            visiblityGoneBottom();
            setSelected(R.id.img5_);
            if (mBottom.getVisibility() == View.GONE) {
                mBottom.setVisibility(View.VISIBLE);
            }
            mBackgroundEditLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.mAddText) {
            // The text button deselects the current sticker and opens an empty entry box with the
            // keyboard shown.
            resetSticker();
            setSelected(0);
            mDrawableEditLayout.setVisibility(View.GONE);
            mShapeEditLayout.setVisibility(View.GONE);
            mCornerRoundedLayout.setVisibility(View.GONE);
            mBackgroundEditLayout.setVisibility(View.GONE);
            mTextView.setVisibility(View.VISIBLE);
            mEditText.setText("");
            mEditText.requestFocus();
            Utility.showKeyboard(PosterMakerActivity.this, mEditText);
        } else if (id == R.id.mAddLogos) {
            setSelected(0);
            mDrawableEditLayout.setVisibility(View.GONE);
            mShapeEditLayout.setVisibility(View.GONE);
            mCornerRoundedLayout.setVisibility(View.GONE);
            mBackgroundEditLayout.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            // The logo, icon and sticker galleries all use request 1924. onActivityResult handles
            // their results the same way, passing the returned fields to addDrawableSticker.
            startActivityForResult(new Intent(PosterMakerActivity.this, LogoStickerGalleryActivity.class), 1924);
        } else if (id == R.id.mAddIcons) {
            setSelected(0);
            mDrawableEditLayout.setVisibility(View.GONE);
            mShapeEditLayout.setVisibility(View.GONE);
            mCornerRoundedLayout.setVisibility(View.GONE);
            mBackgroundEditLayout.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            startActivityForResult(new Intent(PosterMakerActivity.this, SvgStickerGalleryActivity.class), 1924);
        } else if (id == R.id.mAddSticker) {
            setSelected(0);
            mDrawableEditLayout.setVisibility(View.GONE);
            mShapeEditLayout.setVisibility(View.GONE);
            mCornerRoundedLayout.setVisibility(View.GONE);
            mBackgroundEditLayout.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            startActivityForResult(new Intent(PosterMakerActivity.this, StickersStickerGalleryActivity.class), 1924);
        } else if (id == R.id.mCorner) {
            visiblityGoneBottom();
            setSelected(R.id.img1_);
            if (mBottom.getVisibility() == View.GONE) {
                mBottom.setVisibility(View.VISIBLE);
            }
            mCornerRoundedLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.lay_transparent) {
            // Opacity 0 makes the background transparent. Choosing a colour, gradient, mask,
            // corner radius or new background sets it back to 1.
            displayCardPresenterInterface.setBackgroundOpacity(0);
        } else if (id == R.id.lay_background) {
            // The current ratio, background, colour, gradient and image path go to the gallery as
            // extras. Its answer comes back under request 1925.
            if (displayCardPresenterInterface != null) {
                String ratio = displayCardPresenterInterface.getRatio();
                String backgroundName = displayCardPresenterInterface.getBackgroundPath();
                String color = displayCardPresenterInterface.getColor();
                String gradient = displayCardPresenterInterface.getGradient();
                String imagePath = displayCardPresenterInterface.getImagePath();

                Intent intent = new Intent(PosterMakerActivity.this, BackgroundGalleryActivity.class);
                intent.putExtra("Ratio", ratio);
                intent.putExtra("BackgroundName", backgroundName);
                intent.putExtra("Color", color);
                intent.putExtra("Gradient", gradient);
                intent.putExtra("Image_Path", imagePath);
                startActivityForResult(intent, 1925);
            }
        } else if (id == R.id.lay_color) {
            openColorPicker();
        } else if (id == R.id.lay_gradient) {
            // Before the dialog shows, it is refreshed from the current background: colours and
            // orientation come from its gradient JSON, then the swatches, the four previews and
            // the orientation highlight are redrawn.
            setGradientInDialog(displayCardPresenterInterface.getGradient());

            img_start.setBackgroundColor(colors[0]);
            img_end.setBackgroundColor(colors[1]);
            applyGradientBackground();
            setOrientation(orientation);
            lay_Gradient.setVisibility(View.VISIBLE);
        } else if (id == R.id.mSave) {
            removeSelection();
            // Clearing isShowingGuidLine before resetSticker makes resetSticker hide the grid. The
            // sticker list is also slid away before the save sheet opens.
            isShowingGuidLine = false;
            resetSticker();
            if (lay_container.getVisibility() == View.VISIBLE) {
                lay_container.animate().translationX(-lay_container.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lay_container.setVisibility(View.GONE);
                        btn_layControls.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
            showSaveDialog();

        } else if (id == R.id.lay_JPG) {
            formatType = "JPEG";
            setLayoutFormatSelected(R.id.lay_JPG);
            setTextFormatSelected(R.id.txt_JPG);
            lay_main_imageFormat.setVisibility(View.VISIBLE);
            lay_main_pdfFormat.setVisibility(View.GONE);
            // The checkbox shows whether the tapped format is the one stored as the default, so it
            // is checked only for that format.
            if (prefs.getString("formatType", "").equals("JPEG")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else if (id == R.id.lay_PNG) {
            formatType = "PNG";
            setLayoutFormatSelected(R.id.lay_PNG);
            setTextFormatSelected(R.id.txt_PNG);
            lay_main_imageFormat.setVisibility(View.VISIBLE);
            lay_main_pdfFormat.setVisibility(View.GONE);
            if (prefs.getString("formatType", "").equals("PNG")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else if (id == R.id.lay_BgTransparent) {
            formatType = "TRANSPARENT_BG";
            setLayoutFormatSelected(R.id.lay_BgTransparent);
            setTextFormatSelected(R.id.txt_BgTransparent);
            lay_main_imageFormat.setVisibility(View.VISIBLE);
            lay_main_pdfFormat.setVisibility(View.GONE);
            if (prefs.getString("formatType", "").equals("TRANSPARENT_BG")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else if (id == R.id.lay_PDF) {
            formatType = "PDF";
            setLayoutFormatSelected(R.id.lay_PDF);
            setTextFormatSelected(R.id.txt_PDF);
            lay_main_imageFormat.setVisibility(View.GONE);
            lay_main_pdfFormat.setVisibility(View.VISIBLE);
            if (prefs.getString("formatType", "").equals("PDF")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else if (id == R.id.lay_size1) {
            // Each preset row takes its size from Constants.ratio_list at indexes 0 to 7. The
            // custom edit icon is tinted in the primary colour, its look when Custom is not
            // selected.
            dimensionType = "Standard";
            saveRatio = Constants.ratio_list[0];
            setLayoutDimensionSelected(R.id.lay_size1);
            setTextDimensionSelected(R.id.txt_size1);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.lay_size2) {
            dimensionType = "HD";
            saveRatio = Constants.ratio_list[1];
            setLayoutDimensionSelected(R.id.lay_size2);
            setTextDimensionSelected(R.id.txt_size2);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.lay_size3) {
            dimensionType = "HD+";
            saveRatio = Constants.ratio_list[2];
            setLayoutDimensionSelected(R.id.lay_size3);
            setTextDimensionSelected(R.id.txt_size3);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.lay_size4) {
            dimensionType = "Logo";
            saveRatio = Constants.ratio_list[3];
            setLayoutDimensionSelected(R.id.lay_size4);
            setTextDimensionSelected(R.id.txt_size4);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.lay_size5) {
            dimensionType = "Google";
            saveRatio = Constants.ratio_list[4];
            setLayoutDimensionSelected(R.id.lay_size5);
            setTextDimensionSelected(R.id.txt_size5);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.lay_size6) {
            dimensionType = "Facebook";
            saveRatio = Constants.ratio_list[5];
            setLayoutDimensionSelected(R.id.lay_size6);
            setTextDimensionSelected(R.id.txt_size6);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.lay_size7) {
            dimensionType = "Twitter";
            saveRatio = Constants.ratio_list[6];
            setLayoutDimensionSelected(R.id.lay_size7);
            setTextDimensionSelected(R.id.txt_size7);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.lay_size8) {
            dimensionType = "LinkedIn";
            saveRatio = Constants.ratio_list[7];
            setLayoutDimensionSelected(R.id.lay_size8);
            setTextDimensionSelected(R.id.txt_size8);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else if (id == R.id.lay_Custom) {
            // Custom reuses the last accepted custom size, or Constants.ratio_list[8] if none has
            // been entered yet.
            dimensionType = "Custom";
            if (!saveRatioTemp.equals("")) {
                saveRatio = saveRatioTemp;
            } else {
                saveRatio = Constants.ratio_list[8];
            }
            setLayoutDimensionSelected(R.id.lay_Custom);
            setTextDimensionSelected(R.id.txt_custom);
            customEdit.setColorFilter(getResources().getColor(R.color.white));
        } else if (id == R.id.customEdit) {
            // The edit icon selects Custom in the same way and also opens the width dialog.
            dimensionType = "Custom";
            if (!saveRatioTemp.equals("")) {
                saveRatio = saveRatioTemp;
            } else {
                saveRatio = Constants.ratio_list[8];
            }

            customEdit.setColorFilter(getResources().getColor(R.color.white));
            setLayoutDimensionSelected(R.id.lay_Custom);
            setTextDimensionSelected(R.id.txt_custom);

            // The dialog is created on first use and shown again afterwards, so it keeps its last
            // input.
            if (widthHeightDialog != null && !widthHeightDialog.isShowing()) {
                widthHeightDialog.show();
            } else if (widthHeightDialog == null) {
                createWidthHeightDialog();
                widthHeightDialog.show();
            }
        }
    }

    /**
     * Deselects the current sticker; the grid is hidden unless the user turned it on.
     */
    public void resetSticker() {
        if (!isShowingGuidLine) {
            guideline.setVisibility(View.GONE);
        }
        displayCardPresenterInterface.removeSelection();
    }

    /**
     * Hides the five bottom edit panels but leaves mBottom, the text entry box and the sticker
     * list as they are.
     */
    public void visiblityGoneBottom() {
        mCornerRoundedLayout.setVisibility(View.GONE);
        mDrawableEditLayout.setVisibility(View.GONE);
        mShapeEditLayout.setVisibility(View.GONE);
        mTextEditLayout.setVisibility(View.GONE);
        mBackgroundEditLayout.setVisibility(View.GONE);
    }

    /**
     * Tints the toolbar icon and label whose icon id equals selectedID in pink and the rest in the
     * normal text colour. Example: setSelected(R.id.img4_) highlights index 3, and setSelected(0)
     * matches nothing, since resource ids are never 0, so it clears them all.
     */
    public void setSelected(int selectedID) {
        int i = 0;
        while (i < imgArr.length) {
            if (imgArr[i].getId() == selectedID) {
                imgArr[i].setColorFilter(getResources().getColor(R.color.togglePink));
                txtArr[i].setTextColor(ContextCompat.getColor(this, R.color.togglePink));
            } else {
                imgArr[i].setColorFilter(getResources().getColor(R.color.textColor));
                txtArr[i].setTextColor(ContextCompat.getColor(this, R.color.textColor));
            }

            i++;
        }
    }

    /**
     * Hides mBottom and the corner panel. Unlike visiblityGoneBottom, it leaves the other panels'
     * own visibility as it is.
     */
    private void removeSelection() {
        if (mBottom.getVisibility() == View.VISIBLE) {
            mBottom.setVisibility(View.GONE);
        }
        mCornerRoundedLayout.setVisibility(View.GONE);
    }

    /**
     * Called when a sticker is pressed. The bottom area closes and the grid is shown while the
     * sticker is held; onStickerTouchedUp hides the grid again unless the user turned it on.
     */
    private void removeSelectionStickerDown() {
        mBottom.setVisibility(View.GONE);
        mCornerRoundedLayout.setVisibility(View.GONE);
        if (guideline.getVisibility() == View.GONE) {
            guideline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The context must be an Activity; a failed cast or any other exception is only logged. The
     * soft input mode is set to always hidden, and then the keyboard is dismissed for the focused
     * view's window, if there is one.
     */
    void hideKeypad(final Context context) {
        try {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            View view = ((Activity) context).getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the five corner seek bars to the given values. As a listener method the presenter can
     * call it; within this class it is called with all zeros before a mask is applied.
     */
    @Override
    public void setCornerSeekBarValue(int top_and_all_side,
                                      int top_left_corner,
                                      int top_right_corner,
                                      int bottom_left_corner,
                                      int bottom_right_corner) {
        sb_All_side_corner.setProgress(top_and_all_side);
        sb_top_left_corner.setProgress(top_left_corner);
        sb_top_right_corner.setProgress(top_right_corner);
        sb_bottom_left_corner.setProgress(bottom_left_corner);
        sb_bottom_right_corner.setProgress(bottom_right_corner);
    }

    /**
     * The presenter reports a display error by closing the screen.
     */
    @Override
    public void setDisplayViewError() {
        finish();
    }

    /**
     * Shows the panel for the clicked sticker's kind: the text panel for text stickers, the shape
     * panel for drawable stickers of type "SHAPE", and the drawable panel for other drawable
     * stickers.
     */
    @Override
    public void onStickerClicked(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            mTextEditLayout.setVisibility(View.VISIBLE);
            mDrawableEditLayout.setVisibility(View.GONE);
            mShapeEditLayout.setVisibility(View.GONE);
            mCornerRoundedLayout.setVisibility(View.GONE);
            mBackgroundEditLayout.setVisibility(View.GONE);
        } else if (sticker instanceof DrawableSticker) {
            if (((DrawableSticker) sticker).getStickerType().equals("SHAPE")) {
                mShapeEditLayout.setVisibility(View.VISIBLE);
                mDrawableEditLayout.setVisibility(View.GONE);
            } else {
                mDrawableEditLayout.setVisibility(View.VISIBLE);
                mShapeEditLayout.setVisibility(View.GONE);
            }
            mTextEditLayout.setVisibility(View.GONE);
            mCornerRoundedLayout.setVisibility(View.GONE);
            mBackgroundEditLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After a delete the grid is hidden unless the user turned it on.
     */
    @Override
    public void onStickerDeleted() {
        if (guideline.getVisibility() == View.VISIBLE && !isShowingGuidLine) {
            guideline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStickerTouchedDown() {
        removeSelectionStickerDown();
    }

    /**
     * On release the matching panel opens with its icon highlighted and its controls loaded from
     * the sticker's current values. Text uses img4_, "SHAPE" uses img3_, "STICKER" uses img6_, and
     * other drawable stickers use img2_. A null sticker or any other kind only affects the grid.
     */
    @Override
    public void onStickerTouchedUp(Sticker aSticker) {

        if (aSticker != null && aSticker instanceof TextSticker) {
            visiblityGoneBottom();
            if (mBottom.getVisibility() == View.GONE) {
                mBottom.setVisibility(View.VISIBLE);
            }
            setSelected(R.id.img4_);
            mTextEditLayout.setVisibility(View.VISIBLE);
            if (textStickerBottomPresenterInterface != null) {
                TextSticker sticker = (TextSticker) aSticker;
                // Loads the sticker's opacity, shadow, background opacity, letter style, three
                // rotations and line mode into the text panel, so its controls match the sticker
                // before the user edits it.
                textStickerBottomPresenterInterface.setUpdateOpacity(sticker.getAlpha());
                textStickerBottomPresenterInterface.setUpdateShadow(sticker.getShadow());
                textStickerBottomPresenterInterface.setUpdateBgOpacity(sticker.getBgAlpha());
                textStickerBottomPresenterInterface.setTextLetterStyle(sticker.getTextLetterStyle());
                textStickerBottomPresenterInterface.setHorizontalRotation(sticker.getXRotation());
                textStickerBottomPresenterInterface.setVerticalRotation(sticker.getYRotation());
                textStickerBottomPresenterInterface.setCurveRotation(sticker.getZRotation());
                textStickerBottomPresenterInterface.setActiveBottomBar(sticker.getLineMode());
            }
        } else if (aSticker != null && aSticker instanceof DrawableSticker) {
            DrawableSticker drawableSticker = (DrawableSticker) aSticker;
            if (drawableSticker.getStickerType().equals("SHAPE")) {
                if (drawableShapeBottomPresenterInterface != null) {
                    // Border style, border width, border opacity and fill opacity are loaded into
                    // the shape panel before it opens.
                    drawableShapeBottomPresenterInterface.setValueBorderStyle(drawableSticker.getBorderType());
                    drawableShapeBottomPresenterInterface.setValueBorderWidth(drawableSticker.getBorderWidth());
                    drawableShapeBottomPresenterInterface.setValueBorderOpacity(drawableSticker.getBorderColorOpacity());
                    drawableShapeBottomPresenterInterface.setValueSolidOpacity(drawableSticker.getFillColorOpacity());
                }
                visiblityGoneBottom();
                if (mBottom.getVisibility() == View.GONE) {
                    mBottom.setVisibility(View.VISIBLE);
                }
                setSelected(R.id.img3_);
                mShapeEditLayout.setVisibility(View.VISIBLE);
            } else {
                if (drawableStickerBottomPresenterInterface != null) {
                    // Only opacity and hue are loaded into the drawable panel, which serves both
                    // the "STICKER" type and the other drawable types.
                    drawableStickerBottomPresenterInterface.setUpdateOpacity(drawableSticker.getAlpha());
                    drawableStickerBottomPresenterInterface.setUpdateHue(drawableSticker.getHue());
                }
                visiblityGoneBottom();
                if (mBottom.getVisibility() == View.GONE) {
                    mBottom.setVisibility(View.VISIBLE);
                }
                if (drawableSticker.getStickerType().equals("STICKER")) {
                    mDrawableEditLayout.setVisibility(View.VISIBLE);
                    setSelected(R.id.img6_);
                } else {
                    mDrawableEditLayout.setVisibility(View.VISIBLE);
                    setSelected(R.id.img2_);
                }
            }
            if (mBottom.getVisibility() == View.GONE) {
                mBottom.setVisibility(View.VISIBLE);
            }
        }

        // Whatever the sticker kind, the grid shown on touch-down goes away on release unless the
        // user turned it on.
        if (guideline.getVisibility() == View.VISIBLE && !isShowingGuidLine) {
            guideline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStickerTouchedMove() {
    }

    /**
     * Double-tapping a text sticker opens the entry box prefilled with its text and sets edit
     * mode, so Done replaces the text instead of adding a sticker.
     */
    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        if (sticker != null && sticker instanceof TextSticker) {
            editText = true;
            TextSticker textSticker = (TextSticker) sticker;
            mEditText.setText(textSticker.getText());
            mEditText.requestFocus();
            Utility.showKeyboard(PosterMakerActivity.this, mEditText);
            mTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter hands over its sticker view. The list fragment receives it together with the
     * container and toggle button, then is placed in lay_container.
     */
    @Override
    public void getStickerView(StickerView stickerView) {
        listFragment.setLayouts(stickerView, lay_container, btn_layControls);
        showFragment(listFragment);
    }

    /**
     * Hides the text entry box when the presenter reports a tap outside it.
     */
    @Override
    public void onClickOutside() {
        mTextView.setVisibility(View.GONE);
    }

    /**
     * Dismisses whichever progress dialog the last loading task stored in dialogMain.
     */
    @Override
    public void onDismissProgressDialog() {
        dialogMain.dismiss();
    }

    /**
     * Performs the same reset as a tap on the empty middle area.
     */
    @Override
    public void onViewTouchListener() {
        removeSelection();
        resetSticker();
        setSelected(0);
    }

    /**
     * Passes the two flags from the presenter to the grid view.
     */
    @Override
    public void setCenterValues(boolean x, boolean y) {
        guideline.setCenterValues(x, y);
    }


    /**
     * Swaps between two undo icons depending on whether the presenter reports an undo step as
     * available; redo works the same way below.
     */
    @Override
    public void onStickerUndoActive(boolean isActive) {
        if (isActive) {
            btn_Undo.setBackgroundResource(R.mipmap.ic_undo1);
        } else {
            btn_Undo.setBackgroundResource(R.mipmap.ic_undo);
        }
    }

    @Override
    public void onStickerRedoActive(boolean isActive) {
        if (isActive) {
            btn_Redo.setBackgroundResource(R.mipmap.ic_redo1);
        } else {
            btn_Redo.setBackgroundResource(R.mipmap.ic_redo);
        }
    }

    /**
     * Sets up the five corner seek bars, each starting at 0. The all-sides bar goes up to a
     * quarter of the screen width and each single corner up to half; example: a 1080 px wide
     * screen gives 270 and 540. Any change clears the mask selection and the mask, restores full
     * opacity and passes the value truncated to int.
     */
    private void initSeekbar() {

        sb_All_side_corner.setAbsoluteMinMaxValue(0.0, screenWidth / 4);
        sb_All_side_corner.setProgress(0.0);
        sb_All_side_corner.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar bar, double value) {
                shapeMaskListAdapter.selected_position = -1;
                shapeMaskListAdapter.notifyDataSetChanged();
                displayCardPresenterInterface.setBackgroundOpacity(1);
                displayCardPresenterInterface.setBgShapeMasking("", false);
                displayCardPresenterInterface.setCornerAllSideRadius((int) value);
            }
        });

        sb_top_left_corner.setAbsoluteMinMaxValue(0.0, screenWidth / 2);
        sb_top_left_corner.setProgress(0.0);
        sb_top_left_corner.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar bar, double value) {
                shapeMaskListAdapter.selected_position = -1;
                shapeMaskListAdapter.notifyDataSetChanged();
                displayCardPresenterInterface.setBackgroundOpacity(1);
                displayCardPresenterInterface.setBgShapeMasking("", false);
                displayCardPresenterInterface.setCornerRadiusTopLeft((int) value);
            }
        });

        sb_top_right_corner.setAbsoluteMinMaxValue(0.0, screenWidth / 2);
        sb_top_right_corner.setProgress(0.0);
        sb_top_right_corner.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar bar, double value) {
                shapeMaskListAdapter.selected_position = -1;
                shapeMaskListAdapter.notifyDataSetChanged();
                displayCardPresenterInterface.setBackgroundOpacity(1);
                displayCardPresenterInterface.setBgShapeMasking("", false);
                displayCardPresenterInterface.setCornerRadiusTopRight((int) value);
            }
        });

        sb_bottom_left_corner.setAbsoluteMinMaxValue(0.0, screenWidth / 2);
        sb_bottom_left_corner.setProgress(0.0);
        sb_bottom_left_corner.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar bar, double value) {
                shapeMaskListAdapter.selected_position = -1;
                shapeMaskListAdapter.notifyDataSetChanged();
                displayCardPresenterInterface.setBackgroundOpacity(1);
                displayCardPresenterInterface.setBgShapeMasking("", false);
                displayCardPresenterInterface.setCornerRadiusBottomLeft((int) value);
            }
        });

        sb_bottom_right_corner.setAbsoluteMinMaxValue(0.0, screenWidth / 2);
        sb_bottom_right_corner.setProgress(0.0);
        sb_bottom_right_corner.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar bar, double value) {
                shapeMaskListAdapter.selected_position = -1;
                shapeMaskListAdapter.notifyDataSetChanged();
                displayCardPresenterInterface.setBackgroundOpacity(1);
                displayCardPresenterInterface.setBgShapeMasking("", false);
                displayCardPresenterInterface.setCornerRadiusBottomRight((int) value);
            }
        });

    }

    /**
     * Request codes: 1925 background gallery, 1923 purchase screen, 1924 sticker galleries, 1926
     * colour picker. The 1924 and 1926 checks form one chain; the others are independent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1925) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String ratio = data.getStringExtra("Ratio");
                    String backgroundName = data.getStringExtra("BackgroundName");
                    String gradient = data.getStringExtra("Gradient");
                    String color = data.getStringExtra("Color");
                    String imagePath = data.getStringExtra("Image_Path");
                    // The result uses the key "Profile" while the launch extras use "profile".
                    // Both map the same way, except that here any unmatched value, even an empty
                    // one, becomes COLOR.
                    String profile = data.getStringExtra("Profile");

                    if (profile.equals("INSIDE_IMAGE")) {
                        displayCardPresenterInterface.setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE.INSIDE_IMAGE);
                    } else if (profile.equals("GRADIENT")) {
                        displayCardPresenterInterface.setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE.GRADIENT);
                    } else if (profile.equals("USER_IMAGE")) {
                        displayCardPresenterInterface.setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE.USER_IMAGE);
                    } else {
                        displayCardPresenterInterface.setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE.COLOR);
                    }

                    displayCardPresenterInterface.setRatio(ratio);
                    displayCardPresenterInterface.setBackgroundPath(backgroundName);
                    displayCardPresenterInterface.setColor(color);
                    displayCardPresenterInterface.setGradient(gradient);
                    displayCardPresenterInterface.setImagePath(imagePath);

                    // All five background values are set on the presenter before
                    // UpdateBackgroundAsync decodes them.
                    new UpdateBackgroundAsync().execute();
                } else {
                    Toast.makeText(PosterMakerActivity.this, getResources().getString(com.fennotro.stickergallery.R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // This runs whatever the result code and acts only if the user is now paid. The first
        // notify redraws the shape list, then the stored premium action is finished: the
        // remembered shape is applied, or the pending PDF or image export starts.
        if (requestCode == 1923) {
            if (ImageUtils.isPaid(PosterMakerActivity.this)) {
                shapeMaskListAdapter.notifyDataSetChanged();
                if (purchaseType.equals("Shape")) {
                    shapeMaskListAdapter.selected_position = positionTemp;
                    shapeMaskListAdapter.notifyDataSetChanged();

                    setCornerSeekBarValue(0, 0, 0, 0, 0);
                    displayCardPresenterInterface.setCornerAllSideRadius(0);
                    displayCardPresenterInterface.setCornerRadiusTopLeft(0);
                    displayCardPresenterInterface.setCornerRadiusTopRight(0);
                    displayCardPresenterInterface.setCornerRadiusBottomLeft(0);
                    displayCardPresenterInterface.setCornerRadiusBottomRight(0);

                    displayCardPresenterInterface.setBgShapeMasking(shapeNameTemp, true);
                    displayCardPresenterInterface.setBackgroundOpacity(1);
                } else if (purchaseType.equals("PDF")) {
                    new SavingPDF(formatType, qualityType).execute();
                } else if (purchaseType.equals("Image")) {
                    new SavingPicture(formatType, dimensionType).execute();
                }
            }
        }
        // Each gallery returns the same five extras, which are passed unchanged to
        // addDrawableSticker.
        if (requestCode == 1924) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String stickerName = data.getStringExtra("stickerName");
                    String stickerType = data.getStringExtra("stickerType");
                    String type = data.getStringExtra("type");
                    String svgPath = data.getStringExtra("svgPath");
                    String field3 = data.getStringExtra("field3");
                    displayCardPresenterInterface.addDrawableSticker(stickerName, stickerType, type, svgPath, field3);
                } else {
                    Toast.makeText(PosterMakerActivity.this, getResources().getString(com.fennotro.stickergallery.R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 1926) {
            // Runs whatever the result code. setCurrentSticker is called before any colour is
            // applied.
            if (data != null) {
                String changedValue = data.getStringExtra("changedValue");
                int color = data.getIntExtra("color", 0);
                displayCardPresenterInterface.setCurrentSticker();
                if (changedValue.equals("Drawable_Color")) {
                    if (stickerType.equals("STICKER") || stickerType.equals("LOGO")) {
                        mDrawableEditLayout.setVisibility(View.VISIBLE);
                    } else {
                        mShapeEditLayout.setVisibility(View.VISIBLE);
                    }
                    // The int colour is turned into a hex string; example: 0xFFFF0000 gives
                    // "#ffff0000", which Color.parseColor reads as opaque red. The matching panel
                    // is made visible before the colour is applied.
                    onStickerDrawableColor("#" + Integer.toHexString(color));
                } else if (changedValue.equals("Text_Color")) {
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    onStickerTextColor("#" + Integer.toHexString(color));
                } else if (changedValue.equals("Text_Shadow_Color")) {
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    onStickerTextShadowColor("#" + Integer.toHexString(color));
                } else if (changedValue.equals("Text_Bg_Color")) {
                    mTextEditLayout.setVisibility(View.VISIBLE);
                    onStickerTextBgColor("#" + Integer.toHexString(color));
                } else if (changedValue.equals("Border_Color")) {
                    mShapeEditLayout.setVisibility(View.VISIBLE);
                    onBorderColor("#" + Integer.toHexString(color));
                } else if (changedValue.equals("Solid_Color")) {
                    mShapeEditLayout.setVisibility(View.VISIBLE);
                    onSolidColor("#" + Integer.toHexString(color));
                }
            }
        }
    }

    /**
     * Back closes the first open layer in this order: text panel, drawable panel, shape panel,
     * corner panel, background panel, text entry, save sheet, sticker list. isShown is false when
     * any ancestor is hidden. The exit dialog appears only when none of these is open.
     */
    @Override
    public void onBackPressed() {
        if (mTextEditLayout.isShown()) {
            mTextEditLayout.setVisibility(View.GONE);
            setSelected(0);
        } else if (mDrawableEditLayout.isShown()) {
            mDrawableEditLayout.setVisibility(View.GONE);
            setSelected(0);
        } else if (mShapeEditLayout.isShown()) {
            mShapeEditLayout.setVisibility(View.GONE);
            setSelected(0);
        } else if (mCornerRoundedLayout.isShown()) {
            mCornerRoundedLayout.setVisibility(View.GONE);
            setSelected(0);
        } else if (mBackgroundEditLayout.isShown()) {
            mBackgroundEditLayout.setVisibility(View.GONE);
            setSelected(0);
        } else if (mTextView.isShown()) {
            mTextView.setVisibility(View.GONE);
            setSelected(0);
        } else if (lay_save.isShown()) {
            lay_save.setVisibility(View.GONE);
            setSelected(0);
        } else if (lay_container.getVisibility() == View.VISIBLE) {
            lay_container.animate().translationX(-lay_container.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    lay_container.setVisibility(View.GONE);
                    btn_layControls.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else {
            if (exitDialog != null && !exitDialog.isShowing()) {
                exitDialog.show();
            } else if (exitDialog == null) {
                createExitDialog();
                exitDialog.show();
            }
        }
    }


    /**
     * Builds the non-cancelable exit dialog. The ad card is filled only when online and not paid,
     * and only if loadBanner already created adView. removeAllViews runs before adding because a
     * view can have only one parent.
     */
    public void createExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        View dialogView = View.inflate(this, R.layout.dialog_exit_neww, null);
        alertDialogBuilder.setView(dialogView);
        CardView card = dialogView.findViewById(R.id.lay_Native);
        RelativeLayout yes = dialogView.findViewById(R.id.yes);
        RelativeLayout cancel = dialogView.findViewById(R.id.cancel);
        adLayout = dialogView.findViewById(R.id.adlayout);
        if (ImageUtils.isNetworkOnline(this)) {
            if (!ImageUtils.isPaid(PosterMakerActivity.this)) {
                card.setVisibility(View.VISIBLE);
                adLayout.removeAllViews();
                if (adView != null) {
                    adLayout.addView(adView);
                }
            } else {
                card.setVisibility(View.GONE);
            }
        } else {
            card.setVisibility(View.GONE);
        }

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog = alertDialogBuilder.create();
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Builds a medium-rectangle banner with the ad unit id from the string resource and starts
     * loading it. It is not attached here; createExitDialog places it in the exit dialog.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.add_id));
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Deletes a stored template and then the sticker files that no other template row still
     * references; the files of a "TEMP" template (the open design, stored for an export) stay,
     * since the design still uses them. Any exception or Error is swallowed, and the handler is
     * closed in finally on every path.
     */
    private void deleteTemplate(int templateId) {
        DatabaseHandler dbHandler = null;
        try {
            dbHandler = DatabaseHandler.getDbHandler(PosterMakerActivity.this);
            TemplateInfo templateInfo = dbHandler.getTemplateByID(templateId);

            // Only the "STICKER" rows of the template are checked for files to remove.
            ArrayList<DrawableInfo> stickerInfos = dbHandler.getDrawableInfoList(templateInfo.getTEMPLATE_ID(), "STICKER");
            boolean isDeletedFromDB = dbHandler.deleteTemplateInfo(templateInfo.getTEMPLATE_ID());
            if (isDeletedFromDB && !"TEMP".equals(templateInfo.getTEMPLATE_CATEGORY())) {
                for (int i = 0; i < stickerInfos.size(); i++) {
                    DrawableInfo info = stickerInfos.get(i);
                    String stickerPath = info.getSTICKER_PATH();
                    if (stickerPath != null && !"".equals(stickerPath)) {
                        // Only the part before the first colon is kept as the file path; example:
                        // "a.png:b" gives "a.png".
                        String[] stickerResourceUri = stickerPath.split(":");
                        stickerPath = stickerResourceUri[0];
                        int count = dbHandler.getDrawablePathCount(templateInfo.getTEMPLATE_ID(), stickerPath);
                        if (count == 0) {
                            deleteFile(Uri.parse(stickerPath));
                        }
                    }
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        } finally {
            if (dbHandler != null) {
                dbHandler.close();
                dbHandler = null;
            }
        }
    }

    /**
     * Tries up to three deletions while the file still exists: File.delete on the uri's path,
     * delete on its canonical file, then Context.deleteFile by bare name, which only looks in the
     * app's private files directory. It then broadcasts a media scan for the path and returns the
     * result of the last attempt made. An exception is only logged.
     */
    private boolean deleteFile(Uri uri) {
        boolean deleted = false;
        try {
            File file = new File(uri.getPath());
            deleted = file.delete();
            if (file.exists()) {
                try {
                    deleted = file.getCanonicalFile().delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (file.exists()) {
                    deleted = getApplicationContext().deleteFile(file.getName());
                }
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted;
    }


    /**
     * From here to onDuplicate, the text-panel callbacks and the drawable and shape shift
     * callbacks pass their values to the matching presenter method. onTextEdit is the exception:
     * it opens the entry box.
     */
    @Override
    public void onStickerTextColor(String textColor) {
        displayCardPresenterInterface.onStickerTextColor(textColor);
    }

    @Override
    public void onStickerTextFont(String text) {
        displayCardPresenterInterface.onStickerTextFont(text);
    }

    @Override
    public void onStickerTexture(String path) {
        displayCardPresenterInterface.onStickerTexture(path);
    }

    @Override
    public void onStickerTextShadowColor(String shadowColor) {
        displayCardPresenterInterface.onStickerTextShadowColor(shadowColor);
    }

    @Override
    public void onStickerTextShadowColorCancel() {
        displayCardPresenterInterface.onStickerTextShadowColorCancel();
    }

    @Override
    public void onStickerTextBgColor(String bgColor) {
        displayCardPresenterInterface.onStickerTextBgColor(bgColor);
    }

    @Override
    public void onStickerTextStrokeOuterColor(String color) {
        displayCardPresenterInterface.onStickerTextStrokeOuterColor(color);
    }

    @Override
    public void setTextStrokeOuterValue(float outerValue) {
        displayCardPresenterInterface.setTextStrokeOuterValue(outerValue);
    }

    @Override
    public void onStickerTextStrokeValue(float strokeValue) {
        displayCardPresenterInterface.onStickerTextStrokeValue(strokeValue);
    }

    @Override
    public void setDrawingMode(String drawingMode) {
        displayCardPresenterInterface.setDrawingMode(drawingMode);
    }

    @Override
    public void onStickerTextBgTexture(String bgImage) {
        displayCardPresenterInterface.onStickerTextBgTexture(bgImage);
    }

    @Override
    public void onStickerTextOpacity(double value) {
        displayCardPresenterInterface.onStickerTextOpacity(value);
    }

    @Override
    public void onStickerTextBgOpacity(double value) {
        displayCardPresenterInterface.onStickerTextBgOpacity(value);
    }

    @Override
    public void setTextShadow(int value) {
        displayCardPresenterInterface.setTextShadow(value);
    }

    @Override
    public void onStickerTextAlignment(TextStickerBottomPresenterImpl.Alignment aAlignment) {
        displayCardPresenterInterface.onStickerTextAlignment(aAlignment);
    }

    @Override
    public void onStickerTextType(TextStickerBottomPresenterImpl.TextType aTextType) {
        displayCardPresenterInterface.onStickerTextType(aTextType);
    }

    /**
     * There are three onStickerShift overloads, one for each panel's StickerShift enum. Each goes
     * to the presenter overload for that type.
     */
    @Override
    public void onStickerShift(TextStickerBottomPresenterImpl.StickerShift aStickerShift) {
        displayCardPresenterInterface.onStickerShift(aStickerShift);
    }

    @Override
    public void onTextLetter(TextStickerBottomPresenterImpl.TextLetterStyle textLetterStyle) {
        displayCardPresenterInterface.onTextLetterStyle(textLetterStyle);
    }

    /**
     * Opens the entry box. Edit mode and the prefilled text are set only when the current sticker
     * is a text sticker; otherwise the box keeps whatever text it last held.
     */
    @Override
    public void onTextEdit() {
        mDrawableEditLayout.setVisibility(View.GONE);
        mShapeEditLayout.setVisibility(View.GONE);
        mCornerRoundedLayout.setVisibility(View.GONE);
        mTextView.setVisibility(View.VISIBLE);
        Sticker currentSticker = displayCardPresenterInterface.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker) {
            editText = true;
            TextSticker textSticker = (TextSticker) currentSticker;
            mEditText.setText(textSticker.getText());
            mEditText.requestFocus();
            Utility.showKeyboard(PosterMakerActivity.this, mEditText);
        }
    }

    @Override
    public void setHorizontalRotation(float xRotation) {
        displayCardPresenterInterface.setHorizontalRotation(xRotation);
    }

    @Override
    public void setVerticalRotation(float yRotation) {
        displayCardPresenterInterface.setVerticalRotation(yRotation);
    }

    @Override
    public void setCurveRotation(float zRotation) {
        displayCardPresenterInterface.setCurveRotation(zRotation);
    }

    @Override
    public void onStickerShift(DrawableStickerBottomPresenterImpl.StickerShift aStickerShift) {
        displayCardPresenterInterface.onStickerShift(aStickerShift);
    }

    @Override
    public void onStickerShift(DrawableShapeBottomPresenterImpl.StickerShift aStickerShift) {
        displayCardPresenterInterface.onStickerShift(aStickerShift);
    }

    @Override
    public void onSizeMinus() {
        displayCardPresenterInterface.onSizeMinus();
    }

    @Override
    public void onSizePlus() {
        displayCardPresenterInterface.onSizePlus();
    }

    @Override
    public void onRotateLeft() {
        displayCardPresenterInterface.onRotateLeft();
    }

    @Override
    public void onRotateRight() {
        displayCardPresenterInterface.onRotateRight();
    }

    @Override
    public void onDuplicate() {
        displayCardPresenterInterface.onStickerDuplicate();
    }

    /**
     * These picker callbacks, and the border and solid ones for shapes below, open the colour
     * picker through callPickerActivity. Each passes the value name that onActivityResult later
     * branches on.
     */
    @Override
    public void onStickerTextColorPicker_Image() {
        callPickerActivity("Text_Color", "TEXT");
    }

    @Override
    public void onStickerTextShadowColorPicker_Image() {
        callPickerActivity("Text_Shadow_Color", "TEXT");
    }

    @Override
    public void onStickerTextBgColorPicker_Image() {
        callPickerActivity("Text_Bg_Color", "TEXT");
    }

    @Override
    public void onStickerDrawableColorPicker_Image() {
        callPickerActivity("Drawable_Color", "STICKER");
    }

    /**
     * Records the sticker kind for the 1926 result and deselects the sticker. It then snapshots
     * mSetUpView1 into withoutWatermark and starts ColorPickerActivity with white as the starting
     * colour.
     */
    private void callPickerActivity(String changedValue, String type) {
        stickerType = type;
        resetSticker();
        withoutWatermark = utility.getBitmapFromView(mSetUpView1);
        Intent intent = new Intent(PosterMakerActivity.this, ColorPickerActivity.class);
        intent.putExtra("changedValue", changedValue);
        intent.putExtra("color", Color.WHITE);
        startActivityForResult(intent, 1926);

    }

    /**
     * Snapshot of the design area taken by callPickerActivity just before the colour picker
     * starts. It is public and static, so it can be read without a reference to this activity.
     */
    public static Bitmap withoutWatermark;

    @Override
    public void onStickerDrawableColor(String drawableColor) {
        displayCardPresenterInterface.onStickerDrawableColor(drawableColor);
    }

    @Override
    public void onStickerDrawableOpacity(double value) {
        displayCardPresenterInterface.onStickerDrawableOpacity(value);
    }

    @Override
    public void onStickerDrawableHue(double value) {
        displayCardPresenterInterface.onStickerDrawableHue(value);
    }

    @Override
    public void onRotationHorizontal(float value) {
        displayCardPresenterInterface.onRotationHorizontal(value);
    }

    @Override
    public void onRotationVertical(float value) {
        displayCardPresenterInterface.onRotationVertical(value);
    }

    /**
     * Horizontal and vertical flips are forwarded; the normal-rotation and shape-selection
     * callbacks do nothing here.
     */
    @Override
    public void onRotationNormal(float value) {

    }

    @Override
    public void setShapeSelection(String value) {

    }

    @Override
    public void onBorderColor(String value) {
        displayCardPresenterInterface.onBorderColor(value);
    }

    @Override
    public void onSolidColor(String value) {
        displayCardPresenterInterface.onSolidColor(value);
    }

    @Override
    public void onBorderStyle(String value) {
        displayCardPresenterInterface.onBorderStyle(value);
    }

    @Override
    public void onBorderColor_From_Image() {
        callPickerActivity("Border_Color", "SHAPE");
    }

    @Override
    public void onSolidColor_From_Image() {
        callPickerActivity("Solid_Color", "SHAPE");

    }


    /**
     * Cancelling a border or solid colour pick changes nothing here.
     */
    @Override
    public void onBorderColorCancel() {

    }

    @Override
    public void onSolidColorCancel() {

    }

    @Override
    public void onBorderOpacity(double value) {
        displayCardPresenterInterface.onBorderOpacity(value);
    }

    @Override
    public void onSolidOpacity(double value) {
        displayCardPresenterInterface.onSolidOpacity(value);
    }


    @Override
    public void onBorderWidth(double value) {
        displayCardPresenterInterface.onBorderWidth(value);
    }

    @Override
    public void setShapeGradient(String value) {
        displayCardPresenterInterface.onShapeGradient(value);
    }

    /**
     * Posting defers the resize until mCenterTopView has been attached and laid out. It then sets
     * both width and height to screenWidth, for example 1080 by 1080 on a 1080 px wide display.
     */
    private void resizeParentView() {
        mCenterTopView.post(new Runnable() {
            @Override
            public void run() {
                mCenterTopView.getLayoutParams().width = (int) screenWidth;
                mCenterTopView.getLayoutParams().height = (int) screenWidth;
            }
        });

    }


    /**
     * Writes the bitmap as a one-page PDF and returns its absolute path, or "" on an IOException.
     * The page is as large in PDF points as the image is in pixels, so a 2048 by 2048 bitmap gives
     * a 2048 by 2048 point page. The image is embedded losslessly at the origin.
     */
    private String getPdfPathAndSave(Bitmap bitmap) {

        String pdfPath = "";
        try (PDDocument document = new PDDocument()) {
            PDImageXObject pdImage = LosslessFactory.createFromImage(document, bitmap);

            PDRectangle pageSize = new PDRectangle(pdImage.getWidth(), pdImage.getHeight());
            PDPage page = new PDPage(pageSize);
            document.addPage(page);
            // The three flags open the PDFBox content stream to append, compress and reset the
            // graphics context.
            PDPageContentStream contentStream = new PDPageContentStream(document, page, true, true, true);
            contentStream.drawImage(pdImage, 0, 0);
            contentStream.close();
            // Files go to a "Logo Maker PDF" folder in the public Downloads directory, named with
            // the current time in milliseconds. An existing file with that name is removed first.
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File pdfFolder = new File(folder + "/" + "Logo Maker PDF");
            pdfFolder.mkdirs();
            String fileName = "LogoMakerPDF-" + System.currentTimeMillis() + ".pdf";
            File pdfFile = new File(pdfFolder, fileName);
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
            pdfPath = pdfFile.getAbsolutePath();
            document.save(pdfPath);
            document.close();

            // The gallery updates and the media scan broadcast let other apps see the new file.
            ImageUtils.updateGallery(pdfPath);
            ImageUtils.updateGallery(pdfFile.toString());
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pdfFile)));
        } catch (IOException e) {
            Log.e("PdfBox-Android-Sample", "Exception thrown while creating PDF", e);
            pdfPath = "";
        }
        return pdfPath;
    }


    /**
     * Loads a stored template on a worker thread through loadingTemplateData and finishes it on
     * the main thread with afterLoadingTemplate. The progress message depends on whether the
     * template is one of the user's designs ("MY_DESIGN"). doInBackground always returns true, and
     * this task does not dismiss dialogMain itself.
     */
    private class LoadingTemplate extends AsyncTask<Integer, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogMain = new ProgressDialog(PosterMakerActivity.this);
            if (template_Type.equals("MY_DESIGN")) {
                dialogMain.setMessage(getResources().getString(com.fennotro.stickergallery.R.string.please_wait_));
            } else {
                dialogMain.setMessage(getResources().getString(R.string.downLoadTemplate));
            }
            dialogMain.setCancelable(false);
            dialogMain.show();
        }

        @Override
        protected Boolean doInBackground(Integer... masterTemplateId) {
            displayCardPresenterInterface.loadingTemplateData(masterTemplateId[0]);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                displayCardPresenterInterface.afterLoadingTemplate();
            } else {
                onDestroy();
            }
        }
    }

    /**
     * Decodes the background on a worker thread, then sizes it and dismisses dialogMain on the
     * main thread.
     */
    private class AddBackgroundAsync extends AsyncTask<Integer, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogMain = new ProgressDialog(PosterMakerActivity.this);
            dialogMain.setMessage(getResources().getString(R.string.please_wait));
            dialogMain.setCancelable(false);
            dialogMain.show();
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            displayCardPresenterInterface.decodeBackground();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            displayCardPresenterInterface.setBackgroundDimension();
            dialogMain.dismiss();
        }
    }

    /**
     * Works like AddBackgroundAsync for a background picked in the gallery, and also restores full
     * opacity in case the transparent option was in use.
     */
    private class UpdateBackgroundAsync extends AsyncTask<Integer, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialogMain = new ProgressDialog(PosterMakerActivity.this);
            dialogMain.setMessage(getResources().getString(R.string.please_wait));
            dialogMain.setCancelable(false);
            dialogMain.show();
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            displayCardPresenterInterface.decodeBackground();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            displayCardPresenterInterface.setBackgroundDimension();
            displayCardPresenterInterface.setBackgroundOpacity(1);
            dialogMain.dismiss();

        }
    }

    /**
     * Opens a colour dialog on the current background colour, or on white when none is set. OK
     * switches to a plain-colour background and decodes and sizes it directly on the main thread.
     */
    private void openColorPicker() {
        String color = displayCardPresenterInterface.getColor();
        if (color.equals("")) {
            color = "#" + Integer.toHexString(Color.WHITE);
        }
        int initialColor = Color.parseColor(color);
        AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(PosterMakerActivity.this, initialColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                displayCardPresenterInterface.setBackgroundOpacity(1);
                displayCardPresenterInterface.setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE.COLOR);
                displayCardPresenterInterface.setColor("#" + Integer.toHexString(color));
                displayCardPresenterInterface.decodeBackground();
                displayCardPresenterInterface.setBackgroundDimension();
            }
        });
        ambilWarnaDialog.show();
    }

    /*---Save Actions---*/


    private class SavingPDF extends AsyncTask<Integer, Void, Boolean> {
        /**
         * Exports the design as a PDF behind its own progress dialog. saveType keeps the format,
         * and qualityType decides the render size.
         */
        ProgressDialog dialog = new ProgressDialog(PosterMakerActivity.this);
        String pdfPath = "";
        String qualityType;
        String saveType;

        public SavingPDF(String formatType, String qualityType) {
            this.saveType = formatType;
            this.qualityType = qualityType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage(getResources().getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Integer... integers) {
            Point screenDimension = new Point();
            screenDimension.x = (int) screenWidth;
            screenDimension.y = (int) screenHeight;

            // High quality renders at 2048 square and small quality at 1080 square. The string
            // uses the same "0:0-width:height" form as saveRatio.
            String tempRatio = "0:0-2048:2048";

            if (qualityType.equals("SmallQuality")) {
                tempRatio = "0:0-1080:1080";
            }

            DatabaseHandler dbHandler = DatabaseHandler.getDbHandler(getApplicationContext());
            // The design is stored as a temporary "TEMP" template at that size so ImageSaveCanvas
            // can render it by id. The template is deleted afterwards when the id is not negative,
            // even if rendering returned null.
            int masterTemplateId = displayCardPresenterInterface.saveWithMasterTemplateId(
                    dbHandler,
                    "TEMP", "",
                    tempRatio);

            // The false here is the JPEG flag that SavingPicture passes as
            // formatType.equals("JPEG").
            Bitmap finalTemplate = new ImageSaveCanvas(PosterMakerActivity.this, screenDimension)
                    .getTemplateBitmap(masterTemplateId,
                            displayCardPresenterInterface.getBgView(), false);
            if (finalTemplate != null) {
                pdfPath = getPdfPathAndSave(finalTemplate);
            }

            if (masterTemplateId >= 0) {
                deleteTemplate(masterTemplateId);
            }

            if (finalTemplate != null) {
                // Recycling frees the bitmap's pixel memory once the PDF has been written.
                finalTemplate.recycle();
                finalTemplate = null;
            }
            // Always true; onPostExecute judges success by a non-empty pdfPath.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            dialog.dismiss();
            // On success a toast confirms the save, ShareActivity opens with the path and format,
            // and showInterstitialAd is called. On failure the dialog just closes.
            if (!pdfPath.equals("")) {
                Toast.makeText(PosterMakerActivity.this, getResources().getString(R.string.save_pdf), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PosterMakerActivity.this, ShareActivity.class);
                intent.putExtra("outputImagePath", pdfPath);
                intent.putExtra("formatType", formatType);
                startActivity(intent);
                showInterstitialAd();
            }
        }
    }

    /**
     * Exports the design as an image in formatType. The output size is read from the saveRatio
     * field when doInBackground runs, not when the task is built.
     */
    private class SavingPicture extends AsyncTask<String, Void, Boolean> {
        Bitmap finalTemplate;
        String formatType;
        ProgressDialog dialog = new ProgressDialog(PosterMakerActivity.this);
        String outputImagePath = "";

        public SavingPicture(String formatType, String dimensionType) {
            this.formatType = formatType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setMessage(getResources().getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            Point screenDimension = new Point();
            screenDimension.x = (int) screenWidth;
            screenDimension.y = (int) screenHeight;

            DatabaseHandler dbHandler = DatabaseHandler.getDbHandler(getApplicationContext());
            // Follows the same temporary-template pattern as SavingPDF, sized by saveRatio;
            // example: a Custom width of 500 gives "0:0-500:500".
            int masterTemplateId = displayCardPresenterInterface.saveWithMasterTemplateId(
                    dbHandler,
                    "TEMP", "",
                    saveRatio);


            // The transparent format uses its own canvas class, which takes no JPEG flag. The
            // other formats share ImageSaveCanvas, with the flag true only for "JPEG".
            if (formatType.equals("TRANSPARENT_BG")) {
                finalTemplate = new ImageSaveCanvasTransparentBg(PosterMakerActivity.this, screenDimension)
                        .getTemplateBitmap(masterTemplateId,
                                displayCardPresenterInterface.getBgView());
            } else {
                finalTemplate = new ImageSaveCanvas(PosterMakerActivity.this, screenDimension)
                        .getTemplateBitmap(masterTemplateId,
                                displayCardPresenterInterface.getBgView(), formatType.equals("JPEG"));
            }
            // An empty outputImagePath tells onPostExecute that nothing was saved.
            if (finalTemplate != null) {
                // saveBitmap returns the written path, which onPostExecute passes to
                // ShareActivity.
                outputImagePath = ImageUtils.saveBitmap(PosterMakerActivity.this, finalTemplate, formatType);
                if (finalTemplate != null) {
                    finalTemplate.recycle();
                    finalTemplate = null;
                }
            }

            // The temporary template is removed whether or not a bitmap was produced.
            if (masterTemplateId >= 0) {
                deleteTemplate(masterTemplateId);
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            dialog.dismiss();

            if (!outputImagePath.equals("")) {
                Intent intent = new Intent(PosterMakerActivity.this, ShareActivity.class);
                intent.putExtra("outputImagePath", outputImagePath);
                intent.putExtra("formatType", formatType);
                startActivity(intent);
                showInterstitialAd();
            }
        }
    }

    /**
     * Stores the design as a "My Design" draft: it snapshots mSetUpView1, halves the snapshot for
     * a thumbnail, writes the thumbnail, and saves the template with it and the current ratio. The
     * result is the new id when positive, otherwise -1, including when any exception or Error is
     * caught.
     */
    private class SaveDesignImageAsync extends AsyncTask<Void, Void, Integer> {
        Bitmap thumbBitmap = null;
        int newTemplateId = -1;
        final ProgressDialog progressDialog = new ProgressDialog(PosterMakerActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... aVoid) {
            try {
                thumbBitmap = utility.getBitmapFromView(mSetUpView1);
                if (thumbBitmap != null) {
                    // Example: a 1080 by 1080 design area gives a 540 by 540 thumbnail.
                    Bitmap temp = ImageUtils.resizeBitmap(thumbBitmap, mSetUpView1.getWidth() / 2, mSetUpView1.getHeight() / 2);
                    String thumbFile = ImageUtils.saveBitmapObject(temp);
                    if (thumbFile != null && !thumbFile.equals("")) {
                        DatabaseHandler dbHandler = DatabaseHandler.getDbHandler(getApplicationContext());
                        // Unlike the exports, the draft is stored under "My Design" with the
                        // presenter's own ratio and is not deleted afterwards.
                        newTemplateId = displayCardPresenterInterface.saveWithMasterTemplateId(dbHandler, "My Design", thumbFile, displayCardPresenterInterface.getRatio());


                        if (thumbBitmap != null) {
                            thumbBitmap.recycle();
                            thumbBitmap = null;
                        }

                        if (newTemplateId > 0) {
                            return newTemplateId;
                        } else {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                } else {
                    return -1;
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
            return -1;
        }

        @Override
        protected void onPostExecute(Integer templateId) {
            super.onPostExecute(templateId);
            progressDialog.dismiss();
            // Only a positive id counts as saved. When the editor was opened on one of the user's
            // designs, the static MyDraftTemplateActivity.updateDesign flag is also set.
            if (templateId > 0) {
                Toast.makeText(PosterMakerActivity.this, getResources().getString(R.string.create_successfully), Toast.LENGTH_SHORT).show();
                if (template_Type.equals("MY_DESIGN")) {
                    MyDraftTemplateActivity.updateDesign = true;
                }
            } else {
                Toast.makeText(PosterMakerActivity.this, getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Wires the gradient dialog: two colour swatches, a flip button, four orientation previews,
     * Done and Cancel. The previews img_1, img_3, img_5 and img_6 select the frames iv_1_ to iv_4_
     * in that order.
     */
    private void initGradient() {
        img_start = findViewById(R.id.img_start_gradient);
        img_end = findViewById(R.id.img_end_gradient);
        ImageButton img_flip = findViewById(R.id.img_flip_gradient);
        img_1 = findViewById(R.id.img_1);
        img_3 = findViewById(R.id.img_3);
        img_5 = findViewById(R.id.img_5);
        img_6 = findViewById(R.id.img_6);

        imgArr_gradient[0] = findViewById(R.id.iv_1_);
        imgArr_gradient[1] = findViewById(R.id.iv_2_);
        imgArr_gradient[2] = findViewById(R.id.iv_3_);
        imgArr_gradient[3] = findViewById(R.id.iv_4_);

        img_start.setBackgroundColor(colors[0]);
        img_end.setBackgroundColor(colors[1]);

        img_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorPicker("start");
            }
        });

        img_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPicker("end");
            }
        });

        // Flipping swaps the two colours and redraws the swatches and previews. Nothing reaches
        // the background until Done.
        img_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int temp = colors[0];
                colors[0] = colors[1];
                colors[1] = temp;
                img_start.setBackgroundColor(colors[0]);
                img_end.setBackgroundColor(colors[1]);
                applyGradientBackground();
            }
        });

        img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking an orientation only updates the field and the frame highlight; the
                // previews already show all four orientations.
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                setOrientationSelected(R.id.iv_1_);
            }
        });

        img_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                setOrientationSelected(R.id.iv_2_);
            }
        });

        img_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientation = GradientDrawable.Orientation.TL_BR;
                setOrientationSelected(R.id.iv_3_);
            }
        });

        img_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientation = GradientDrawable.Orientation.TR_BL;
                setOrientationSelected(R.id.iv_4_);
            }
        });

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The enum is stored as its name, for example
                    // {"Orientation":"TL_BR","Color1":"#ffff0000","Color2":"#ff0000ff"}, which
                    // setGradientInDialog reads back with Orientation.valueOf.
                    jsonObject.put("Orientation", orientation);
                    jsonObject.put("Color1", "#" + Integer.toHexString(colors[0]));
                    jsonObject.put("Color2", "#" + Integer.toHexString(colors[1]));

                    // Done switches the background to GRADIENT, decodes and sizes it on the main
                    // thread, closes the dialog and restores full opacity.
                    displayCardPresenterInterface.setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE.GRADIENT);
                    displayCardPresenterInterface.setGradient(jsonObject.toString());
                    displayCardPresenterInterface.decodeBackground();
                    displayCardPresenterInterface.setBackgroundDimension();
                    lay_Gradient.setVisibility(View.GONE);
                    displayCardPresenterInterface.setBackgroundOpacity(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Cancel only hides the dialog. Edited colours stay in the fields until the next open
        // reloads them from the background's gradient.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_Gradient.setVisibility(View.GONE);
            }
        });
        // The previews and the orientation highlight are drawn once at setup from the default
        // colours and orientation.
        applyGradientBackground();
        setOrientation(orientation);
    }

    private void showColorPicker(String colorPickFor) {
        // Opens the colour dialog on the start or end colour; only OK changes anything.
        int initialColor = colorPickFor.equals("start") ? colors[0] : colors[1];
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this,
                initialColor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        updateColor(color, colorPickFor);

                    }
                });

        colorPickerDialog.show();
    }

    /**
     * Stores the picked colour and repaints its swatch. For opaque values the hex string round
     * trip through parseColor returns the same colour; example: 0xff00ff00 becomes "#ff00ff00".
     */
    private void updateColor(int color, String colorPickFor) {
        if (colorPickFor.equals("start")) {
            colors[0] = color;
            img_start.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(color)));
        } else {
            colors[1] = color;
            img_end.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(color)));
        }
        applyGradientBackground();
    }

    /**
     * Draws four 100 by 100 previews of the current two colours, one for each orientation,
     * whatever orientation is selected. mutate gives each drawable its own state.
     */
    private void applyGradientBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{colors[0], colors[1]}
        );
        gradientDrawable.mutate();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        img_1.setImageBitmap(ImageUtils.drawableToBitmap(gradientDrawable, 100, 100));

        GradientDrawable gradientDrawable1 = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{colors[0], colors[1]}
        );
        gradientDrawable1.mutate();
        gradientDrawable1.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        img_3.setImageBitmap(ImageUtils.drawableToBitmap(gradientDrawable1, 100, 100));

        GradientDrawable gradientDrawable2 = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{colors[0], colors[1]}
        );
        gradientDrawable2.mutate();
        gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        img_5.setImageBitmap(ImageUtils.drawableToBitmap(gradientDrawable2, 100, 100));


        GradientDrawable gradientDrawable3 = new GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                new int[]{colors[0], colors[1]}
        );
        gradientDrawable3.mutate();
        gradientDrawable3.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        img_6.setImageBitmap(ImageUtils.drawableToBitmap(gradientDrawable3, 100, 100));

    }

    /**
     * Highlights the frame for the given orientation. Anything other than TOP_BOTTOM, LEFT_RIGHT
     * or TL_BR, including orientations the dialog cannot pick, highlights the fourth frame.
     */
    private void setOrientation(GradientDrawable.Orientation orientation) {
        if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) {
            setOrientationSelected(R.id.iv_1_);
        } else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) {
            setOrientationSelected(R.id.iv_2_);
        } else if (orientation == GradientDrawable.Orientation.TL_BR) {
            setOrientationSelected(R.id.iv_3_);
        } else {
            setOrientationSelected(R.id.iv_4_);
        }
    }


    /**
     * Gives the matching frame the selection border and clears the others; resource 0 removes the
     * background.
     */
    public void setOrientationSelected(int selectedID) {
        int i = 0;
        while (i < imgArr_gradient.length) {
            if (imgArr_gradient[i].getId() == selectedID) {
                imgArr_gradient[i].setBackgroundResource(R.drawable.border_selection);
            } else {
                imgArr_gradient[i].setBackgroundResource(0);
            }
            i++;
        }
    }


    /**
     * Prepares and opens the save sheet. A stored format restores its row, its panel and a checked
     * box; with none stored the sheet resets to PNG, HD at Constants.ratio_list[1] and high
     * quality, with the box unchecked. A stored dimension or quality then overrides those choices.
     */
    private void showSaveDialog() {
        if (ImageUtils.isPaid(PosterMakerActivity.this)) {
            imgLock1.setVisibility(View.GONE);
            imgLock2.setVisibility(View.GONE);
            imgLock3.setVisibility(View.GONE);
            imgLock4.setVisibility(View.GONE);
            imgLock5.setVisibility(View.GONE);
        }
        if (!prefs.getString("formatType", "").equals("")) {
            formatType = prefs.getString("formatType", "");
            if (formatType.equals("JPEG")) {
                setLayoutFormatSelected(R.id.lay_JPG);
                setTextFormatSelected(R.id.txt_JPG);
                lay_main_imageFormat.setVisibility(View.VISIBLE);
                lay_main_pdfFormat.setVisibility(View.GONE);
            } else if (formatType.equals("PNG")) {
                setLayoutFormatSelected(R.id.lay_PNG);
                setTextFormatSelected(R.id.txt_PNG);
                lay_main_imageFormat.setVisibility(View.VISIBLE);
                lay_main_pdfFormat.setVisibility(View.GONE);
            } else if (formatType.equals("TRANSPARENT_BG")) {
                setLayoutFormatSelected(R.id.lay_BgTransparent);
                setTextFormatSelected(R.id.txt_BgTransparent);
                lay_main_imageFormat.setVisibility(View.VISIBLE);
                lay_main_pdfFormat.setVisibility(View.GONE);
            } else if (formatType.equals("PDF")) {
                setLayoutFormatSelected(R.id.lay_PDF);
                setTextFormatSelected(R.id.txt_PDF);
                lay_main_imageFormat.setVisibility(View.GONE);
                lay_main_pdfFormat.setVisibility(View.VISIBLE);
            }
            // The box is checked whenever any format is stored. Tapping another format row later
            // unchecks it unless that row matches the stored format.
            checkBox.setChecked(true);
        } else {
            formatType = "PNG";
            dimensionType = "HD";
            saveRatio = Constants.ratio_list[1];

            setLayoutFormatSelected(R.id.lay_PNG);
            setTextFormatSelected(R.id.txt_PNG);

            setLayoutDimensionSelected(R.id.lay_size2);
            setTextDimensionSelected(R.id.txt_size2);

            setLayoutQualitySelected(R.id.lay_high_quality);
            setTextQualitySelected(R.id.txt_high);

            checkBox.setChecked(false);
            lay_main_imageFormat.setVisibility(View.VISIBLE);
            lay_main_pdfFormat.setVisibility(View.GONE);
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        }
        // The stored dimension restores its highlight and the size written with it; a stored Custom
        // takes this session's custom size, and none (empty) until one is entered.
        if (!prefs.getString("dimensionType", "").equals("")) {
            // Each stored preset restores the same Constants.ratio_list index that its row uses in
            // onClick, so saveRatio always agrees with the highlighted row.
            dimensionType = prefs.getString("dimensionType", "");
            if (dimensionType.equals("Standard")) {
                saveRatio = Constants.ratio_list[0];
                setLayoutDimensionSelected(R.id.lay_size1);
                setTextDimensionSelected(R.id.txt_size1);
                customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
            } else if (dimensionType.equals("HD")) {
                saveRatio = Constants.ratio_list[1];
                setLayoutDimensionSelected(R.id.lay_size2);
                setTextDimensionSelected(R.id.txt_size2);
                customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
            } else if (dimensionType.equals("HD+")) {
                saveRatio = Constants.ratio_list[2];
                setLayoutDimensionSelected(R.id.lay_size3);
                setTextDimensionSelected(R.id.txt_size3);
                customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
            } else if (dimensionType.equals("Logo")) {
                saveRatio = Constants.ratio_list[3];
                setLayoutDimensionSelected(R.id.lay_size4);
                setTextDimensionSelected(R.id.txt_size4);
                customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
            } else if (dimensionType.equals("Google")) {
                saveRatio = Constants.ratio_list[4];
                setLayoutDimensionSelected(R.id.lay_size5);
                setTextDimensionSelected(R.id.txt_size5);
                customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
            } else if (dimensionType.equals("Facebook")) {
                saveRatio = Constants.ratio_list[5];
                setLayoutDimensionSelected(R.id.lay_size6);
                setTextDimensionSelected(R.id.txt_size6);
                customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
            } else if (dimensionType.equals("Twitter")) {
                saveRatio = Constants.ratio_list[6];
                setLayoutDimensionSelected(R.id.lay_size7);
                setTextDimensionSelected(R.id.txt_size7);
                customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
            } else if (dimensionType.equals("LinkedIn")) {
                saveRatio = Constants.ratio_list[7];
                setLayoutDimensionSelected(R.id.lay_size8);
                setTextDimensionSelected(R.id.txt_size8);
                customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
            } else if (dimensionType.equals("Custom")) {
                saveRatio = saveRatioTemp;
                setLayoutDimensionSelected(R.id.lay_Custom);
                setTextDimensionSelected(R.id.txt_custom);
                customEdit.setColorFilter(getResources().getColor(R.color.white));
            }
        } else {
            customEdit.setColorFilter(getResources().getColor(R.color.colorPrimary));
        }
        if (!prefs.getString("qualityType", "").equals("")) {
            // A stored quality only sets qualityType and moves the highlight; nothing else on the
            // sheet depends on it.
            qualityType = prefs.getString("qualityType", "");
            if (qualityType.equals("HighQuality")) {
                setLayoutQualitySelected(R.id.lay_high_quality);
                setTextQualitySelected(R.id.txt_high);
            } else if (qualityType.equals("SmallQuality")) {
                setLayoutQualitySelected(R.id.lay_smallSizeQuality);
                setTextQualitySelected(R.id.txt_small);
            }
        }
        // The sheet container is shown and the bottom sheet opens in its collapsed state.
        lay_save.setVisibility(View.VISIBLE);
        bottomSaveSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * The highlight helpers below share one pattern: the view whose id equals selectedID gets the
     * primary-colour background or white text, and the rest get a transparent background or the
     * dark primary text colour.
     */
    private void setLayoutFormatSelected(int selectedID) {
        int i = 0;
        while (i < layFormatArr.length) {
            if (layFormatArr[i].getId() == selectedID) {
                layFormatArr[i].setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                layFormatArr[i].setBackgroundColor(Color.TRANSPARENT);
            }
            i++;
        }
    }

    /**
     * Highlights one of the nine size rows, Custom included.
     */
    private void setLayoutDimensionSelected(int selectedID) {
        int i = 0;
        while (i < layDimensionArr.length) {
            if (layDimensionArr[i].getId() == selectedID) {
                layDimensionArr[i].setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                layDimensionArr[i].setBackgroundColor(Color.TRANSPARENT);
            }
            i++;
        }
    }

    /**
     * Sets label colours for the four format rows.
     */
    private void setTextFormatSelected(int selectedID) {
        int i = 0;
        while (i < txtFormatArr.length) {
            if (txtFormatArr[i].getId() == selectedID) {
                txtFormatArr[i].setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                txtFormatArr[i].setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
            i++;
        }
    }

    /**
     * Sets label colours for the nine size rows.
     */
    private void setTextDimensionSelected(int selectedID) {
        int i = 0;
        while (i < txtDimensionArr.length) {
            if (txtDimensionArr[i].getId() == selectedID) {
                txtDimensionArr[i].setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                txtDimensionArr[i].setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
            i++;
        }
    }


    /**
     * Highlights one of the two PDF quality rows.
     */
    private void setLayoutQualitySelected(int selectedID) {
        int i = 0;
        while (i < layQualityArr.length) {
            if (layQualityArr[i].getId() == selectedID) {
                layQualityArr[i].setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                layQualityArr[i].setBackgroundColor(Color.TRANSPARENT);
            }
            i++;
        }
    }


    /**
     * Sets label colours for the two PDF quality rows.
     */
    private void setTextQualitySelected(int selectedID) {
        int i = 0;
        while (i < txtQualityArr.length) {
            if (txtQualityArr[i].getId() == selectedID) {
                txtQualityArr[i].setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                txtQualityArr[i].setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            }
            i++;
        }
    }


    AlertDialog widthHeightDialog = null;

    /**
     * Builds the custom size dialog, which asks for one number used as both width and height. Done
     * accepts 200 to 2048 inclusive; example: 500 sets saveRatio and saveRatioTemp to
     * "0:0-500:500" and the label to Custom (500*500), then closes the dialog.
     */
    public void createWidthHeightDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setCancelable(false);
        View dialogView = View.inflate(this, R.layout.width_height_dialog, null);
        alertDialogBuilder.setView(dialogView);
        final EditText edit_width = dialogView.findViewById(R.id.edit_width);
        TextView txtHeight = dialogView.findViewById(R.id.txtHeight);
        TextView txt_limit = dialogView.findViewById(R.id.txt_limit);
        txt_limit.setText("(" + getResources().getString(R.string.width) + " > 200 " + getResources().getString(com.fennotro.iaplibrary.R.string.txt_or) + " " + getResources().getString(R.string.width) + " < 2048)");
        RelativeLayout done = dialogView.findViewById(R.id.done);
        RelativeLayout cancel = dialogView.findViewById(R.id.cancel);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeypad(PosterMakerActivity.this);
                String inputText = edit_width.getText().toString();
                // Empty input, or input that does not parse as an int such as 99999999999, clears
                // saveRatio and keeps the dialog open, so Save asks for a value until a valid size
                // is entered.
                if (!inputText.equals("")) {
                    try {
                        int width = Integer.parseInt(inputText);
                        // An out-of-range value only shows an error; saveRatio and saveRatioTemp
                        // keep their previous values.
                        if (width < 200) {
                            edit_width.setError(getResources().getString(R.string.minimum_size) + " 200 px");
                        } else if (width > 2048) {
                            edit_width.setError(getResources().getString(R.string.maximum_size) + " 2048 px");
                        } else {
                            saveRatio = "0:0-" + inputText + ":" + inputText;
                            saveRatioTemp = saveRatio;
                            txt_custom.setText(getResources().getString(R.string.custom) + " (" + inputText + "*" + inputText + ")");
                            widthHeightDialog.dismiss();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        saveRatio = "";
                        edit_width.setError(getResources().getString(R.string.minimum_size) + " 20 pixels");
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        saveRatio = "";
                        edit_width.setError(getResources().getString(R.string.minimum_size) + " 20 pixels");
                    }
                } else {
                    saveRatio = "";
                    edit_width.setError(getResources().getString(R.string.enter_value));
                    txt_custom.setText(getResources().getString(R.string.custom) + " (" + getResources().getString(R.string.width) + "*" + getResources().getString(R.string.height) + ")");
                }
            }
        });

        // Cancel closes the dialog and keeps the previous saveRatio.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                widthHeightDialog.dismiss();
            }
        });

        // Mirrors the typed width into the height label; for example, typing 300 shows " * 300",
        // because the export is always square.
        edit_width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String inputText = edit_width.getText().toString();
                if (!inputText.equals("")) {
                    try {
                        int width = Integer.parseInt(inputText);
                        txtHeight.setText(" * " + width);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    txtHeight.setText(" * " + getResources().getString(R.string.height));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Built only once; callers show it through widthHeightDialog.
        widthHeightDialog = alertDialogBuilder.create();
    }


}
