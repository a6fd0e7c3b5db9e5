/*
 * Builds the editing canvas for a logo or card: it makes a background bitmap, places text and
 * drawable stickers on it, passes editing actions to the view, and saves the result as database
 * rows. A template loads in three steps. loadingTemplateData reads the template, text and sticker
 * rows into stickerInfoByOrder. afterLoadingTemplate clears the canvas, copies the template's
 * background settings into the fields and starts AddBackgroundAsync. That task decodes the
 * background off the main thread, then on the main thread sizes the view, applies the mask and
 * opacity, and adds the stickers in ORDER, downloading missing server stickers. bgImageBitmap is
 * shared by the sizing, sticker-placement and save methods, so those need a decoded background
 * first.
 */
package com.fennotro.DisplayLogoView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.DisplayLogoView.model.TemplateInfo;
import com.fennotro.buildlibrary.JniUtils;
import com.fennotro.drawableshapeview_module.DrawableShapeBottomPresenterImpl;
import com.fennotro.drawablestickerview_module.DrawableStickerBottomPresenterImpl;
import com.fennotro.sticker.DrawableInfo;
import com.fennotro.sticker.DrawableSticker;
import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.fennotro.sticker.TextInfo;
import com.fennotro.sticker.TextSticker;
import com.fennotro.stickergallery.utils.WebApies;
import com.fennotro.textstickerbottomview_module.TextStickerBottomPresenterImpl;
import com.quanerix.logoMaker.utility.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter between the view created in the constructor and the listener held by weak
 * reference. The constructor is private, so instances come only from newBuilder(...).build().
 */
public class DisplayCardPresenterImpl implements DisplayCardPresenterInterface {

    /**
     * Selects which source decodeBackgroundImage draws from. It is stored in the database by its
     * name string, and addTemplateBackgroundAndOverlay maps any unrecognised stored string to
     * COLOR.
     */
    public enum BACKGROUND_TYPE {
        INSIDE_IMAGE, COLOR, GRADIENT, USER_IMAGE
    }

    /**
     * Most forwarding methods call get() without a null check, so they expect the listener to stay
     * reachable while the canvas is in use.
     */
    private WeakReference<DisplayCardViewListener> displayCardViewListenerWeakReference;

    /**
     * Created once in the constructor with this presenter passed in. Nearly every editing method
     * below delegates to it.
     */
    private DisplayCardViewInterface displayCardViewInterface = null;
    private WeakReference<Context> contextWeakReference;
    /**
     * Set through setStickerView. saveStickers and saveShapeAndSticker read the stickers to
     * persist from this view.
     */
    StickerView stickerView;

    /**
     * Template stickers placed or given up so far. addTemplateSticker resets it, and stickerDone
     * compares it with the template's total.
     */
    int stickersDone = 0;

    /**
     * Read by getSizeFromRatio in the form "w:h-pxW:pxH". When a template loads, it is overwritten
     * from the template's FIELD1.
     */
    String ratio = "";
    /**
     * For INSIDE_IMAGE it has the form "path:x:y:w:h", where the last four values are crop
     * fractions of the decoded image.
     */
    String background_Path = "";
    /**
     * Colour string passed to Color.parseColor when the background type is COLOR.
     */
    String color = "";
    /**
     * JSON object with the keys Orientation, Color1 and Color2, used when the background type is
     * GRADIENT.
     */
    String gradient = "";
    /**
     * For USER_IMAGE it has the form "uri:x:y:w:h", with the same crop fractions as
     * background_Path.
     */
    String image_Path = "";
    /**
     * Null until decodeBackground runs, and null again if decoding fails. Sticker placement,
     * getWidth, getHeight and saving all read its size, and sticker coordinates are in its pixels.
     */
    private Bitmap bgImageBitmap = null;
    /**
     * Screen size in pixels, with the height reduced by 50dp. It bounds sampling and the final
     * resize of every background.
     */
    float screenWidth, screenHeight;
    /**
     * Name of a drawable resource used as the background mask. An empty string means no mask.
     */
    String bgShapeName = "";
    TemplateInfo templateInfo;
    /**
     * Last visibility flag passed to setBgShapeMasking. BackgroundMaskAsync reads it only when its
     * mask is ready.
     */
    boolean isDisplay = false;
    /**
     * Background visibility: 1 shows the background and any other value hides it. It is loaded
     * from and saved to the template's BLUR_VALUE.
     */
    int background_alpha = 1;
    /**
     * Template stickers keyed by their saved ORDER. Text rows are put first and drawable rows
     * second, so when both share an ORDER the drawable replaces the text.
     */
    HashMap<Integer, Object> stickerInfoByOrder;
    /**
     * Private "LOGO_DETAILS" preferences. addTemplateSticker reads IndustryName, CompanyName and
     * Tagline from them to fill placeholder texts.
     */
    SharedPreferences prefs;
    private BACKGROUND_TYPE backgroundType = BACKGROUND_TYPE.INSIDE_IMAGE;

    /**
     * Category of the loaded template. The value "My Design" makes server stickers load from their
     * stored path without a lookup or download.
     */
    String templateCategory;

    /**
     * Saved joined with ':' in this exact order (all, top-left, top-right, bottom-left,
     * bottom-right), and parsed back in the same order.
     */
    int cornerAllSideRadius = 0, cornerRadiusTopLeft = 0, cornerRadiusTopRight = 0, cornerRadiusBottomLeft = 0, cornerRadiusBottomRight = 0;

    /**
     * Rejects a null context or listener with a RuntimeException before any field is set. Builder
     * values that were never set arrive as null and replace the empty-string defaults.
     */
    private DisplayCardPresenterImpl(Builder builder) {
        if (builder.context == null) {
            throw new RuntimeException("Context cannot be null");
        }
        if (builder.displayCardViewListener == null) {
            throw new RuntimeException("PremiumPresenterListener cannot be null");
        }

        this.ratio = builder.ratio;
        this.backgroundType = builder.backgroundType;
        this.background_Path = builder.background_Path;
        this.color = builder.color;
        this.gradient = builder.gradient;
        this.image_Path = builder.image_Path;

        prefs = builder.context.getSharedPreferences("LOGO_DETAILS", Context.MODE_PRIVATE);

        this.contextWeakReference = new WeakReference<>(builder.context);
        this.displayCardViewListenerWeakReference = new WeakReference<>(builder.displayCardViewListener);

        // The view is built here, before the screen metrics are read, so displayCardViewInterface
        // is never null after construction.
        displayCardViewInterface = new DisplayCardViewImpl(contextWeakReference.get(), this);

        // The context is cast to Activity to reach the window manager, so building with any other
        // kind of Context fails with ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) contextWeakReference.get()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The available height is the full height minus 50dp converted to pixels by
        // ImageUtils.dptoPx. For example, 1920 pixels less a 150-pixel conversion gives 1770.
        screenHeight = dm.heightPixels - ImageUtils.dptoPx(contextWeakReference.get(), 50);

        setUI();
    }

    /**
     * The only way to obtain a presenter. Both arguments are required, and their null check
     * happens when build() runs.
     */
    public static Builder newBuilder(Context context, DisplayCardViewListener displayCardViewListener) {
        return new Builder(context, displayCardViewListener);
    }

    /**
     * Collects the optional background settings before construction. Setters return the same
     * builder so calls can chain.
     */
    public static class Builder {
        private final Context context;
        private final DisplayCardViewListener displayCardViewListener;

        private String ratio, background_Path, color, gradient, image_Path;
        private BACKGROUND_TYPE backgroundType;

        private Builder(Context context, DisplayCardViewListener displayCardViewListener) {
            this.context = context;
            this.displayCardViewListener = displayCardViewListener;
        }

        public Builder withRatio(String ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setBackgroundType(BACKGROUND_TYPE backgroundType) {
            this.backgroundType = backgroundType;
            return this;
        }

        public Builder withBackground(String background_Path) {
            this.background_Path = background_Path;
            return this;
        }

        public Builder withBgColor(String color) {
            this.color = color;
            return this;
        }

        public Builder withGradient(String gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder withImage_Path(String image_Path) {
            this.image_Path = image_Path;
            return this;
        }

        /**
         * Validation runs here through the private constructor, so a missing context or listener
         * surfaces at build time.
         */
        public DisplayCardPresenterImpl build() {
            return new DisplayCardPresenterImpl(this);
        }
    }

    private void setUI() {

    }

    @Override
    public void createView() {
        contextWeakReference.get();
    }

    @Override
    public View getView() {
        // The cast relies on the object created as DisplayCardViewImpl also being a View.
        // Otherwise it throws ClassCastException.
        return (View) displayCardViewInterface;
    }

    @Override
    public void onDestroy() {
        displayCardViewListenerWeakReference.get().setDisplayViewError();
    }

    @Override
    public void loadingTemplateData(int templateId) {

        // Reads the template row and its text and sticker rows, then closes the handler. Nothing
        // is drawn here; afterLoadingTemplate must be called afterwards to render what was loaded.
        DatabaseHandler dbHandler = DatabaseHandler.getDbHandler(contextWeakReference.get());
        templateInfo = dbHandler.getTemplateByID(templateId);
        ArrayList<TextInfo> textList = dbHandler.getTextInfoList(templateId);
        ArrayList<DrawableInfo> stickerList = dbHandler.getDrawableInfoList(templateId, "STICKER");
        dbHandler.close();

        // A fresh map per template keeps stickers of a previously loaded template from carrying
        // over.
        stickerInfoByOrder = new HashMap<>();

        for (TextInfo textInfo : textList) {
            stickerInfoByOrder.put(textInfo.getORDER(), textInfo);
        }

        // This loop runs after the text loop, so a drawable wins any ORDER that a text row also
        // holds.
        for (DrawableInfo stickerInfo : stickerList) {
            stickerInfoByOrder.put(stickerInfo.getORDER(), stickerInfo);
        }
    }

    @Override
    public void afterLoadingTemplate() {
        // Existing stickers are cleared first, because the asynchronous load adds the new
        // template's stickers on top of whatever the view still holds.
        displayCardViewInterface.clearAllStickers();
        addTemplateBackgroundAndOverlay(templateInfo);
    }

    @Override
    public void decodeBackground() {
        // Runs on the AddBackgroundAsync worker thread. It leaves bgImageBitmap null when decoding
        // fails.
        bgImageBitmap = decodeBackgroundImage();
    }

    @Override
    public void setBackgroundDimension() {
        // With no decoded bitmap nothing changes, and the view keeps its previous size and
        // background.
        if (bgImageBitmap != null) {

            // The view takes the bitmap's pixel size, which is the coordinate space of every
            // sticker position and size.
            displayCardViewInterface.setDimension(bgImageBitmap.getWidth(), bgImageBitmap.getHeight());
            displayCardViewInterface.setBgImageBitmap(bgImageBitmap);

            Bitmap bitmapMask = null;
            // The mask is built on the calling thread, which is the main thread when reached from
            // AddBackgroundAsync.onPostExecute.
            if (!bgShapeName.equals("")) {
                bitmapMask = getMaskableBitmap(contextWeakReference.get(), bgImageBitmap, bgShapeName);
            }

            // Both branches set the display flag, so a mask left from an earlier background is
            // hidden when the new one has no shape.
            if (bitmapMask != null && !bgShapeName.equals("")) {
                displayCardViewInterface.setBgMaskImageBitmap(bitmapMask);
                displayCardViewInterface.setDisplayMaskableImage(true);
            } else {
                displayCardViewInterface.setDisplayMaskableImage(false);
            }
        }
    }

    @Override
    public void setCornerAllSideRadius(int bgCornerValue) {
        // The field is stored even without a view, so saveTemplateInDatabase writes the latest
        // value. The four per-corner setters below follow the same pattern.
        cornerAllSideRadius = bgCornerValue;
        if (displayCardViewInterface != null) {
            displayCardViewInterface.setCornerAllSideRadius(bgCornerValue);
        }
    }

    @Override
    public void setCornerRadiusTopLeft(int bgCornerValue) {
        cornerRadiusTopLeft = bgCornerValue;
        if (displayCardViewInterface != null) {
            displayCardViewInterface.setCornerRadiusTopLeft(bgCornerValue);
        }
    }

    @Override
    public void setCornerRadiusTopRight(int bgCornerValue) {
        cornerRadiusTopRight = bgCornerValue;
        if (displayCardViewInterface != null) {
            displayCardViewInterface.setCornerRadiusTopRight(bgCornerValue);
        }
    }

    @Override
    public void setCornerRadiusBottomLeft(int bgCornerValue) {
        cornerRadiusBottomLeft = bgCornerValue;
        if (displayCardViewInterface != null) {
            displayCardViewInterface.setCornerRadiusBottomLeft(bgCornerValue);
        }
    }

    @Override
    public void setCornerRadiusBottomRight(int bgCornerValue) {
        cornerRadiusBottomRight = bgCornerValue;
        if (displayCardViewInterface != null) {
            displayCardViewInterface.setCornerRadiusBottomRight(bgCornerValue);
        }
    }

    @Override
    public void onStickerDuplicate() {
        displayCardViewInterface.duplicateSticker();
    }

    @Override
    public void addDrawableSticker(String path, String stkCate, String type, String isLocked, String stkCateId) {

        // Clamps the square sticker side so it never exceeds either bitmap side. For a 300
        // dimension on a 200x250 bitmap, both sides are smaller, so the side becomes 200. On a
        // 200x400 bitmap, only the width is smaller, so the side also becomes 200.
        int drawable_sticker_width = (int) contextWeakReference.get().getResources().getDimension(com.fennotro.sticker.R.dimen.drawable_sticker_width);

        if (drawable_sticker_width > bgImageBitmap.getWidth() && drawable_sticker_width > bgImageBitmap.getHeight()) {
            if (bgImageBitmap.getWidth() < bgImageBitmap.getHeight()) {
                drawable_sticker_width = bgImageBitmap.getWidth();
            } else {
                drawable_sticker_width = bgImageBitmap.getHeight();
            }
        } else if (drawable_sticker_width > bgImageBitmap.getWidth()) {
            drawable_sticker_width = bgImageBitmap.getWidth();
        } else if (drawable_sticker_width > bgImageBitmap.getHeight()) {
            drawable_sticker_width = bgImageBitmap.getHeight();
        }

        // The sticker is centred on the bitmap. For a 200x400 bitmap with side 200 the centre is
        // (100, 200), giving a top-left of (0, 100). Integer division drops odd halves.
        int centerX = bgImageBitmap.getWidth() / 2;
        int centerY = bgImageBitmap.getHeight() / 2;

        float stickerX = centerX - (drawable_sticker_width / 2);
        float stickerY = centerY - (drawable_sticker_width / 2);

        DrawableInfo drawableInfo = new DrawableInfo();
        drawableInfo.setSTICKER_TYPE(type);
        // Only SHAPE stickers get border and fill defaults. Other types leave those fields as
        // DrawableInfo constructs them.
        if (type.equals("SHAPE")) {
            drawableInfo.setSTICKER_SHAPE_BORDER_COLOR("#fc8d12");
            drawableInfo.setSTICKER_SHAPE_BORDER_TYPE("line");
            drawableInfo.setSTICKER_SHAPE_BORDER_VALUE(255);
            drawableInfo.setSTICKER_SHAPE_GRADIENT("");
            drawableInfo.setSTICKER_SHAPE_SOLID_COLOR("#000000");
            drawableInfo.setSTICKER_SHAPE_SOLID_VALUE(255);
        }
        drawableInfo.setSTICKER_PATH(path);
        drawableInfo.setX(stickerX);
        drawableInfo.setY(stickerY);
        drawableInfo.setWIDTH(drawable_sticker_width);
        drawableInfo.setHEIGHT(drawable_sticker_width);
        drawableInfo.setSTC_COLOR("");
        drawableInfo.setHUE(0);
        drawableInfo.setOPACITY(255);
        drawableInfo.setSCALE(1.0f);
        drawableInfo.setROTATION(0);
        // FIELD2 holds the category passed in. addTemplateSticker treats the value "Server" as a
        // sticker that may need downloading when the design is reloaded.
        drawableInfo.setFIELD2(stkCate);
        drawableInfo.setFIELD3(stkCateId);
        drawableInfo.setFIELD4(isLocked);

        PointF pointF = new PointF();
        pointF.x = drawableInfo.getX();
        pointF.y = drawableInfo.getY();

        DrawableSticker drawableSticker = new DrawableSticker(contextWeakReference.get(), drawableInfo);

        // New stickers go through addStickerToAPosition, while template stickers use
        // addDrawableStickerToAPosition in addLoadingSticker.
        displayCardViewInterface.addStickerToAPosition(drawableSticker, pointF, drawableInfo.getWIDTH(), drawableInfo.getHEIGHT(), drawableInfo.getROTATION());
    }

    @Override
    public void addAndChangeText(String nameText, String fontName) {
        // Width and height are clamped independently. For a 600x150 text box on a 500x400 bitmap,
        // only the width exceeds, so the box becomes 500x150. Centred, its top-left is (0, 125).
        int text_sticker_width = (int) contextWeakReference.get().getResources().getDimension(com.fennotro.sticker.R.dimen.text_sticker_width);
        int text_sticker_height = (int) contextWeakReference.get().getResources().getDimension(com.fennotro.sticker.R.dimen.text_sticker_height);

        if (text_sticker_width > bgImageBitmap.getWidth() && text_sticker_height > bgImageBitmap.getHeight()) {
            text_sticker_width = bgImageBitmap.getWidth();
            text_sticker_height = bgImageBitmap.getHeight();
        } else if (text_sticker_width > bgImageBitmap.getWidth()) {
            text_sticker_width = bgImageBitmap.getWidth();
        } else if (text_sticker_height > bgImageBitmap.getHeight()) {
            text_sticker_height = bgImageBitmap.getHeight();
        }

        int centerX = bgImageBitmap.getWidth() / 2;
        int centerY = bgImageBitmap.getHeight() / 2;

        float stickerX = centerX - (text_sticker_width / 2);
        float stickerY = centerY - (text_sticker_height / 2);

        // Line breaks are turned into spaces, so the new text is a single line.
        nameText = nameText.replaceAll("\n", " ");

        TextInfo textInfo = new TextInfo();
        textInfo.setSTICKER_TYPE("Text");
        textInfo.setTEXT(nameText);
        textInfo.setX(stickerX);
        textInfo.setY(stickerY);
        textInfo.setWIDTH(text_sticker_width);
        textInfo.setHEIGHT(text_sticker_height);
        textInfo.setFONT_NAME(fontName);
        textInfo.setTEXT_COLOR("#000000");
        textInfo.setTEXT_TEXTURE("");
        textInfo.setTEXT_OPACITY(255);
        textInfo.setSHADOW_COLOR("#000000");
        textInfo.setSHADOW_VALUE(0);
        textInfo.setBG_COLOR("");
        textInfo.setBG_OPACITY(0);
        textInfo.setTEXT_GRAVITY("C");
        textInfo.setTEXT_STYLE(String.valueOf(Typeface.NORMAL));
        textInfo.setFLIP(false);
        textInfo.setSCALE(0.0f);
        textInfo.setTEXT_CAPS("NORMAL");
        textInfo.setROTATION(0);
        textInfo.setX_ROTATE(0);
        textInfo.setY_ROTATE(0);
        textInfo.setZ_ROTATE(0);
        textInfo.setFIELD1("UnLock");
        textInfo.setFIELD2("");
        textInfo.setFIELD3("Multiple");

        PointF pointF = new PointF();
        pointF.x = stickerX;
        pointF.y = stickerY;

        TextSticker textSticker = new TextSticker(contextWeakReference.get(), textInfo);

        // The text sticker is placed unrotated at the centred top-left computed above.
        displayCardViewInterface.addTextStickerToAPosition(textSticker, pointF, text_sticker_width, text_sticker_height, 0);
    }


    @Override
    public void removeSelection() {
        displayCardViewInterface.removeSelection();
    }

    /**
     * From here on, most editing methods pass the selected sticker's change straight to the view.
     * The presenter keeps no copy of these values, and saving later reads them from each sticker's
     * own info object.
     */
    @Override
    public void onStickerTextColor(String color) {
        displayCardViewInterface.onStickerTextColor(color);
    }

    @Override
    public void onStickerTextFont(String fontName) {
        displayCardViewInterface.onStickerTextFont(fontName);
    }

    @Override
    public void onStickerTexture(String texturePath) {
        displayCardViewInterface.onStickerTexture(texturePath);
    }

    @Override
    public void onStickerTextShadowColor(String color) {
        displayCardViewInterface.onStickerTextShadowColor(color);
    }

    @Override
    public void onStickerTextShadowColorCancel() {
        displayCardViewInterface.onStickerTextShadowColorCancel();
    }

    @Override
    public void onStickerTextBgColor(String color) {
        displayCardViewInterface.onStickerTextBgColor(color);
    }

    @Override
    public void onStickerTextBgTexture(String texturePath) {
        displayCardViewInterface.onStickerTextBgTexture(texturePath);
    }

    @Override
    public void onStickerTextOpacity(double value) {
        displayCardViewInterface.onStickerTextOpacity(value);
    }

    @Override
    public void onStickerTextBgOpacity(double value) {
        displayCardViewInterface.onStickerTextBgOpacity(value);
    }

    @Override
    public void onStickerTextStrokeOuterColor(String color) {
        displayCardViewInterface.onStickerTextStrokeOuterColor(color);
    }

    @Override
    public void setTextStrokeOuterValue(float value) {
        displayCardViewInterface.setTextStrokeOuterValue(value);
    }

    @Override
    public void onStickerTextStrokeValue(float value) {
        displayCardViewInterface.onStickerTextStrokeValue(value);
    }

    @Override
    public void setTextShadow(int value) {
        displayCardViewInterface.setTextShadow(value);
    }

    @Override
    public void onStickerTextAlignment(TextStickerBottomPresenterImpl.Alignment alignment) {
        displayCardViewInterface.onStickerTextAlignment(alignment);
    }

    @Override
    public void onStickerTextType(TextStickerBottomPresenterImpl.TextType textType) {
        displayCardViewInterface.onStickerTextType(textType);
    }

    @Override
    public void onStickerShift(TextStickerBottomPresenterImpl.StickerShift shift) {
        displayCardViewInterface.onStickerShift(shift);
    }

    @Override
    public void onTextLetterStyle(TextStickerBottomPresenterImpl.TextLetterStyle textLetterStyle) {
        displayCardViewInterface.onTextLetterStyle(textLetterStyle);
    }

    @Override
    public void setHorizontalRotation(float value) {
        displayCardViewInterface.setHorizontalRotation(value);
    }

    @Override
    public void setVerticalRotation(float value) {
        displayCardViewInterface.setVerticalRotation(value);
    }

    @Override
    public void setCurveRotation(float value) {
        displayCardViewInterface.setCurveRotation(value);
    }

    /**
     * Overloads of onStickerShift are chosen at compile time by the enum type of the argument:
     * text, drawable or shape.
     */
    @Override
    public void onStickerShift(DrawableStickerBottomPresenterImpl.StickerShift shift) {
        displayCardViewInterface.onStickerShift(shift);
    }

    @Override
    public void onStickerShift(DrawableShapeBottomPresenterImpl.StickerShift shift) {
        displayCardViewInterface.onStickerShift(shift);
    }

    @Override
    public void onSizeMinus() {
        displayCardViewInterface.onSizeMinus();
    }

    @Override
    public void onSizePlus() {
        displayCardViewInterface.onSizePlus();
    }

    @Override
    public void onRotateLeft() {
        displayCardViewInterface.onRotateLeft();
    }

    @Override
    public void onRotateRight() {
        displayCardViewInterface.onRotateRight();
    }

    @Override
    public void onStickerDrawableColor(String color) {
        displayCardViewInterface.onStickerDrawableColor(color);
    }

    @Override
    public void onStickerDrawableOpacity(double value) {
        displayCardViewInterface.onStickerDrawableOpacity(value);
    }

    @Override
    public void onStickerDrawableHue(double value) {
        displayCardViewInterface.onStickerDrawableHue(value);
    }

    @Override
    public void onRotationHorizontal(float value) {
        displayCardViewInterface.onRotationHorizontal(value);
    }

    @Override
    public void onRotationVertical(float value) {
        displayCardViewInterface.onRotationVertical(value);
    }

    @Override
    public void deleteSticker(final int position) {
        displayCardViewInterface.deleteSticker(position);
    }

    @Override
    public void selectionSticker(int position) {
        displayCardViewInterface.selectionSticker(position);
    }

    @Override
    public void updateSticker(String value) {
        displayCardViewInterface.updateSticker(value);
    }

    @Override
    public void onBorderStyle(String borderType) {
        displayCardViewInterface.onBorderStyle(borderType);
    }

    @Override
    public void onBorderColor(String color) {
        displayCardViewInterface.onBorderColor(color);
    }

    @Override
    public void onSolidColor(String color) {
        displayCardViewInterface.onSolidColor(color);
    }

    @Override
    public void onBorderWidth(double value) {
        displayCardViewInterface.onBorderWidth(value);
    }

    @Override
    public void onBorderOpacity(double value) {
        displayCardViewInterface.onBorderOpacity(value);
    }

    @Override
    public void onSolidOpacity(double value) {
        displayCardViewInterface.onSolidOpacity(value);
    }

    @Override
    public void onShapeGradient(String gradiant) {
        displayCardViewInterface.onShapeGradient(gradiant);
    }

    @Override
    public Sticker getCurrentSticker() {
        return displayCardViewInterface.getCurrentSticker();
    }

    @Override
    public int getWidth() {
        // Valid only after a background is decoded. Before that, bgImageBitmap is null and this
        // throws; getHeight has the same precondition.
        return bgImageBitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bgImageBitmap.getHeight();
    }

    @Override
    public void setCurrentSticker() {
        displayCardViewInterface.setCurrentSticker();
    }

    @Override
    public void setLayouts() {
        displayCardViewInterface.getStickerView();
    }

    @Override
    public void setStickerView(StickerView stickerView) {
        // Keeps the view for saving and hands it to the listener. saveTemplateInDatabase needs
        // this call to have happened first.
        this.stickerView = stickerView;
        displayCardViewListenerWeakReference.get().getStickerView(stickerView);
    }

    @Override
    public int saveWithMasterTemplateId(DatabaseHandler db, String folderName, String saveImageName, String isDownloadType) {
        // Any Exception or Error leaking from the save gives -1, the same value
        // saveTemplateInDatabase returns on its own failures. The handler passed in is closed
        // either way.
        try {
            return saveTemplateInDatabase(db, folderName, saveImageName, isDownloadType);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public String getRatio() {
        return ratio;
    }

    @Override
    public String getBackgroundPath() {
        return background_Path;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getGradient() {
        return gradient;
    }

    @Override
    public String getImagePath() {
        return image_Path;
    }

    @Override
    public void setRatio(String ratio) {
        // These setters only store values. Nothing is redrawn until the next decodeBackground, and
        // afterLoadingTemplate overwrites them with the template's values.
        this.ratio = ratio;
    }

    @Override
    public void setBackgroundPath(String background_Path) {
        this.background_Path = background_Path;
    }

    @Override
    public void setGradient(String gradient) {
        this.gradient = gradient;
    }

    @Override
    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void setImagePath(String image_Path) {
        this.image_Path = image_Path;
    }

    @Override
    public void onViewTouchListener() {
        displayCardViewListenerWeakReference.get().onViewTouchListener();
    }

    @Override
    public void setBackgroundType(BACKGROUND_TYPE backgroundType) {
        // Only stored. It takes effect on the next decode and decides the BG_TYPE written on save.
        this.backgroundType = backgroundType;
    }

    @Override
    public void setCenterValues(boolean isV, boolean isH) {
        displayCardViewListenerWeakReference.get().setCenterValues(isV, isH);
    }

    @Override
    public BACKGROUND_TYPE getBACKGROUND_TYPE() {
        return backgroundType;
    }

    @Override
    public void setBgShapeMasking(String shapeName, boolean isDisplay) {
        // With a shape name and display on, the mask is rebuilt in the background from the current
        // bitmap. Otherwise only the display flag changes, and the view keeps whatever mask bitmap
        // it already has.
        this.bgShapeName = shapeName;
        this.isDisplay = isDisplay;

        if (!bgShapeName.equals("") && isDisplay) {
            new BackgroundMaskAsync().execute();
        } else {
            displayCardViewInterface.setDisplayMaskableImage(isDisplay);
        }
    }

    @Override
    public View getBgView() {
        return displayCardViewInterface.getBgView();
    }

    @Override
    public void setBackgroundOpacity(int alpha) {
        // Only the exact value 1 makes the background visible. For example, 0 or 255 both give
        // alpha 0, while the original value is kept for saving.
        background_alpha = alpha;
        if (background_alpha == 1) {
            displayCardViewInterface.setBackgroundAlpha(1);
        } else {
            displayCardViewInterface.setBackgroundAlpha(0);
        }
    }

    @Override
    public void onStickerUndoActive(boolean isActive) {
        displayCardViewListenerWeakReference.get().onStickerUndoActive(isActive);
    }

    @Override
    public void onStickerRedoActive(boolean isActive) {
        displayCardViewListenerWeakReference.get().onStickerRedoActive(isActive);
    }

    @Override
    public void setDrawingMode(String mode) {
        displayCardViewInterface.setDrawingMode(mode);
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        this.displayCardViewListenerWeakReference.get().onStickerClicked(sticker);
    }

    @Override
    public void onStickerDeleted() {
        this.displayCardViewListenerWeakReference.get().onStickerDeleted();
    }

    @Override
    public void onStickerTouchedDown() {
        this.displayCardViewListenerWeakReference.get().onStickerTouchedDown();
    }

    @Override
    public void onStickerTouchedMove() {
        this.displayCardViewListenerWeakReference.get().onStickerTouchedMove();
    }

    @Override
    public void onStickerTouchedUp(Sticker sticker) {
        this.displayCardViewListenerWeakReference.get().onStickerTouchedUp(sticker);
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        this.displayCardViewListenerWeakReference.get().onStickerDoubleTapped(sticker);
    }

    @Override
    public void onClickOutside() {
        this.displayCardViewListenerWeakReference.get().onClickOutside();
    }

    @Override
    public void addDuplicateSticker(Sticker sticker) {
        // Hidden drawable stickers are not duplicated, while text stickers always are. The copy is
        // placed from the original's info at its position with a total of 0, so it does not count
        // towards the progress dialog.
        if (sticker != null) {
            if (sticker instanceof DrawableSticker) {
                DrawableInfo previous = ((DrawableSticker) sticker).getDrawableInfo();
                if (previous.isVisible()) {

                    addLoadingSticker(previous, null, 0);
                    // The animator targets the original's centre. For x 100 and width 50, this is
                    // 100 + 25 = 125. The width is halved in integer arithmetic before the add.
                    float duplicateXPos = previous.getX() + previous.getWIDTH() / 2, duplicateYPos = previous.getY() + previous.getHEIGHT() / 2;
                    int objectWidth = previous.getWIDTH(), objectHeight = previous.getHEIGHT();
                    displayCardViewInterface.setValueAnimator(duplicateXPos, duplicateYPos, objectWidth, objectHeight, true);

                }
            } else if (sticker instanceof TextSticker) {
                TextInfo previous = ((TextSticker) sticker).getTextInfo();

                addLoadingSticker(null, previous, 0);
                float duplicateXPos = previous.getX() + previous.getWIDTH() / 2, duplicateYPos = previous.getY() + previous.getHEIGHT() / 2;
                int objectWidth = previous.getWIDTH(), objectHeight = previous.getHEIGHT();
                displayCardViewInterface.setValueAnimator(duplicateXPos, duplicateYPos, objectWidth, objectHeight, true);
            }
        }
    }

    @Override
    public void undoSticker() {
        displayCardViewInterface.undoSticker();
    }

    @Override
    public void redoSticker() {
        displayCardViewInterface.redoSticker();
    }

    private void addTemplateBackgroundAndOverlay(TemplateInfo templateInfo) {

        // Template values replace whatever the builder or setters stored. The ratio comes from
        // FIELD1 and the opacity from BLUR_VALUE.
        String bgType = templateInfo.getBG_TYPE();
        templateCategory = templateInfo.getTEMPLATE_CATEGORY();
        background_Path = templateInfo.getBG_PATH();
        ratio = templateInfo.getFIELD1();

        gradient = templateInfo.getBG_GRADIENT();
        background_alpha = templateInfo.getBLUR_VALUE();
        color = templateInfo.getBG_COLOR();
        image_Path = templateInfo.getUSER_IMAGE_PATH();
        bgShapeName = templateInfo.getSHAPE_NAME();
        String cornerValue = templateInfo.getCORNER_VALUE();

        // set byDefault Selected Corner from Background Shape or Corner Radius
        if (bgShapeName != null && !bgShapeName.equals("")) {
            if (displayCardViewListenerWeakReference.get() != null) {
                displayCardViewListenerWeakReference.get().setShapeSelection(bgShapeName);
            }
        } else if (!cornerValue.equals("")) {
            String[] parts = cornerValue.split(":");
            if (parts.length == 5) {
                cornerAllSideRadius = Integer.parseInt(parts[0]);
                cornerRadiusTopLeft = Integer.parseInt(parts[1]);
                cornerRadiusTopRight = Integer.parseInt(parts[2]);
                cornerRadiusBottomLeft = Integer.parseInt(parts[3]);
                cornerRadiusBottomRight = Integer.parseInt(parts[4]);

                // Corner values reach the view and the seek bars only while the listener is still
                // reachable. Otherwise the fields are set but not applied.
                if (displayCardViewListenerWeakReference.get() != null) {
                    displayCardViewListenerWeakReference.get().setCornerSeekBarValue(cornerAllSideRadius, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusBottomLeft, cornerRadiusBottomRight);

                    setCornerAllSideRadius(cornerAllSideRadius);
                    setCornerRadiusTopLeft(cornerRadiusTopLeft);
                    setCornerRadiusTopRight(cornerRadiusTopRight);
                    setCornerRadiusBottomLeft(cornerRadiusBottomLeft);
                    setCornerRadiusBottomRight(cornerRadiusBottomRight);
                }
            }
        }

        // "COLOR" and any unrecognised string both end in the final branch.
        if (bgType.equals("INSIDE_IMAGE")) {
            this.backgroundType = BACKGROUND_TYPE.INSIDE_IMAGE;
        } else if (bgType.equals("GRADIENT")) {
            this.backgroundType = BACKGROUND_TYPE.GRADIENT;
        } else if (bgType.equals("USER_IMAGE")) {
            this.backgroundType = BACKGROUND_TYPE.USER_IMAGE;
        } else {
            this.backgroundType = BACKGROUND_TYPE.COLOR;
        }
        // Decoding runs off the main thread. The view sizing and the stickers follow in
        // onPostExecute, so this method returns before anything is drawn.
        new AddBackgroundAsync().execute();
    }

    /**
     * Decodes the background for the current type, then passes it through ImageUtils.resizeBitmap
     * with the screen bounds. On any failure it returns whatever bgBitmap held when the exception
     * was thrown, which is null if decoding itself failed.
     */
    private Bitmap decodeBackgroundImage() {
        Bitmap bgBitmap = null;
        try {

            if (backgroundType == BACKGROUND_TYPE.INSIDE_IMAGE) {

                // background_Path is "path:x:y:w:h". The last four are fractions of the decoded
                // bitmap; the path before them may itself contain ':'.
                String[] parts = background_Path.split(":");
                int n = parts.length;
                String path = TextUtils.join(":", Arrays.copyOfRange(parts, 0, n - 4));
                // For example, a 1000x800 image with fractions 0.1, 0.2, 0.5 and 0.5 is cropped
                // from (100, 160) to a 500x400 area. If x plus width passes 1, the crop throws and
                // is caught below.
                float bg_x = Float.parseFloat(parts[n - 4]);
                float bg_y = Float.parseFloat(parts[n - 3]);
                float bg_width = Float.parseFloat(parts[n - 2]);
                float bg_height = Float.parseFloat(parts[n - 1]);

                // The source is chosen from the path text. A path containing "plain1" is read
                // through JniUtils.decryptResourceJNI. A path containing "Android/data/" is read
                // as a file directly. Any other path is looked up by name in the app's Backgrounds
                // folder.
                if (path.contains("plain1")) {
                    byte[] imageBytes = JniUtils.decryptResourceJNI(contextWeakReference.get(), path);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // This bounds-only pass fills outWidth and outHeight without allocating
                    // pixels, so the sample size can be chosen from them.
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    // The requested size is the smaller screen side. For example, a 1080x1770 area
                    // gives 1080.
                    int reqBitMapSize = (int) ((screenWidth < screenHeight) ? screenWidth : screenHeight);
                    decodeOptions.inSampleSize = ImageUtils.getClosestResampleSize(options.outWidth, options.outHeight, reqBitMapSize);
                    options.inJustDecodeBounds = false;
                    bgBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, decodeOptions);
                } else if (path != null && !path.equals("") && path.contains("Android/data/")) {
                    File file = new File(path);
                    FileInputStream fis = new FileInputStream(file);
                    byte[] encFileBytes = ImageUtils.toByteArray(fis);
                    fis.close();
                    // File bytes go through JniUtils.encodeBytesArrayJNI before BitmapFactory can
                    // decode them.
                    byte[] decFileBytes = JniUtils.encodeBytesArrayJNI(encFileBytes);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    bgBitmap = BitmapFactory.decodeByteArray(decFileBytes, 0, decFileBytes.length, options);
                } else {
                    File file = null;
                    // checkBackgroundExists returns "" when no file matches. The stream on that
                    // empty path then throws, and the outer catch returns null.
                    String backgroundFilePath = checkBackgroundExists(path);
                    file = new File(backgroundFilePath);

                    FileInputStream fis = new FileInputStream(file);
                    byte[] encFileBytes = ImageUtils.toByteArray(fis);
                    fis.close();
                    byte[] decFileBytes = JniUtils.encodeBytesArrayJNI(encFileBytes);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    bgBitmap = BitmapFactory.decodeByteArray(decFileBytes, 0, decFileBytes.length, options);
                }
                // crop image
                bgBitmap = Bitmap.createBitmap(bgBitmap, (int) (bgBitmap.getWidth() * bg_x), (int) (bgBitmap.getHeight() * bg_y), (int) (bgBitmap.getWidth() * bg_width), (int) (bgBitmap.getHeight() * bg_height));

            } else if (backgroundType == BACKGROUND_TYPE.COLOR) {
                // Makes a solid bitmap sized by the ratio. A colour string that Color.parseColor
                // rejects throws and yields null.
                int[] wh = getSizeFromRatio(ratio);
                bgBitmap = Bitmap.createBitmap(wh[0], wh[1], Bitmap.Config.ARGB_8888);
                bgBitmap.eraseColor(Color.parseColor(color));
            } else if (backgroundType == BACKGROUND_TYPE.GRADIENT) {
                // Only JSON errors are caught here. An Orientation that names no
                // GradientDrawable.Orientation constant throws IllegalArgumentException to the
                // outer catch. In both cases no bitmap is made.
                try {
                    int[] colors = {0, 0};
                    JSONObject gradientJson = new JSONObject(gradient);
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.valueOf(gradientJson.getString("Orientation"));
                    colors[0] = Color.parseColor(gradientJson.getString("Color1"));
                    colors[1] = Color.parseColor(gradientJson.getString("Color2"));

                    GradientDrawable gd = new GradientDrawable(orientation, colors);
                    gd.mutate();
                    gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);


                    int[] wh = getSizeFromRatio(ratio);
                    bgBitmap = ImageUtils.drawableToBitmap(gd, wh[0], wh[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (backgroundType == BACKGROUND_TYPE.USER_IMAGE) {
                // image_Path uses the same "uri:x:y:w:h" layout as background_Path, with crop
                // fractions applied after resampling; the uri ("content://...") holds ':' too.
                String[] parts = image_Path.split(":");
                int n = parts.length;
                String uri = TextUtils.join(":", Arrays.copyOfRange(parts, 0, n - 4));
                float bg_x = Float.parseFloat(parts[n - 4]);
                float bg_y = Float.parseFloat(parts[n - 3]);
                float bg_width = Float.parseFloat(parts[n - 2]);
                float bg_height = Float.parseFloat(parts[n - 1]);

                // User images are resampled against the larger screen side. For example, a
                // 1080x1770 area gives 1770.
                int maxReqImageSize = (int) Math.max(screenWidth, screenHeight);
                bgBitmap = ImageUtils.getResampleImageBitmap(Uri.parse(uri), contextWeakReference.get(), maxReqImageSize);
                // crop image
                bgBitmap = Bitmap.createBitmap(bgBitmap, (int) (bgBitmap.getWidth() * bg_x), (int) (bgBitmap.getHeight() * bg_y), (int) (bgBitmap.getWidth() * bg_width), (int) (bgBitmap.getHeight() * bg_height));
            }

            bgBitmap = ImageUtils.resizeBitmap(bgBitmap, (int) screenWidth, (int) screenHeight);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return bgBitmap;
    }

    /**
     * ratio has the form "w:h-pxW:pxH". A non-zero aspect part is scaled by 100, so "3:4-…" gives
     * 300x400. An aspect of "0:0" uses the pixel part instead, so "0:0-800:600" gives 800x600.
     * With "0:0" and no '-', parts[1] throws; decodeBackgroundImage catches that and returns null.
     */
    private int[] getSizeFromRatio(String ratio) {
        String[] parts = ratio.split("-");
        int width, height;
        if (!parts[0].equals("0:0")) {
            String[] ratWH = parts[0].split(":");
            // Aspect parts must be whole numbers. A value such as "1.5:1" throws
            // NumberFormatException, which ends as a null background in decodeBackgroundImage.
            int w = Integer.parseInt(ratWH[0]);
            int h = Integer.parseInt(ratWH[1]);
            width = (w * 100);
            height = (h * 100);
        } else {
            String[] ratPxWH = parts[1].split(":");
            width = Integer.parseInt(ratPxWH[0]);
            height = Integer.parseInt(ratPxWH[1]);
        }
        return new int[]{width, height};
    }

    /**
     * Copies the image, then draws the named drawable over it with DST_IN. The result keeps the
     * image's pixels only where the mask has alpha, scaled by that alpha.
     */
    private Bitmap getMaskableBitmap(Context context, Bitmap originalImage, String overlayName) {
        Bitmap maskedImage = Bitmap.createBitmap(originalImage.getWidth(), originalImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskedImage);
        canvas.drawBitmap(originalImage, 0, 0, new Paint());

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // overlay mask bitmap
        int id = context.getResources().getIdentifier(overlayName, "drawable", context.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        // The mask is stretched to exactly the image size, without keeping its own aspect ratio.
        Bitmap overlay = Bitmap.createScaledBitmap(bitmap, originalImage.getWidth(), originalImage.getHeight(), true);

        canvas.drawBitmap(overlay, new Matrix(), paint);
        return maskedImage;
    }

    /**
     * Builds the mask off the main thread and applies it on the main thread. It reads
     * bgImageBitmap and bgShapeName when it runs, not when it was started.
     */
    private class BackgroundMaskAsync extends AsyncTask<Integer, Void, Void> {

        Bitmap bitmapMask = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            bitmapMask = getMaskableBitmap(contextWeakReference.get(), bgImageBitmap, bgShapeName);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A failed or empty build leaves the view's mask and display flag unchanged.
            if (bitmapMask != null) {
                displayCardViewInterface.setBgMaskImageBitmap(bitmapMask);
                displayCardViewInterface.setDisplayMaskableImage(isDisplay);

            }
        }
    }

    /**
     * Runs decodeBackground on a worker thread, then finishes the template on the main thread. The
     * view is sized before stickers are added, because sticker coordinates are in background
     * pixels.
     */
    private class AddBackgroundAsync extends AsyncTask<Integer, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            decodeBackground();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setBackgroundDimension();
            setBackgroundOpacity(background_alpha);

            // Stickers are added only after the dimension and opacity are set, so their positions
            // apply to the new background.
            addTemplateSticker();
        }
    }

    public void addTemplateSticker() {

        // Keys are sorted so stickers are added in ascending ORDER. That rebuilds the stacking
        // saved by saveStickers, where ORDER is the position in the sticker view.
        List<Integer> orders = new ArrayList<>(stickerInfoByOrder.keySet());
        Collections.sort(orders);

        // Each map entry counts once towards the total, including drawables that are downloaded
        // later.
        int totalSticker = stickerInfoByOrder.size();
        // Each template counts its own stickers.
        stickersDone = 0;

        for (int i = 0; i < totalSticker; i++) {

            Object object = stickerInfoByOrder.get(orders.get(i));
            if (object instanceof DrawableInfo) {
                DrawableInfo stickerInfo = (DrawableInfo) object;

                // A server sticker in a design outside "My Design" is taken from a local copy when
                // one exists, and downloaded otherwise.
                if (stickerInfo.getFIELD2().equals("Server") && !templateCategory.equals("My Design")) {

                    String localPath = checkStickerExists(stickerInfo.getSTICKER_PATH());

                    if (!localPath.equals("")) {
                        // The info's path is replaced with the local file path, so a later save
                        // stores that path.
                        stickerInfo.setSTICKER_PATH(localPath);
                        addLoadingSticker(stickerInfo, null, totalSticker);
                    } else {
                        // The download name is the stored sticker path plus ".png". The saved file
                        // uses the same name, so checkStickerExists finds it next time.
                        String serverUrl = WebApies.BASESERVERURL + "Stickers_Logo_Encript/" + stickerInfo.getSTICKER_PATH() + ".png";

                        try {
                            downloadImage(serverUrl, stickerInfo.getSTICKER_PATH(), stickerInfo, totalSticker);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    addLoadingSticker(stickerInfo, null, totalSticker);
                }
            } else {
                // The map holds only TextInfo and DrawableInfo values, so everything that is not a
                // drawable is text.
                TextInfo textInfo = (TextInfo) object;

                // Placeholder text is replaced only when an industry name is stored. For example,
                // "Company Name" lowercases to "company name" and becomes the stored CompanyName,
                // which may itself be "".
                if (prefs.getString("IndustryName", "") != null && !prefs.getString("IndustryName", "").equals("")) {
                    String lowerText = textInfo.getTEXT().toLowerCase();

                    //Set name or company name in logo text......
                    String companyName = prefs.getString("CompanyName", "");
                    if (lowerText.equals("company name") || lowerText.equals("company name ")) {
                        textInfo.setTEXT(companyName);
                    }

                    String tagLine = prefs.getString("Tagline", "");
                    // The tagline placeholder is matched after lowercasing, with letters joined
                    // directly or spaced by one or two spaces, and with or without one trailing
                    // space.
                    if (lowerText.equals("tagline") || lowerText.equals("tagline ")
                            || lowerText.equals("t a g l i n e") || lowerText.equals("t a g l i n e ")
                            || lowerText.equals("t a g l i n e") || lowerText.equals("t a g l i n e ")

                            || lowerText.equals("t  a  g  l  i  n  e") || lowerText.equals("t  a  g  l  i  n  e ")) {
                        textInfo.setTEXT(tagLine);
                    }
                }

                addLoadingSticker(null, textInfo, totalSticker);
            }
        }
        // This runs once all synchronous additions are done. Downloaded stickers can still be
        // added afterwards.
        resetSticker();
        // With no stickers, stickerDone never reaches a non-zero total, so the dialog is dismissed
        // here.
        if (stickerInfoByOrder.size() == 0) {
            displayCardViewListenerWeakReference.get().onDismissProgressDialog();
        }
    }

    public void resetSticker() {
        displayCardViewInterface.resetSticker();
    }

    /**
     * Exactly one of the two info arguments is expected. When both are given, the text is used.
     * The text is resized before it is placed.
     */
    private void addLoadingSticker(DrawableInfo drawableInfo, TextInfo textInfo, int totalStickers) {
        PointF pointF = new PointF();
        if (textInfo != null) {
            pointF.x = textInfo.getX();
            pointF.y = textInfo.getY();
            TextSticker textSticker = new TextSticker(contextWeakReference.get(), textInfo);
            textSticker.resizeText();
            displayCardViewInterface.addTextStickerToAPosition(textSticker, pointF, textInfo.getWIDTH(), textInfo.getHEIGHT(), textInfo.getROTATION());
        } else {
            pointF.x = drawableInfo.getX();
            pointF.y = drawableInfo.getY();
            DrawableSticker drawableSticker = new DrawableSticker(contextWeakReference.get(), drawableInfo);
            displayCardViewInterface.addDrawableStickerToAPosition(drawableSticker, pointF, drawableInfo.getWIDTH(), drawableInfo.getHEIGHT(), drawableInfo.getROTATION());
        }

        // Every call counts, so each template sticker placed here moves the progress count
        // forward.
        stickerDone(totalStickers);
    }

    /**
     * Counts one template sticker, placed or given up. The progress dialog closes only when the
     * count, reset as each template starts, equals totalStickers. A call with totalStickers 0, such
     * as one from addDuplicateSticker, is no template sticker and is not counted.
     */
    private void stickerDone(int totalStickers) {
        // The pre-increment counts this sticker before the comparison. With a total of 3, the
        // third call makes stickersDone 3 and dismisses the dialog.
        if (totalStickers > 0 && totalStickers == ++stickersDone) {
            displayCardViewListenerWeakReference.get().onDismissProgressDialog();
        }
    }

    /**
     * Writes a template row from the current fields, then one row per visible sticker under the
     * new id. Any failure returns -1. The handler is always closed in finally, so the caller
     * cannot reuse it.
     */
    private int saveTemplateInDatabase(DatabaseHandler db, String folderName, String saveImageName, String isDownloadType) {
        long id = -1;

        // For example, radii 10, 5, 5, 5 and 5 give "10:5:5:5:5", which
        // addTemplateBackgroundAndOverlay parses back in the same order.
        String cornerString = String.valueOf(cornerAllSideRadius) + ":" + String.valueOf(cornerRadiusTopLeft) + ":" + String.valueOf(cornerRadiusTopRight) + ":" + String.valueOf(cornerRadiusBottomLeft) + ":" + String.valueOf(cornerRadiusBottomRight);

        try {
            //save template
            TemplateInfo templateInfo = new TemplateInfo();

            templateInfo.setTHUMB_NAME(saveImageName);
            templateInfo.setTEMPLATE_CATEGORY(folderName);
            // A missing background bitmap throws here and returns -1 before anything is inserted.
            templateInfo.setWIDTH(bgImageBitmap.getWidth());
            templateInfo.setHEIGHT(bgImageBitmap.getHeight());

            if (backgroundType == BACKGROUND_TYPE.INSIDE_IMAGE) {
                templateInfo.setBG_TYPE("INSIDE_IMAGE");
                templateInfo.setBG_PATH(background_Path);
            } else if (backgroundType == BACKGROUND_TYPE.USER_IMAGE) {
                templateInfo.setBG_TYPE("USER_IMAGE");
                templateInfo.setBG_PATH(background_Path);
            } else if (backgroundType == BACKGROUND_TYPE.COLOR) {
                templateInfo.setBG_TYPE("COLOR");
                templateInfo.setBG_PATH("");
            } else if (backgroundType == BACKGROUND_TYPE.GRADIENT) {
                templateInfo.setBG_TYPE("GRADIENT");
                templateInfo.setBG_PATH("");
            } else {
                templateInfo.setBG_TYPE("COLOR");
                templateInfo.setBG_PATH("");
            }

            templateInfo.setBG_COLOR(color);
            templateInfo.setBG_GRADIENT(gradient);
            templateInfo.setUSER_IMAGE_PATH(image_Path);

            // The background visibility value goes into BLUR_VALUE, which is the field read back
            // as background_alpha on load.
            templateInfo.setBLUR_VALUE(background_alpha);

            templateInfo.setOVERLAY_NAME("");

            templateInfo.setOVERLAY_VALUE(0);
            templateInfo.setSHAPE_NAME(bgShapeName);

            templateInfo.setCORNER_VALUE(cornerString);
            templateInfo.setFIELD1(isDownloadType);
            templateInfo.setFIELD2("");
            templateInfo.setFIELD3("");
            templateInfo.setFIELD4("");
            templateInfo.setFIELD5("");

            // The returned row id becomes TEMPLATE_ID for every sticker row and is narrowed to int
            // on return.
            id = db.insertTemplateRow(templateInfo);
            saveStickers(id, db);

        } catch (Exception | Error e) {
            e.printStackTrace();
            id = -1;
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return (int) id;
    }

    /**
     * Each sticker's ORDER is its view position, and hidden stickers are skipped. Saved orders can
     * therefore have gaps, such as 0 and 2, which still sort back into the same stacking on load.
     */
    private void saveStickers(long id, DatabaseHandler db) {
        // Stickers are read from the StickerView set through setStickerView, so that must have
        // been called before saving.
        int stickerCount = stickerView.getStickerCount();
        for (int i = 0; i < stickerCount; i++) {

            Sticker sticker = stickerView.getStickerFromPosition(i);
            if (sticker != null && sticker.getVisibility()) {
                if (sticker instanceof TextSticker) {
                    TextInfo currentTextInfo = ((TextSticker) sticker).getTextInfo();
                    currentTextInfo.setTEMPLATE_ID((int) id);
                    currentTextInfo.setORDER(i);
                    db.insertTextRow(currentTextInfo);
                } else {
                    // Every visible sticker that is not text is handled as a drawable sticker.
                    saveShapeAndSticker(id, i, db);
                }
            }
        }
    }

    /**
     * Fetches the sticker at the position again and casts it to DrawableSticker. It stamps the
     * template id and the position as ORDER on its info, then inserts it.
     */
    public void saveShapeAndSticker(long id, int position, DatabaseHandler db) {
        DrawableInfo currentStickerInfo = ((DrawableSticker) stickerView.getStickerFromPosition(position)).getDrawableInfo();
        currentStickerInfo.setTEMPLATE_ID((int) id);
        currentStickerInfo.setORDER(position);
        db.insertDrawableInfoRow(currentStickerInfo);
    }

    private String checkBackgroundExists(String filename) {
        String path = "";
        // Searches the Backgrounds folder in the app's external pictures directory. When the
        // folder is missing it is created, and "" is returned.
        File folder = new File(contextWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Backgrounds");
        if (!folder.exists()) {
            folder.mkdirs();
            path = "";
        } else {
            File[] files = folder.listFiles();
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    String imageName = files[i].getName();
                    // A name equal to filename plus ".jpg" gives names[0] == filename.
                    String[] names = imageName.split("\\.jpg");
                    // The first match wins. A name without ".jpg" is compared whole, so "sky.jpg"
                    // matches "sky" and "sky" also matches "sky".
                    if (filename.equals(names[0])) {
                        path = files[i].getPath();
                        return path;
                    }
                }
            }
        }
        return path;
    }

    private String checkStickerExists(String filename) {
        String path = "";
        // Works like checkBackgroundExists, but in the Stickers folder and matching on ".png". For
        // example, "star.png" matches the stored name "star".
        File folder = new File(contextWeakReference.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Stickers");
        if (!folder.exists()) {
            folder.mkdirs();
            path = "";
        } else {
            File[] files = folder.listFiles();
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    String imageName = files[i].getName();
                    // A missing or unmatched sticker returns "", which sends addTemplateSticker to
                    // download it.
                    String[] names = imageName.split("\\.png");
                    if (filename.equals(names[0])) {
                        path = files[i].getPath();
                        return path;
                    }
                }
            }
        }
        return path;
    }

    private void downloadImage(final String downloadImagePath, final String stickerName, final DrawableInfo drawableInfo, final int totalStickers) throws IOException {

        // Each download builds its own client, with 10-second connect and write timeouts and a
        // 30-second read timeout.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(downloadImagePath).build();

        // The call is enqueued, so its callbacks run on an OkHttp worker thread; the sticker is
        // placed on the main thread. It therefore arrives after addTemplateSticker has already
        // returned, and out of ORDER with the other stickers.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download skips the sticker; it still counts towards the dismissal.
                call.cancel();
                mainThread.post(() -> stickerDone(totalStickers));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean stored = false;
                try {
                    // Any status other than 200 leaves stored false, so the sticker is counted as
                    // given up.
                    if (response.code() == 200) {
                        // The response bytes are saved unchanged under the sticker name plus
                        // ".png" through ImageUtils.saveStickerImage.
                        byte[] encFileBytes = response.body().bytes();
                        String fileName = stickerName + ".png";
                        String encFilePath = ImageUtils.saveStickerImage(contextWeakReference.get(),
                                encFileBytes, fileName);

                        // An empty path from saveStickerImage means the file was not stored. The
                        // sticker is then skipped, and counted as given up.
                        if (!encFilePath.equals("")) {
                            drawableInfo.setSTICKER_PATH(encFilePath);
                            stored = true;
                        }
                    }
                } catch (Exception | Error e) {
                    e.printStackTrace();
                } finally {
                    // The body is closed even when reading or saving throws.
                    response.body().close();
                }
                // A final copy is needed for the lambda, because stored is reassigned above.
                final boolean place = stored;
                // Placing and counting happen on the main thread, which is where addLoadingSticker
                // updates the view and where stickersDone is counted during a load.
                mainThread.post(() -> {
                    if (place) {
                        addLoadingSticker(drawableInfo, null, totalStickers);
                    } else {
                        stickerDone(totalStickers);
                    }
                });
            }
        });
    }

}
