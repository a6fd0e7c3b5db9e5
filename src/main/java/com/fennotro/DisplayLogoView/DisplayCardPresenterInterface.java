/*
 * Declares what the editor screen asks of the canvas: loading a template, sizing and decoding the
 * background, setting corner radii and masking, adding and editing text, drawable and shape
 * stickers, undo and redo, and saving. It also reads and writes the background's state as ratio,
 * path, colour, gradient, image path and type. Because it extends
 * StickerView.OnStickerOperationListener, an implementation can be set directly as the sticker
 * view's listener, and DisplayCardViewImpl does this in its constructor. Its
 * DisplayCardViewListener extends the same listener, so sticker events can travel from the view
 * through the presenter to the screen.
 */
package com.fennotro.DisplayLogoView;

import android.view.View;

import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.drawableshapeview_module.DrawableShapeBottomPresenterImpl;
import com.fennotro.drawablestickerview_module.DrawableStickerBottomPresenterImpl;
import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.fennotro.textstickerbottomview_module.TextStickerBottomPresenterImpl;

/**
 * The editor canvas as its screen drives it: background, stickers, their edits and saving. It
 * also hears what the sticker view reports, and passes that on to its DisplayCardViewListener.
 */
public interface DisplayCardPresenterInterface extends StickerView.OnStickerOperationListener {

    /** What the canvas tells the screen that holds it. */
    interface DisplayCardViewListener extends StickerView.OnStickerOperationListener {
        /**
         * The arguments come all-sides first, then top-left, top-right, bottom-left and
         * bottom-right. DisplayCardViewImpl draws each corner with the all-sides value added to
         * that corner's own value.
         */
        void setCornerSeekBarValue(int allSides, int topLeft, int topRight, int bottomLeft, int bottomRight);

        void setDisplayViewError();

        void getStickerView(StickerView stickerView);

        void onDismissProgressDialog();

        /** The background mask shape of a loaded template. */
        void setShapeSelection(String shapeName);
    }

    void createView();

    View getView();

    void onDestroy();

    void loadingTemplateData(int templateId);

    void afterLoadingTemplate();

    void decodeBackground();

    void setBackgroundDimension();

    void setCornerAllSideRadius(int radius);

    void setCornerRadiusTopLeft(int radius);

    void setCornerRadiusTopRight(int radius);

    void setCornerRadiusBottomLeft(int radius);

    void setCornerRadiusBottomRight(int radius);

    void onStickerDuplicate();

    void addDrawableSticker(String path, String stkCate, String type, String isLocked, String stkCateId);

    void addAndChangeText(String text, String fontName);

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

    /**
     * The three shift overloads differ only in their enum type. DisplayCardViewImpl acts on the
     * constant's name: UP, DOWN, LEFT and RIGHT nudge the sticker, and any other name centres it.
     */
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

    int getWidth();

    int getHeight();

    void setCurrentSticker();

    void setLayouts();

    /**
     * DisplayCardViewImpl.getStickerView calls this every time it is used, passing the same
     * StickerView the canvas draws into.
     */
    void setStickerView(StickerView stickerView);

    int saveWithMasterTemplateId(DatabaseHandler db, String folderName, String saveImageName, String isDownloadType);

    String getRatio();

    String getBackgroundPath();

    String getColor();

    String getGradient();

    String getImagePath();

    void setRatio(String ratio);

    void setBackgroundPath(String backgroundPath);

    void setGradient(String gradient);

    void setColor(String color);

    void setImagePath(String imagePath);

    void setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE backgroundType);

    DisplayCardPresenterImpl.BACKGROUND_TYPE getBACKGROUND_TYPE();

    void setBgShapeMasking(String shapeName, boolean isDisplay);

    View getBgView();

    void setBackgroundOpacity(int alpha);

    void setDrawingMode(String mode);

    /**
     * DisplayCardViewImpl.duplicateSticker passes whatever the sticker view has selected at that
     * moment. The same class's own code treats that selection as possibly null.
     */
    void addDuplicateSticker(Sticker sticker);

    void undoSticker();

    void redoSticker();
}
