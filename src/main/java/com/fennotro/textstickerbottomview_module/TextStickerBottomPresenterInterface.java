/*
 * Declares the two directions of the text sticker style panel. The host calls createView and
 * getView and sets a StickerTextBottomViewListener. Each control in the panel then reports the
 * user's change through one listener callback. The host pushes the selected sticker's current
 * values back into the panel through the setUpdate and set methods.
 */
package com.fennotro.textstickerbottomview_module;

import android.view.View;

/** The text style panel of the editor; its controls report to StickerTextBottomViewListener. */
public interface TextStickerBottomPresenterInterface {

    interface StickerTextBottomViewListener {
        void onStickerTextColor(String color);

        void onStickerTextFont(String fontName);

        void onStickerTexture(String textureName);

        void onStickerTextShadowColor(String color);

        /**
         * Has no argument, so clearing the shadow colour is reported apart from choosing a colour.
         */
        void onStickerTextShadowColorCancel();

        void onStickerTextBgColor(String color);

        void onStickerTextStrokeOuterColor(String color);

        void setTextStrokeOuterValue(float value);

        void onStickerTextStrokeValue(float value);

        /** "Single" or "Multiple" line. */
        void setDrawingMode(String mode);

        void onStickerTextBgTexture(String textureName);

        /**
         * Opacity reaches the host as a double, while the panel receives it back as an int through
         * setUpdateOpacity.
         */
        void onStickerTextOpacity(double value);

        void onStickerTextBgOpacity(double value);

        void setTextShadow(int value);

        /**
         * These callbacks take enums nested in TextStickerBottomPresenterImpl, so this interface
         * depends on that class.
         */
        void onStickerTextAlignment(TextStickerBottomPresenterImpl.Alignment alignment);

        void onStickerTextType(TextStickerBottomPresenterImpl.TextType textType);

        void onStickerShift(TextStickerBottomPresenterImpl.StickerShift shift);

        void onTextLetter(TextStickerBottomPresenterImpl.TextLetterStyle textLetterStyle);

        void onTextEdit();

        /**
         * Rotations come out as float and go back in as int degrees.
         */
        void setHorizontalRotation(float value);

        void setVerticalRotation(float value);

        void setCurveRotation(float value);

        void onSizeMinus();

        void onSizePlus();

        void onRotateLeft();

        void onRotateRight();

        void onDuplicate();

        void onStickerTextColorPicker_Image();

        void onStickerTextShadowColorPicker_Image();

        void onStickerTextBgColorPicker_Image();
    }

    void createView();

    View getView();

    void setUpdateOpacity(int opacity);

    void setUpdateShadow(int shadow);

    void setUpdateBgOpacity(int opacity);

    void setTextLetterStyle(String letterStyle);

    void setHorizontalRotation(int degrees);

    void setVerticalRotation(int degrees);

    void setCurveRotation(int degrees);

    /** Shows the tools of "Single" or "Multiple" line text. */
    void setActiveBottomBar(String mode);
}
