package com.fennotro.DisplayLogoView;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

import com.fennotro.drawableshapeview_module.DrawableShapeBottomPresenterImpl;
import com.fennotro.drawablestickerview_module.DrawableStickerBottomPresenterImpl;
import com.fennotro.sticker.DrawableSticker;
import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.fennotro.sticker.TextSticker;
import com.fennotro.textstickerbottomview_module.TextStickerBottomPresenterImpl;

/**
 * The editor canvas view: the background with its corners, mask and transparency, and the sticker
 * view. Edits apply to the selected sticker. Sticker positions are top-left corners.
 */
public interface DisplayCardViewInterface {

    void clearAllStickers();

    void setDimension(int width, int height);

    void setBgImageBitmap(Bitmap bitmap);

    void setBgMaskImageBitmap(Bitmap bitmap);

    void setDisplayMaskableImage(boolean display);

    void setCornerAllSideRadius(int radius);

    void setCornerRadiusTopLeft(int radius);

    void setCornerRadiusTopRight(int radius);

    void setCornerRadiusBottomLeft(int radius);

    void setCornerRadiusBottomRight(int radius);

    View getBgView();

    /** 1 shows the background, 0 leaves it transparent. */
    void setBackgroundAlpha(int alpha);

    void duplicateSticker();

    void addStickerToAPosition(DrawableSticker sticker, PointF topLeft, int width, int height, float rotation);

    void addTextStickerToAPosition(TextSticker sticker, PointF topLeft, int width, int height, float rotation);

    void addDrawableStickerToAPosition(DrawableSticker sticker, PointF topLeft, int width, int height, float rotation);

    void removeSelection();

    void onStickerTextColor(String color);

    void onStickerTextFont(String fontName);

    void onStickerTexture(String texturePath);

    void onStickerTextShadowColor(String color);

    void onStickerTextShadowColorCancel();

    void onStickerTextBgColor(String color);

    void onStickerTextBgTexture(String texturePath);

    void onStickerTextOpacity(double value);

    void onStickerTextBgOpacity(double value);

    void onStickerTextStrokeOuterColor(String color);

    void setTextStrokeOuterValue(float value);

    void onStickerTextStrokeValue(float value);

    void setTextShadow(int value);

    void onStickerTextAlignment(TextStickerBottomPresenterImpl.Alignment alignment);

    void onStickerTextType(TextStickerBottomPresenterImpl.TextType textType);

    void onStickerShift(TextStickerBottomPresenterImpl.StickerShift shift);

    void onTextLetterStyle(TextStickerBottomPresenterImpl.TextLetterStyle textLetterStyle);

    void setHorizontalRotation(float value);

    void setVerticalRotation(float value);

    void setCurveRotation(float value);

    void onStickerShift(DrawableStickerBottomPresenterImpl.StickerShift shift);

    void onStickerShift(DrawableShapeBottomPresenterImpl.StickerShift shift);

    void onSizeMinus();

    void onSizePlus();

    void onRotateLeft();

    void onRotateRight();

    void onStickerDrawableColor(String color);

    void onStickerDrawableOpacity(double value);

    void onStickerDrawableHue(double value);

    void onRotationHorizontal(float value);

    void onRotationVertical(float value);

    void deleteSticker(int position);

    void selectionSticker(int position);

    void updateSticker(String text);

    void onBorderStyle(String borderType);

    void onBorderColor(String color);

    void onSolidColor(String color);

    void onBorderWidth(double value);

    void onBorderOpacity(double value);

    void onSolidOpacity(double value);

    void onShapeGradient(String gradient);

    Sticker getCurrentSticker();

    /** Reselects the sticker that removeSelection unselected. */
    void setCurrentSticker();

    /** Hands the sticker view to the presenter (setStickerView) and returns it. */
    StickerView getStickerView();

    /** "Single" or "Multiple" line for the selected text. */
    void setDrawingMode(String mode);

    /** Slides the sticker just duplicated away from the original, whose centre and size are given. */
    void setValueAnimator(float centreX, float centreY, int width, int height, boolean duplicate);

    void undoSticker();

    void redoSticker();

    /** Unselects and starts the undo history afresh, after a template is loaded. */
    void resetSticker();
}
