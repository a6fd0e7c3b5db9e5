/*
 * Builds a FrameLayout with two full-size children: an anonymous View whose onDraw calls
 * drawBackground, and a StickerView above it that reports to the presenter. The background state
 * (bitmaps, mask flag, alpha flag, corner radii) is kept in fields. Each background setter stores
 * its value and invalidates only bgView, so the values are read at the next draw. Text and
 * drawable edits go through the text and drawable helpers, which act on the sticker view's current
 * selection and do nothing when it is of the other kind or absent. The canvas size is fixed
 * through setDimension and onMeasure.
 */
package com.fennotro.DisplayLogoView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.fennotro.drawableshapeview_module.DrawableShapeBottomPresenterImpl;
import com.fennotro.drawablestickerview_module.DrawableStickerBottomPresenterImpl;
import com.fennotro.sticker.DrawableInfo;
import com.fennotro.sticker.DrawableSticker;
import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.fennotro.sticker.TextInfo;
import com.fennotro.sticker.TextSticker;
import com.fennotro.sticker.Utils;
import com.fennotro.textstickerbottomview_module.TextStickerBottomPresenterImpl;

import java.util.function.Consumer;

/**
 * The editor canvas: the background view (image with rounded corners, or the masked image, or
 * nothing when transparent) under the sticker view, both the size of the background.
 */
public class DisplayCardViewImpl extends FrameLayout implements DisplayCardViewInterface {

    /**
     * Plus multiplies by 1.1 and minus divides by it, so plus followed by minus returns to the
     * starting scale (1.1 × 1/1.1 = 1).
     */
    private static final float SIZE_STEP = 1.1f;
    /**
     * Passed as the fourth transformCurrent argument, negated for the left turn, so the left and
     * right taps cancel each other.
     */
    private static final float ROTATE_STEP = 5f;

    private final DisplayCardPresenterInterface presenter;
    private final View bgView;
    private final StickerView stickerView;
    /**
     * Computed once in the constructor and used both for the four shifts and for the duplicate
     * slide, which travels ten times this distance.
     */
    private final float nudge;
    private Bitmap bgBitmap, maskBitmap;
    private boolean displayMask;
    /**
     * Only exactly 1 draws the background. Any other value, 0 or 255 included, leaves it empty.
     */
    private int bgAlpha = 1;
    /**
     * Both start at 0, and while either one is 0, onMeasure keeps the parent's specs.
     */
    private int width, height;
    private int cornerAll, cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight;

    public DisplayCardViewImpl(Context context, DisplayCardPresenterInterface presenter) {
        super(context);
        this.presenter = presenter;
        this.nudge = Utils.dptoPx(context, 2);
        // Drawing is delegated here so that invalidating bgView alone redraws the background
        // without touching the stickers.
        bgView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawBackground(canvas);
            }
        };
        stickerView = new StickerView(context);
        stickerView.setOnStickerOperationListener(presenter);
        // The background is added first so that the sticker view, added second, draws above it.
        addView(bgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void drawBackground(Canvas canvas) {
        // The mask also needs bgBitmap to be non-null: with only a mask bitmap set, nothing is
        // drawn.
        if (bgAlpha != 1 || bgBitmap == null) {
            return;
        }
        // Passing null as the source rectangle stretches the whole bitmap to fill the view,
        // without keeping its aspect ratio.
        RectF box = new RectF(0, 0, bgView.getWidth(), bgView.getHeight());
        // The mask replaces the background completely, and no corner rounding is applied to it.
        if (displayMask && maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, null, box, new Paint(Paint.FILTER_BITMAP_FLAG));
            return;
        }
        // each corner is rounded by the all-sides radius plus its own
        float tl = cornerAll + cornerTopLeft, tr = cornerAll + cornerTopRight;
        // For example, an all-sides value of 10 and a top-left value of 5 give a top-left radius
        // of 15.
        float br = cornerAll + cornerBottomRight, bl = cornerAll + cornerBottomLeft;
        Path corners = new Path();
        // The radii go clockwise from the top-left as x,y pairs, so bottom-right comes before
        // bottom-left here, unlike the order of the setters.
        corners.addRoundRect(box, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        // The clip stays between save and restore so it cannot cut off anything drawn after the
        // bitmap.
        canvas.save();
        canvas.clipPath(corners);
        canvas.drawBitmap(bgBitmap, null, box, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, setDimension(600, 800) measures 600×800 whatever the parent offers, and
        // both MATCH_PARENT children take that size too.
        if (width > 0 && height > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void clearAllStickers() {
        stickerView.removeAllStickers();
    }

    @Override
    public void setDimension(int width, int height) {
        this.width = width;
        this.height = height;
        // The request makes onMeasure run again with the new size.
        requestLayout();
    }

    @Override
    public void setBgImageBitmap(Bitmap bitmap) {
        bgBitmap = bitmap;
        bgView.invalidate();
    }

    @Override
    public void setBgMaskImageBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
        bgView.invalidate();
    }

    @Override
    public void setDisplayMaskableImage(boolean display) {
        displayMask = display;
        bgView.invalidate();
    }

    @Override
    public void setCornerAllSideRadius(int radius) {
        cornerAll = radius;
        bgView.invalidate();
    }

    @Override
    public void setCornerRadiusTopLeft(int radius) {
        cornerTopLeft = radius;
        bgView.invalidate();
    }

    @Override
    public void setCornerRadiusTopRight(int radius) {
        cornerTopRight = radius;
        bgView.invalidate();
    }

    @Override
    public void setCornerRadiusBottomLeft(int radius) {
        cornerBottomLeft = radius;
        bgView.invalidate();
    }

    @Override
    public void setCornerRadiusBottomRight(int radius) {
        cornerBottomRight = radius;
        bgView.invalidate();
    }

    @Override
    public View getBgView() {
        return bgView;
    }

    @Override
    public void setBackgroundAlpha(int alpha) {
        bgAlpha = alpha;
        bgView.invalidate();
    }

    @Override
    public void duplicateSticker() {
        presenter.addDuplicateSticker(stickerView.getCurrentSticker());
    }

    @Override
    public void addStickerToAPosition(DrawableSticker sticker, PointF topLeft, int width, int height, float rotation) {
        add(sticker, topLeft, width, height, rotation);
    }

    @Override
    public void addTextStickerToAPosition(TextSticker sticker, PointF topLeft, int width, int height, float rotation) {
        add(sticker, topLeft, width, height, rotation);
    }

    @Override
    public void addDrawableStickerToAPosition(DrawableSticker sticker, PointF topLeft, int width, int height, float rotation) {
        add(sticker, topLeft, width, height, rotation);
    }

    /**
     * All three add methods share this path, and the geometry is set before the sticker reaches
     * the view.
     */
    private void add(Sticker sticker, PointF topLeft, int width, int height, float rotation) {
        sticker.setGeometry(topLeft.x, topLeft.y, width, height, rotation);
        stickerView.addSticker(sticker);
    }

    @Override
    public void removeSelection() {
        stickerView.removeSelection();
    }

    /** Applies a change to the selected text sticker and fits its text again. */
    private void text(Consumer<TextInfo> change) {
        // When nothing is selected or the selection is not a TextSticker, the change is dropped
        // without any message.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            change.accept(((TextSticker) sticker).getTextInfo());
            ((TextSticker) sticker).resizeText();
            stickerView.invalidate();
        }
    }

    /** Applies a change to the selected drawable sticker or shape. */
    private void drawable(Consumer<DrawableInfo> change) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker instanceof DrawableSticker) {
            change.accept(((DrawableSticker) sticker).getDrawableInfo());
            stickerView.invalidate();
        }
    }

    @Override
    public void onStickerTextColor(String color) {
        text(info -> {
            // Choosing a colour clears the texture, so the colour is what shows. onStickerTexture
            // does not clear the colour.
            info.setTEXT_COLOR(color);
            info.setTEXT_TEXTURE("");
        });
    }

    @Override
    public void onStickerTextFont(String fontName) {
        text(info -> info.setFONT_NAME(fontName));
    }

    @Override
    public void onStickerTexture(String texturePath) {
        text(info -> info.setTEXT_TEXTURE(texturePath));
    }

    @Override
    public void onStickerTextShadowColor(String color) {
        text(info -> info.setSHADOW_COLOR(color));
    }

    @Override
    public void onStickerTextShadowColorCancel() {
        // Only the shadow value is zeroed, so the chosen shadow colour is kept for a later
        // setTextShadow.
        text(info -> info.setSHADOW_VALUE(0));
    }

    @Override
    public void onStickerTextBgColor(String color) {
        text(info -> {
            // The background colour and the background texture clear each other, so only the last
            // one chosen remains.
            info.setBG_COLOR(color);
            info.setBG_TEXTURE("");
            showBg(info);
        });
    }

    @Override
    public void onStickerTextBgTexture(String texturePath) {
        text(info -> {
            info.setBG_TEXTURE(texturePath);
            info.setBG_COLOR("");
            showBg(info);
        });
    }

    /** A new text has a transparent background: a chosen one is shown opaque. */
    private static void showBg(TextInfo info) {
        // Only an opacity of 0 is raised, to 255; any other opacity the user has set is kept.
        if (info.getBG_OPACITY() == 0) {
            info.setBG_OPACITY(255);
        }
    }

    @Override
    public void onStickerTextOpacity(double value) {
        // The cast truncates, so 127.9 becomes 127. The same holds for the other opacity, hue and
        // rotation values.
        text(info -> info.setTEXT_OPACITY((int) value));
    }

    @Override
    public void onStickerTextBgOpacity(double value) {
        text(info -> info.setBG_OPACITY((int) value));
    }

    @Override
    public void onStickerTextStrokeOuterColor(String color) {
        text(info -> info.setTEXT_STOCK_COLOR(color));
    }

    @Override
    public void setTextStrokeOuterValue(float value) {
        text(info -> info.setTEXT_STOCK_VALUE(value));
    }

    @Override
    public void onStickerTextStrokeValue(float value) {
        Sticker sticker = stickerView.getCurrentSticker();
        // The width goes to the sticker directly rather than through text(), so no resizeText
        // follows.
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setStrokeWidth(value);
            stickerView.invalidate();
        }
    }

    @Override
    public void setTextShadow(int value) {
        text(info -> info.setSHADOW_VALUE(value));
    }

    @Override
    public void onStickerTextAlignment(TextStickerBottomPresenterImpl.Alignment alignment) {
        // Only the first letter of the constant's name is stored; a constant named LEFT, for
        // example, gives "L".
        text(info -> info.setTEXT_GRAVITY(alignment.name().substring(0, 1)));
    }

    @Override
    public void onStickerTextType(TextStickerBottomPresenterImpl.TextType textType) {
        // The ordinal is stored as a string, so reordering the TextType constants changes what
        // existing values mean.
        text(info -> info.setTEXT_STYLE(String.valueOf(textType.ordinal())));
    }

    @Override
    public void onTextLetterStyle(TextStickerBottomPresenterImpl.TextLetterStyle textLetterStyle) {
        // The constant's name is stored, so renaming a constant changes the stored value.
        text(info -> info.setTEXT_CAPS(textLetterStyle.name()));
    }

    @Override
    public void setHorizontalRotation(float value) {
        text(info -> info.setX_ROTATE((int) value));
    }

    @Override
    public void setVerticalRotation(float value) {
        text(info -> info.setY_ROTATE((int) value));
    }

    @Override
    public void setCurveRotation(float value) {
        text(info -> info.setZ_ROTATE((int) value));
    }

    @Override
    public void updateSticker(String value) {
        text(info -> info.setTEXT(value));
    }

    @Override
    public void setDrawingMode(String mode) {
        text(info -> info.setFIELD3(mode));
    }

    @Override
    public void onStickerShift(TextStickerBottomPresenterImpl.StickerShift shift) {
        shift(shift.name());
    }

    @Override
    public void onStickerShift(DrawableStickerBottomPresenterImpl.StickerShift shift) {
        shift(shift.name());
    }

    @Override
    public void onStickerShift(DrawableShapeBottomPresenterImpl.StickerShift shift) {
        shift(shift.name());
    }

    /** Nudges the selected sticker by 2 dp, or centres it on the canvas. */
    private void shift(String direction) {
        // Any name other than these four, from any of the three enums, centres the sticker.
        switch (direction) {
            case "UP":
                // A third argument of 1 and a fourth of 0 leave the size and rotation as they are,
                // so only the position moves.
                stickerView.transformCurrent(0, -nudge, 1, 0);
                break;
            case "DOWN":
                stickerView.transformCurrent(0, nudge, 1, 0);
                break;
            case "LEFT":
                stickerView.transformCurrent(-nudge, 0, 1, 0);
                break;
            case "RIGHT":
                stickerView.transformCurrent(nudge, 0, 1, 0);
                break;
            default:
                stickerView.centerCurrent();
        }
    }

    @Override
    public void onSizeMinus() {
        // Dividing gives a factor of about 0.909.
        stickerView.transformCurrent(0, 0, 1 / SIZE_STEP, 0);
    }

    @Override
    public void onSizePlus() {
        stickerView.transformCurrent(0, 0, SIZE_STEP, 0);
    }

    @Override
    public void onRotateLeft() {
        stickerView.transformCurrent(0, 0, 1, -ROTATE_STEP);
    }

    @Override
    public void onRotateRight() {
        stickerView.transformCurrent(0, 0, 1, ROTATE_STEP);
    }

    @Override
    public void onStickerDrawableColor(String color) {
        drawable(info -> info.setCOLOR(color));
    }

    @Override
    public void onStickerDrawableOpacity(double value) {
        drawable(info -> info.setOPACITY((int) value));
    }

    @Override
    public void onStickerDrawableHue(double value) {
        drawable(info -> info.setHUE((int) value));
    }

    @Override
    public void onRotationHorizontal(float value) {
        drawable(info -> info.setX_ROTATE((int) value));
    }

    @Override
    public void onRotationVertical(float value) {
        drawable(info -> info.setY_ROTATE((int) value));
    }

    @Override
    public void onBorderStyle(String borderType) {
        drawable(info -> info.setSTICKER_SHAPE_BORDER_TYPE(borderType));
    }

    @Override
    public void onBorderColor(String color) {
        drawable(info -> info.setSTICKER_SHAPE_BORDER_COLOR(color));
    }

    @Override
    public void onSolidColor(String color) {
        // Setting a solid colour clears the gradient, but setting a gradient leaves the solid
        // colour in place.
        drawable(info -> {
            info.setSTICKER_SHAPE_SOLID_COLOR(color);
            info.setSTICKER_SHAPE_GRADIENT("");
        });
    }

    @Override
    public void onBorderWidth(double value) {
        Sticker sticker = stickerView.getCurrentSticker();
        // The width is set on the sticker itself, outside the DrawableInfo helper.
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).setBorderWidth((float) value);
            stickerView.invalidate();
        }
    }

    @Override
    public void onBorderOpacity(double value) {
        drawable(info -> info.setSTICKER_SHAPE_BORDER_VALUE((int) value));
    }

    @Override
    public void onSolidOpacity(double value) {
        drawable(info -> info.setSTICKER_SHAPE_SOLID_VALUE((int) value));
    }

    @Override
    public void onShapeGradient(String gradient) {
        drawable(info -> info.setSTICKER_SHAPE_GRADIENT(gradient));
    }

    @Override
    public void deleteSticker(int position) {
        stickerView.remove(stickerView.getStickerFromPosition(position));
    }

    @Override
    public void selectionSticker(int position) {
        Sticker sticker = stickerView.getStickerFromPosition(position);
        // After selecting, the presenter receives the same onStickerTouchedUp it would get from a
        // finger lifting off the sticker.
        stickerView.select(sticker);
        presenter.onStickerTouchedUp(sticker);
    }

    @Override
    public Sticker getCurrentSticker() {
        return stickerView.getCurrentSticker();
    }

    @Override
    public void setCurrentSticker() {
        stickerView.restoreSelection();
    }

    @Override
    public StickerView getStickerView() {
        // This is a side effect: every call hands the view to the presenter again before returning
        // it.
        presenter.setStickerView(stickerView);
        return stickerView;
    }

    @Override
    public void setValueAnimator(float centreX, float centreY, int width, int height, boolean duplicate) {
        // The sticker being animated is the current selection, expected to be the copy just added.
        // With no selection, nothing moves.
        Sticker copy = stickerView.getCurrentSticker();
        if (copy == null) {
            return;
        }
        // Each frame places the sticker's top-left at the given centre minus half the size, plus
        // the offset. With a centre of (300, 400), a size of 100×50 and a nudge of 4 px, the
        // top-left moves from (250, 375) to (290, 415) over 300 ms.
        ValueAnimator slide = ValueAnimator.ofFloat(0, nudge * 10);
        slide.setDuration(300);
        slide.addUpdateListener(animation -> {
            float offset = (float) animation.getAnimatedValue();
            stickerView.moveTo(copy, centreX - width / 2f + offset, centreY - height / 2f + offset);
        });
        slide.start();
    }

    @Override
    public void undoSticker() {
        stickerView.undo();
    }

    @Override
    public void redoSticker() {
        stickerView.redo();
    }

    @Override
    public void resetSticker() {
        // The selection is dropped before the history is cleared, so the fresh history starts with
        // nothing selected.
        stickerView.removeSelection();
        stickerView.clearHistory();
    }
}
